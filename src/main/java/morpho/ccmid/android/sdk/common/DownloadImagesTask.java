/*
 * Downloads one image off the main thread and reports the outcome to a listener. onPreExecute
 * signals the start, and doInBackground fetches and decodes the image on a worker thread.
 * onPostExecute then picks failure or success on the main thread from the stored exception and the
 * bitmap.
 */
package morpho.ccmid.android.sdk.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.NoSuchElementException;

public class DownloadImagesTask extends AsyncTask<URL, Void, Bitmap> {

    private static final String TAG = "DownloadImagesTask";

    DownloadImagesListener listener;
    Exception exception = null;

    // constructor
    public DownloadImagesTask(DownloadImagesListener pListener) {
        listener = pListener;
    }

    @Override
    public Bitmap doInBackground(URL... pUrls) {
        // Only the first URL is used.
        return downloadImage(pUrls[0]);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if(null != listener){
            listener.onStart();
        }
    }

    @Override
    public void onPostExecute(final Bitmap pBitmap) {
        if(null != listener){
            // A stored exception takes precedence, and a null bitmap means the stream did not
            // decode. onFinish follows either outcome.
            if(null != exception){
                listener.onFailure(exception);
            } else if (pBitmap == null) {
                listener.onFailure(new NoSuchElementException("The image is unavailable"));
            } else {
                listener.onSuccess(pBitmap);
            }
            listener.onFinish();
        }
    }

    private Bitmap downloadImage(URL pUrl) {
        Bitmap bitmap = null;
        try {
            Log.d(TAG, "Start downloading image: " + pUrl);
            HttpURLConnection connection = (HttpURLConnection) pUrl.openConnection();
            // Both timeouts are in milliseconds. Exceeding one throws, which is caught below and
            // reported as a failure.
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(5000);
            bitmap = BitmapFactory.decodeStream(connection.getInputStream());
        } catch (Exception pException) {
            exception = pException;
        }
        return bitmap;
    }


}
