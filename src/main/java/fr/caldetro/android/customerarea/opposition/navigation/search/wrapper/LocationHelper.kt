/*
 * startLocationUpdate checks, in order, that the location service exists, that a permission is
 * held and that a provider is on. The first check that fails is reported to
 * RequestLocationListener and nothing is registered, so the method must be called again once the
 * prompt is answered. After that, positions arrive on the main looper.
 */
package fr.caldetro.android.customerarea.opposition.navigation.search.wrapper

import android.Manifest
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import androidx.activity.result.IntentSenderRequest
import androidx.core.content.ContextCompat

/**
 * Asks the system for the user's position: it checks the location permission (or asks the host
 * for it), checks that a location provider is on (or asks the host to open the location
 * settings), then forwards each position to [LocationUpdateListener] every [interval] ms until
 * [stopLocationUpdate].
 */
class LocationHelper(
    context: Context,
    private val requestListener: RequestLocationListener,
    private val updateListener: LocationUpdateListener,
    private val interval: Long
) {

    /**
     * Lets callers pass the interval as an Int; it is widened to the Long the primary constructor
     * takes.
     */
    constructor(
        context: Context,
        requestListener: RequestLocationListener,
        updateListener: LocationUpdateListener,
        interval: Int
    ) : this(context, requestListener, updateListener, interval.toLong())

    interface RequestLocationListener {
        fun requestLocationPermission()
        fun requestActivateLocation(intent: IntentSenderRequest)
        fun onReady()
        fun onError(error: Exception)
    }

    interface LocationUpdateListener {
        fun onLocationResult(locationResult: Location)
    }

    /**
     * Null when the system gives no location service; startLocationUpdate then reports an error,
     * and stopLocationUpdate does nothing.
     */
    private val locationManager: LocationManager? =
        context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            updateListener.onLocationResult(location)
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) = Unit

        override fun onProviderEnabled(provider: String) = Unit

        override fun onProviderDisabled(provider: String) = Unit
    }

    /**
     * Either the fine or the coarse permission is enough.
     */
    fun hasPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    @SuppressLint("MissingPermission")
    fun startLocationUpdate(context: Context) {
        val manager = locationManager
        if (manager == null) {
            requestListener.onError(IllegalStateException("no location service"))
            return
        }
        if (!hasPermission(context)) {
            requestListener.requestLocationPermission()
            return
        }
        // GPS is preferred; the network provider is used only when GPS is off.
        val provider = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .firstOrNull { manager.isProviderEnabled(it) }
        if (provider == null) {
            val settings = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            // Wrapped in a PendingIntent because IntentSenderRequest needs an IntentSender rather
            // than a plain Intent.
            val pendingIntent = PendingIntent.getActivity(context, 0, settings, PendingIntent.FLAG_IMMUTABLE)
            requestListener.requestActivateLocation(IntentSenderRequest.Builder(pendingIntent).build())
            return
        }
        try {
            // A minimum distance of 0 means updates are limited only by the interval.
            manager.requestLocationUpdates(provider, interval, 0f, locationListener, Looper.getMainLooper())
        } catch (e: Exception) {
            // A registration failure, such as a SecurityException when the permission was
            // withdrawn after the check, goes to onError instead of being thrown.
            requestListener.onError(e)
        }
    }

    fun stopLocationUpdate() {
        locationManager?.removeUpdates(locationListener)
    }
}
