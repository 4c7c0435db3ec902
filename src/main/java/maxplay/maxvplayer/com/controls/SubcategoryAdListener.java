/*
 * AdListener that only holds the subcategory screen and overrides no callbacks.
 */
package maxplay.maxvplayer.com.controls;

import com.google.android.gms.ads.AdListener;

class SubcategoryAdListener extends AdListener
{
	final SubcategoyVideo subcategoryView;
	SubcategoryAdListener(SubcategoyVideo subclass)
	{
		this.subcategoryView=subclass;
	}
}
