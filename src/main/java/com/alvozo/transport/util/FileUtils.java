package com.alvozo.transport.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Image files: a picked or taken image's Uri to a readable file path, and bitmaps to JPEG files.
 */
public class FileUtils {

    /**
     * A file Uri gives its path; a content Uri gives the media store's file path, or else its
     * content is copied to a file in the cache folder. Null when it cannot be read.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0 && cursor.getString(index) != null) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // not a media store Uri; fall back to copying its content
        }
        File copy = new File(context.getCacheDir(), "uri_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    public static String getPathFromUri(Uri uri, Context context) {
        return getPathFromUri(context, uri);
    }

    public static String getImagePathFromUri(Context context, Uri uri) {
        return getPathFromUri(context, uri);
    }

    public static String uriToPath(Uri uri, Context context) {
        return getPathFromUri(context, uri);
    }

    /**
     * Saves the bitmap as a new JPEG in the app's cache folder and returns its path.
     */
    public static String saveBitmap(Bitmap bitmap, Context context) {
        File file = new File(context.getCacheDir(), "img_" + System.currentTimeMillis() + ".jpg");
        saveBitmap(bitmap, file);
        return file.getAbsolutePath();
    }

    public static void saveBitmap(Bitmap bitmap, File file) {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
