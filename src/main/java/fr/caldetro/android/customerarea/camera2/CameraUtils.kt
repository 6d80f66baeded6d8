/*
 * Turns display rotation and sensor orientation into a JPEG rotation: sensor orientation minus
 * display degrees, modulo 360.
 */
package fr.caldetro.android.customerarea.camera2

import android.view.Surface

object CameraUtils {
    fun getJpegOrientation(screenRotation: Int, sensorOrientation: Int): Int {
        // ROTATION_90 with sensor 90: (90 + 270) % 360 = 0.
        return when (screenRotation) {
            Surface.ROTATION_0 -> 90 + sensorOrientation
            Surface.ROTATION_90 -> sensorOrientation
            Surface.ROTATION_180 -> 270 + sensorOrientation
            Surface.ROTATION_270 -> 180 + sensorOrientation
            else -> throw IllegalArgumentException()
        }.plus(270) % 360
    }
}
