/*
 * Plays a rotate animation on the back button, closes the subcategory screen and starts
 * HomeAcivity.
 */
package maxplay.maxvplayer.com.controls;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

// Custom OnClickListener for Back Button
class HomeButtonClickListener implements View.OnClickListener
{
	final SubcategoyVideo subcategoryView;
	 HomeButtonClickListener(SubcategoyVideo subclass) {
		 this.subcategoryView=subclass;
	}
	
	@Override
	public void onClick(View v) {
		subcategoryView.animation = AnimationUtils.loadAnimation(
		subcategoryView.getApplicationContext(), R.anim.rotate);
		subcategoryView.backButton.startAnimation(subcategoryView.animation);
		final Intent hi = new Intent(subcategoryView.getApplicationContext(),
		HomeAcivity.class);
		// CLEAR_TOP closes any activities above an existing HomeAcivity in the task, so the app
		// returns to that instance instead of stacking a new one.
		hi.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		subcategoryView.finish();
		subcategoryView.startActivity(hi);
		
	}
}
