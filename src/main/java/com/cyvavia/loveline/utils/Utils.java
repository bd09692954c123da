/*
 * Static photo helper that reads a file's EXIF orientation and, for a quarter, half or
 * three-quarter turn, decodes, rotates and re-encodes the image into the app's external pictures
 * folder.
 */
package com.cyvavia.loveline.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Utils {

    /**
     * Turns a photo upright by its EXIF orientation. An upright or unreadable photo keeps its
     * path; a turned one is rotated into a new JPEG in the app's pictures folder, whose path is
     * returned.
     */
    public static String fixPhotoDegree(Context context, String path) {
        try {
            int degree;
            // Only the three plain rotation tags map to a degree; flipped, transposed and normal
            // orientations all fall to default and keep the original path.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    return path;
            }

            Bitmap source = BitmapFactory.decodeFile(path);
            // decodeFile yields null for a file it cannot decode, so the original path is returned
            // rather than rotating nothing.
            if (source == null) {
                return path;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            // Turning by 90 or 270 swaps the dimensions, e.g. a 40x20 source becomes 20x40; the
            // true flag filters the resampled pixels.
            Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);

            // The same source file name always maps to the same output file, which is overwritten
            // on each call.
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "upright_" + new File(path).getName());
            try (FileOutputStream out = new FileOutputStream(file)) {
                rotated.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            // Failing to read EXIF or to write the copy falls back to the untouched path.
            return path;
        }
    }
}
