/*
 * Binds each MediaStore video row to a list item: display name, formatted duration, width*height
 * read from the file with MediaMetadataRetriever, and a full-screen-kind thumbnail.
 * ResourceCursorAdapter inflates the given layout for new items, and bindView fills them from the
 * cursor's current row.
 */
package maxplay.maxvplayer.com.controls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.provider.MediaStore.Video.Media;
import android.util.Log;
import android.view.View;
import android.widget.ResourceCursorAdapter;
import android.widget.TextView;

import java.io.IOException;

@SuppressLint("NewApi")
public final class VideoCursorAdapter extends ResourceCursorAdapter
{
	private Context context;

	VideoCursorAdapter(SubcategoyVideo subclass,Context context, int layout, Cursor c) {
		super(context, layout, c);
		this.context=context;
		 
	}
	
	@Override
	public void bindView(View view, Context context, Cursor c) {
		// Column lookups use getColumnIndexOrThrow, so a cursor without DISPLAY_NAME, DATA or
		// DURATION throws IllegalArgumentException here.
		String filename = getNameColumn(c, Media.DISPLAY_NAME);
		String filenamepath = getDataColumn(c, Media.DATA);
		Log.d("c name","---------------   "+filename);
		           
	       Log.d("view null or not","");
	       
		
			((TextView) view.findViewById(R.id.filename)).setText(filename.toString());
			((TextView) view.findViewById(R.id.filesize)).setText(getDurationText(c,Media.DURATION));		
			
			// setDataSource with a path throws IllegalArgumentException when the file cannot be
			// opened, and such a file shows no resolution. The retriever is released either way.
			MediaMetadataRetriever retriever = new MediaMetadataRetriever();
			// setDataSource opens the file at the row's DATA path each time a row is bound.
			try {
				retriever.setDataSource(filenamepath);
				// Resolution is shown width first, for example 1280*720.
				String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
				String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
				((TextView) view.findViewById(R.id.btnresolution)).setText(width+"*"+height);
			} catch (IllegalArgumentException e) {
				((TextView) view.findViewById(R.id.btnresolution)).setText("");
			} finally {
				try {
					retriever.release();
				} catch (IOException e) {
				}
			}
			// Overwritten on every bind, so it holds the duration of the row bound last, not of a
			// chosen video.
			PlayerState.durationText=	getDurationText(c,Media.DURATION);
    		((SquarepictureView) view.findViewById(R.id.picture))
    				.setImageBitmap(ThumbnailUtils.createVideoThumbnail(filenamepath,MediaStore.Video.Thumbnails.FULL_SCREEN_KIND));
    		
    		
		}
	
	private int getIntColumn(Cursor c, String columnName) {
		 return c.getInt(c.getColumnIndexOrThrow(columnName));
		 }
	
	private String getDataColumn(Cursor c, String columnName) {
		return c.getString(c.getColumnIndexOrThrow(columnName));
	}
	
	private String getNameColumn(Cursor c, String columnName) {
		return c.getString(c.getColumnIndexOrThrow(columnName));
	}
	
	/**
	 * DURATION is read as milliseconds: 3,725,000 gives 1 h 2 min 5 s, shown as 01:02:05, and
	 * 65,000 has no hours and is shown as 01:05.
	 */
	private String getDurationText(Cursor c, String columnName) {
		return TimeFormatter.formatTime(getIntColumn(c, columnName));
	}
		
	}
