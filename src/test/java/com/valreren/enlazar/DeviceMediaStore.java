/*
 * A ContentProvider that install() registers under the "media" authority: each insert gets a new
 * id unless full is set, and each open gets a new empty temporary file.
 */
package com.valreren.enlazar;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

import org.robolectric.Robolectric;

/** The phone's media store, which keeps the images that the app saves before sharing them. */
public final class DeviceMediaStore extends ContentProvider {

    /**
     * Counts the inserts so far; the pre-increment makes the first id 1.
     */
    private int saved;
    /** A full store saves nothing. */
    boolean full;

    static DeviceMediaStore install() {
        return Robolectric.setupContentProvider(DeviceMediaStore.class, "media");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // A full store returns null instead of a uri, so the caller's insert fails; otherwise the
        // second insert returns the given uri with 2 appended.
        return full ? null : ContentUris.withAppendedId(uri, ++saved);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) {
        try {
            // Each open gets a new empty temp file, which is removed when the JVM exits.
            File file = File.createTempFile("image", ".jpg");
            file.deleteOnExit();
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        } catch (IOException e) {
            // openFile cannot throw IOException here, so the error is wrapped in an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Every update reports one row changed, whatever the selection.
        return 1;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Queries find nothing, and null is returned instead of a cursor.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }
}
