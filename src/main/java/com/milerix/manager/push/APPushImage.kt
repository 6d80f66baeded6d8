/*
 * Downloads a push picture off the main thread and then posts the notification with a big-picture
 * style. APPushManager creates it with an already configured builder and manager. doInBackground
 * fetches and decodes the image, and onPostExecute attaches it and posts under the push id.
 */
package com.milerix.manager.push

import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import androidx.core.app.NotificationCompat
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

class APPushImage : AsyncTask<String, Any, Bitmap> {

    val title: String?
    val message: String?

    private val imageUrl: String?
    private val notificationBuilder: NotificationCompat.Builder
    private val notificationManager: NotificationManager
    private val pushId: Int

    /**
     * Everything the task needs is taken here; execute() is called with no arguments, so the URL
     * comes from imageUrl.
     */
    constructor(title: String?, message: String?, imageUrl: String?, notificationBuilder: NotificationCompat.Builder, notificationManager: NotificationManager, pushId: Int) : super() {
        this.title = title
        this.message = message
        this.imageUrl = imageUrl
        this.notificationBuilder = notificationBuilder
        this.notificationManager = notificationManager
        this.pushId = pushId
    }

    /**
     * The vararg params are ignored.
     */
    override fun doInBackground(vararg params: String): Bitmap? {
        try {
            // A null or badly formed imageUrl throws MalformedURLException, which is caught, so
            // the result is null.
            val url = URL(imageUrl)
            val connection = url.openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            val input = connection.inputStream
            // decodeStream returns null when the data is not a decodable image.
            return BitmapFactory.decodeStream(input)
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Any failure ends here, and onPostExecute still runs with null.
        return null
    }

    override fun onPostExecute(result: Bitmap?) {
        super.onPostExecute(result)
        // bigLargeIcon(null) hides the large icon in the expanded view; the title and message are
        // shown as the expanded title and summary.
        notificationBuilder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(result).bigLargeIcon(null as Bitmap?).setBigContentTitle(title).setSummaryText(message))
        // Posting under pushId is the only notify call for picture pushes, so the notification
        // appears only once this task completes.
        notificationManager.notify(pushId, notificationBuilder.build())
    }
}
