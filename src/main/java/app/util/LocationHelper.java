/*
 * Keeps one process-wide location subscription in static fields: startListen stores the single
 * callback, registers a LocationTracker on each enabled provider and records it in listeners, and
 * stopListen clears the callback and unregisters every recorded tracker through LocationCleaner.
 * Trackers forward each fix and status change to whatever callback is current at that moment, and
 * only log the other listener events. Updates are delivered on the main looper, so callbacks run
 * on the main thread.
 */
package app.util;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class LocationHelper {
    /**
     * Read on every event, so replacing or clearing it redirects or silences all trackers at once
     * without unregistering them.
     */
    public static LocationCallback callback;
    public static LocationManager locationManager;
    /**
     * Every tracker registered by startListen; LocationCleaner walks this list to unregister them
     * and then empties it.
     */
    public static ArrayList<LocationTracker> listeners = new ArrayList<>();

    public interface LocationCallback {
        void onLocationChanged(Location location);

        void onStatusChanged();
    }

    public static final class LocationTracker implements LocationListener {
        @Override // android.location.LocationListener
        public void onLocationChanged(Location location) {
            com.blankj.utilcode.util.LogUtils.d("location", "onLocationChanged " + location.getLongitude() + " - " + location.getLatitude());
            // Null is checked because stopListen clears the callback before the trackers are
            // unregistered.
            if (callback != null) {
                LocationCallback locationCallback = callback;
                locationCallback.onLocationChanged(location);
            }
        }

        @Override // android.location.LocationListener
        public void onProviderEnabled(String str) {
        }

        @Override // android.location.LocationListener
        public void onProviderDisabled(String str) {
        }

        @Override // android.location.LocationListener
        public void onStatusChanged(String str, int i, Bundle bundle) {
            com.blankj.utilcode.util.LogUtils.d("location", "onLocationChanged " + str + " - " + i);
            if (callback != null) {
                LocationCallback locationCallback = callback;
                locationCallback.onStatusChanged();
            }
            String str2 = "\u5f53\u524dGPS\u72b6\u6001\u4e3a\u53ef\u89c1\u72b6\u6001";
            String str3 = "\u5f53\u524dGPS\u72b6\u6001\u4e3a\u6682\u505c\u670d\u52a1\u72b6\u6001";
            // Status 0 and 1 each pick their own fixed message, 2 keeps the default one, and any
            // other status returns without logging; the callback has already been told either way.
            if (i != 0) {
                if (i == 1) {
                    str2 = str3;
                } else if (i != 2) {
                    return;
                }
            } else {
                str2 = "\u5f53\u524dGPS\u72b6\u6001\u4e3a\u670d\u52a1\u533a\u5916\u72b6\u6001";
            }
            Log.d("LocationUtils", str2);
        }

        @Override // android.location.LocationListener
        public void onFlushComplete(int i) {
            LocationListener.super.onFlushComplete(i);
            com.blankj.utilcode.util.LogUtils.d("location", "onFlushComplete " + i);
        }

        @Override // android.location.LocationListener
        public void onLocationChanged(List<Location> list) {
            LocationListener.super.onLocationChanged(list);
            com.blankj.utilcode.util.LogUtils.d("location", "onLocationChanged locations " + list);
        }
    }

    /**
     * Makes callback the one receiver of fixes and asks the GPS and network providers (those that
     * are on) for updates. Without location permission nothing is registered.
     */
    @android.annotation.SuppressLint("MissingPermission")
    public static void startListen(LocationCallback locationCallback) {
        callback = locationCallback;
        locationManager = (LocationManager) com.blankj.utilcode.util.Utils.getApp().getSystemService(android.content.Context.LOCATION_SERVICE);
        // Each provider is tried on its own: a disabled provider is skipped, and a security or
        // argument error on one is swallowed so the other can still register.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                if (!locationManager.isProviderEnabled(provider)) continue;
                LocationTracker tracker = new LocationTracker();
                // Asks for fixes no more often than every 1000 ms with no minimum distance, so a
                // stationary device keeps reporting.
                locationManager.requestLocationUpdates(provider, 1000L, 0f, tracker, android.os.Looper.getMainLooper());
                // Trackers from an earlier startListen stay in the list and registered until
                // stopListen, since nothing here removes them.
                listeners.add(tracker);
            } catch (SecurityException | IllegalArgumentException ignored) {
            }
        }
    }

    /** Drops the callback and unregisters every tracker. */
    public static void stopListen() {
        callback = null;
        LocationCleaner.removeAllUpdates();
    }

    public static final class LocationCleaner {
        public static void removeAllUpdates() {
            // With no manager there is nothing to unregister, but the list is still cleared below.
            LocationManager locationManager = LocationHelper.locationManager;
            if (locationManager != null) {
                for (LocationTracker listener : LocationHelper.listeners) {
                    // Failures while unregistering a listener are ignored
                    try {
                        locationManager.removeUpdates(listener);
                    } catch (Throwable ignored) {
                    }
                }
            }
            LocationHelper.listeners.clear();
        }
    }
}
