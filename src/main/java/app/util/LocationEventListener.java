package app.util;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import f.w.a.k_2;

/**
 * Only logs provider enable and disable; location and status updates are ignored.
 */
public class LocationEventListener implements LocationListener {
    public final LocationUtils locationUtils;

    public LocationEventListener(LocationUtils locationUtils) {
        this.locationUtils = locationUtils;
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
        k_2.a("Provider now is enabled..");
    }

    @Override
    public void onProviderDisabled(String provider) {
        k_2.a("Provider now is disabled..");
    }
}
