/*
 * An ImageView that is measured with its width spec in both directions, so each grid thumbnail is
 * as tall as its column is wide.
 */
package maxplay.maxvplayer.com.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Grid thumbnail that is as tall as it is wide.
 */
public class SquarepictureView extends ImageView {

	public SquarepictureView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The real height spec is dropped, so any height given in the layout has no effect.
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}

}
