/*
 * Handles the Ok button of the properties dialog. It cancels the dialog, which closes it, and uses
 * no other state.
 */
package maxplay.maxvplayer.com.controls;

import android.content.DialogInterface;

class PropertiesOkClickListener implements DialogInterface.OnClickListener
{
	
	final PropertiesClickListener parent;
	
	PropertiesOkClickListener(PropertiesClickListener propertiesClickListener)
	{
		parent=propertiesClickListener;
	}
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
	}
	

}
