/*
 * A VideoView whose measured size is whatever setVideoSize last stored, 800 by 300 pixels until
 * then, ignoring the parent's measure specs.
 */
package maxplay.maxvplayer.com.controls;

import android.content.Context;
import android.util.AttributeSet;

public class Cust_Video_View extends android.widget.VideoView {

	int width = 800;
	int height = 300;

	public Cust_Video_View(Context context) {
		super(context);
	}

	public Cust_Video_View(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Stores the size, fixes the surface to it, and requests a new layout so that onMeasure picks
	 * it up.
	 */
	public void setVideoSize(int width, int height) {
		this.height = height;
		this.width = width;
		getHolder().setFixedSize(this.width, this.height);
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasure, int heightMeasure) {
		setMeasuredDimension(width, height);
	}

}
