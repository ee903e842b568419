/*
 * Content provider that maps content URIs to files in the app's files folder and back.
 * getUriForFile turns a file into a URI, and openFile resolves the URI's path against the same
 * folder. Only reading is supported: the query and write methods do nothing. FileAssetProvider
 * builds on it for bundled assets.
 */
package com.ixlerel.dev18615.app911885;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLConnection;

/**
 * Shares the files under the app's files folder with other apps, read only, as
 * content://&lt;authority&gt;/&lt;path under the files folder&gt;.
 */
public class FileProviderWrapper extends ContentProvider {

    public static Uri getUriForFile(Context context, String authority, File file) {
        String path = file.getAbsolutePath().substring(context.getFilesDir().getAbsolutePath().length());
        return new Uri.Builder().scheme("content").authority(authority).path(path).build();
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The requested mode is not read; every file opens read only.
        File file = new File(getContext().getFilesDir(), uri.getPath());
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // Guessed from the extension, e.g. .jpg gives image/jpeg; null when the extension is
        // unknown.
        return URLConnection.guessContentTypeFromName(uri.getPath());
    }

    @Override
    public boolean onCreate() {
        // Nothing to set up; returning true reports a successful start.
        return true;
    }

    /**
     * No table stands behind the provider, so query and insert return null and delete and update
     * report zero rows.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
