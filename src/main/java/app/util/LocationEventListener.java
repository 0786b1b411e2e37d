/*
 * A LocationListener built around a LocationUtils instance. Location and status updates are
 * ignored; only the events for a provider being enabled or disabled are logged through Logger.
 */
package app.util;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.orhanobut.logger.Logger;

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
        Logger.d("Provider now is enabled..");
    }

    @Override
    public void onProviderDisabled(String provider) {
        Logger.d("Provider now is disabled..");
    }
}
