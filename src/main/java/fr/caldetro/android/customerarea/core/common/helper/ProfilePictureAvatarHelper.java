/*
 * Stores profile avatars as PNG files in the app-private "pictures" directory and reads them back
 * as circular bitmaps. saveAvatar scales an image to 400 pixels high, crops its centre to a square
 * and passes it to writeToLocalStorage. loadAvatarFromLocalStorage decodes the same file and masks
 * it to a disc, and the two delete methods remove it. Every method rebuilds the path from the
 * context and img, so one avatar must use the same name throughout.
 */
package fr.caldetro.android.customerarea.core.common.helper;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import fr.caldetro.android.customerarea.core.common.models.avatar.PictureProfileAvatar;
import fr.caldetro.android.customerarea.core.common.utils.GlobalLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ProfilePictureAvatarHelper {

    public static final String TAG = "ProfilePictureAvatarHelper";
    private static final int MAX_W_H = 400;

    public static void saveAvatar(Context context, Bitmap bitmapImage, String img) {
        Bitmap croppedBmp;
        // scale to height
        Bitmap source = bitmapImage;
        // Keeps the aspect ratio with integer division: an 800x600 image gives 800*400/600 = 533,
        // so it becomes 533x400.
        int newWidth = (bitmapImage.getWidth() * MAX_W_H) / bitmapImage.getHeight();
        bitmapImage = Bitmap.createScaledBitmap(bitmapImage, newWidth, MAX_W_H, true);

        // crop the center
        if (bitmapImage.getWidth() >= bitmapImage.getHeight()) {
            // Landscape or square case takes a height-sized square from the middle; for 533x400
            // the left edge is 266-200 = 66, giving 400x400.
            croppedBmp = Bitmap.createBitmap(bitmapImage, bitmapImage.getWidth() / 2 - bitmapImage.getHeight() / 2, 0, bitmapImage.getHeight(), bitmapImage.getHeight());
        } else {
            // Portrait case takes a width-sized square from the vertical middle; a 300x600 source
            // scales to 200x400 and is cropped from y = 200-100 = 100 to 200x200.
            croppedBmp = Bitmap.createBitmap(bitmapImage, 0, bitmapImage.getHeight() / 2 - bitmapImage.getWidth() / 2, bitmapImage.getWidth(), bitmapImage.getWidth());
        }

        // save avatar into local storage
        writeToLocalStorage(context, croppedBmp, img);

        // The cropped bitmap is freed only after writeToLocalStorage has already compressed it to
        // disk.
        if (croppedBmp != source) {
            croppedBmp.recycle();
        }
    }

    /**
     * Will delete the image from the local storage if exists.
     *
     * @param context The application context.
     * @param img     The image to delete.
     * @return true if the image file was deleted.
     */
    public static boolean deleteAvatar(Context context, String img) {
        ContextWrapper cw = new ContextWrapper(context);
        File directory = cw.getDir("pictures", Context.MODE_PRIVATE);
        File mypath = new File(directory, img);
        // delete
        return mypath.delete();
    }

    /**
     * Writes a lossless PNG over any file of that name and returns the file. If opening the stream
     * throws an IOException, it logs the error and returns null. A failure while closing the
     * stream is logged, but the path is still returned.
     */
    public static File writeToLocalStorage(Context context, Bitmap bitmapImage, String img) {
        ContextWrapper cw = new ContextWrapper(context);
        File directory = cw.getDir("pictures", Context.MODE_PRIVATE);
        File mypath = new File(directory, img);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
            return mypath;
        } catch (IOException e) {
            GlobalLogger.log(e);
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                GlobalLogger.log(e);
            }
        }
        return null;
    }

    /**
     * Returns null when the file is absent or anything fails while reading or drawing, including
     * data that does not decode to a bitmap; errors are logged, not thrown.
     */
    public static PictureProfileAvatar loadAvatarFromLocalStorage(Context context, String img) {
        PictureProfileAvatar avatar = null;
        try {
            File f = new File(new ContextWrapper(context).getDir("pictures", Context.MODE_PRIVATE), img);
            if (f.exists()) {
                FileInputStream in = new FileInputStream(f);
                Bitmap b;
                try {
                    b = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
                Bitmap output = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(output);

                Paint paint = new Paint();
                Rect rect = new Rect(0, 0, b.getWidth(), b.getHeight());

                paint.setAntiAlias(true);
                canvas.drawARGB(0, 0, 0, 0);
                // Centred circle with half the width as radius, so for the square bitmaps
                // saveAvatar writes it touches all four edges.
                canvas.drawCircle(b.getWidth() / 2f, b.getHeight() / 2f, b.getWidth() / 2f, paint);
                // SRC_IN keeps picture pixels only where the circle was drawn; the cleared area
                // outside stays transparent in the ARGB_8888 output.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(b, rect, rect, paint);

                avatar = new PictureProfileAvatar(output);
            }
        } catch (Exception e) {
            GlobalLogger.log(e);
        }
        return avatar;
    }

    /**
     * Checks existence first, and returns false both when there is no file and when the delete
     * fails.
     */
    public static boolean removeAvatarFromLocalStorage(Context context, String img) {
        ContextWrapper cw = new ContextWrapper(context);
        File directory = cw.getDir("pictures", Context.MODE_PRIVATE);
        File mypath = new File(directory, img);

        boolean result = false;
        if (mypath.exists()) {
            // delete
            result = mypath.delete();
        }
        return result;
    }

}
