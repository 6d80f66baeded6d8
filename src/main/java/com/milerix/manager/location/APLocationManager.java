/*
 * Tracks the device position: start runs runManager after a delay, and runManager checks
 * fine-location permission, picks the best enabled provider, registers a listener and seeds the
 * cached fix with the last known location. The listener overwrites the shared static maLocation on
 * each update, which is the value getCurrentLocation returns. While existsLocation is false, each
 * update posts latitude, longitude, accuracy, altitude, bearing, provider and speed to the SDK
 * location endpoint. A reply of "true" sets existsLocation, and once a request's doAfter callback
 * runs the listener unregisters itself from lManager.
 */
package com.milerix.manager.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;

import androidx.core.content.ContextCompat;

import com.milerix.APModuleManagerBase;
import com.milerix.manager.log.APLog;
import com.milerix.manager.log.APLogLevel;
import com.milerix.manager.ws.APWSManager;
import com.milerix.manager.ws.OnAPWSCallListener;
import com.milerix.manager.ws.APWSRequest;
import com.milerix.manager.ws.wsrequest.APWSStringRequest;
import com.milerix.utils.APPermissionUtils;

/**
 * Module de gestion de la géolocalisation par l'application
 *
 */

public class APLocationManager extends com.milerix.APModuleManagerBase {

    /**
     * Last fix known to the module; null until runManager finds a provider, and also null when
     * getLastKnownLocation has no fix or throws.
     */
    private static Location maLocation;
    /**
     * Kept in a field so the listener can unregister itself from the same service after a post
     * completes.
     */
    private static LocationManager lManager;
    /**
     * Set to true only when the server answers exactly "true"; while it is false, every fix
     * delivered to the listener triggers a post.
     */
    protected static boolean existsLocation = false;

    /**
     * new Handler() binds to the calling thread's looper, so this must be called from a thread
     * that has one; delayS is in seconds, e.g. 5 becomes 5000 ms.
     */
    public static void start(final int delayS) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                APLog.Companion.printAPLog(APLogLevel.WARN, APLocationManager.class.getSimpleName(), "STARTED AFTER DELAY (in seconds): " + delayS);
                runManager();
            }
        }, delayS * 1000);
    }

    @SuppressLint("MissingPermission")
    protected static void runManager() {
        // Without fine-location permission nothing is registered and maLocation keeps its previous
        // value, which is null on a first run.
        if (!APPermissionUtils.isPermissionGranted(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            return;
        }
        lManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        Criteria criteres = new Criteria();
        // Empty Criteria with enabledOnly=true accepts any enabled provider; when none is enabled
        // this returns null and the method does nothing.
        String provider = lManager.getBestProvider(criteres, true);
        if (provider != null) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // Asks for updates at most every 1000 ms and only after at least 1 metre of
                // movement.
                lManager.requestLocationUpdates(provider, 1000, 1, new APLocationListener());
            }
            try {
                // Seeds the cache so getCurrentLocation has a value before the first update
                // arrives; any exception leaves it null.
                maLocation = lManager.getLastKnownLocation(provider);
            } catch (Exception e) {
                maLocation = null;
            }
        }

    }

    public static Location getCurrentLocation() {
        return maLocation;
    }

    private static class APLocationListener implements LocationListener {
        @Override
        public void onProviderDisabled(String provider) {
            APLog.Companion.printAPLog(APLogLevel.DEBUG, APLocationManager.class.getSimpleName(), "Location disabled");
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onLocationChanged(Location location) {
            // The cache is refreshed on every fix, even when no post is sent.
            maLocation = location;
            if (!existsLocation) {
                APWSRequest locationRequest = new APWSStringRequest(APWSManager.HttpMethod.POST, "/v4/sdk/location/");
                locationRequest.setSdkRequest(true);
                locationRequest.addPostParam("latitude", String.valueOf(maLocation.getLatitude()));
                locationRequest.addPostParam("longitude", String.valueOf(maLocation.getLongitude()));
                locationRequest.addPostParam("accuracy", String.valueOf(maLocation.getAccuracy()));
                locationRequest.addPostParam("altitude", String.valueOf(maLocation.getAltitude()));
                locationRequest.addPostParam("bearing", String.valueOf(maLocation.getBearing()));
                locationRequest.addPostParam("provider", String.valueOf(maLocation.getProvider()));
                locationRequest.addPostParam("speed", String.valueOf(maLocation.getSpeed()));
                locationRequest.setOnAPWSCallListener(new OnAPWSCallListener() {
                    @Override
                    public void onResponse(APWSRequest request, Object response) {
                        // Any reply other than the exact string "true", including null, leaves
                        // existsLocation false, so a later registration will post again.
                        if (response != null && response.equals("true")) {
                            existsLocation = true;
                        }
                    }

                    @Override
                    public void doAfter(APWSRequest request) {
                        // Runs whatever the response was, so this listener stops receiving fixes
                        // once a request has completed.
                        lManager.removeUpdates(APLocationListener.this);
                    }
                });
                APWSManager.doRequest(locationRequest);
            }
        }
    }
}
