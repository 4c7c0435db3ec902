/*
 * Stand-in for Android's media provider, which Robolectric lacks: the videos table behind
 * MediaStore.Video.Media.EXTERNAL_CONTENT_URI, for the authority "media", in memory.
 */
package device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.MediaStore.Video.Media;

import java.io.File;

public class MediaProvider extends ContentProvider {
    private static final String TABLE = "video";
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE " + TABLE + " (" + Media._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + Media.DATA + " TEXT, " + Media.DISPLAY_NAME + " TEXT, " + Media.TITLE + " TEXT, "
                + Media.MIME_TYPE + " TEXT, " + Media.BUCKET_ID + " INTEGER, "
                + Media.BUCKET_DISPLAY_NAME + " TEXT, " + Media.SIZE + " INTEGER, "
                + Media.DURATION + " INTEGER, " + Media.DATE_TAKEN + " INTEGER, "
                + Media.DATE_ADDED + " INTEGER)");
        return true;
    }

    /** The builder wraps the selection in parentheses, as Android's provider does. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(TABLE);
        // Ignores the URI: every query reads the one table.
        return builder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
    }

    /** Stores the values and fills in what Android derives from the file's path. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        File file = new File(values.getAsString(Media.DATA));
        File folder = file.getAbsoluteFile().getParentFile();
        row.put(Media.DISPLAY_NAME, file.getName());
        row.put(Media.BUCKET_DISPLAY_NAME, folder.getName());
        row.put(Media.BUCKET_ID, folder.getPath().toLowerCase().hashCode());
        row.put(Media.SIZE, file.length());
        return ContentUris.withAppendedId(uri, db.insert(TABLE, null, row));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Android's media provider supports updates and deletes; here both throw.
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getType(Uri uri) {
        // Android's provider returns a MIME type for media URIs; this one returns null.
        return null;
    }
}
