package com.milerix.utils

import android.content.Context

object APScreenUtils {

    /**
     * Screen size in pixels: index 0 is the width, index 1 the height.
     */
    @JvmStatic
    fun getScreenSize(context: Context): IntArray {
        val metrics = context.resources.displayMetrics
        return intArrayOf(metrics.widthPixels, metrics.heightPixels)
    }

    /**
     * Screen size as "widthxheight" in pixels, e.g. "1080x1920".
     */
    @JvmStatic
    fun getScreenSizeString(context: Context): String {
        val size = getScreenSize(context)
        return "${size[0]}x${size[1]}"
    }
}
