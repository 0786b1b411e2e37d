/*
 * Reads the device's last known coarse location, reverse-geocodes it, and both returns the result
 * and copies it into the shared MisuApplication.location. locateCurrent covers the whole path:
 * choosing a provider, formatting the coordinates, geocoding, and writing the shared state.
 * getAddressText only turns a coordinate pair into a display string. Instances come from
 * getInstance, which keeps one lazily created object.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.util.Log;

import com.rendalio.misu.MisuApplication;
import com.rendalio.misu.entity.LocationEntity;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import com.orhanobut.logger.Logger;

public class LocationUtils {
    public static final String TAG = "LocationUtils";
    public LocationManager locationManager;
    /**
     * Set by the first getInstance call and reused by every later one.
     */
    public static LocationUtils instance = null;
    public final LocationListener locationListener;

    public LocationUtils() {
        locationListener = new LocationEventListener(this);
    }

    public static LocationUtils getInstance() {
        if (instance == null) {
            instance = new LocationUtils();
        }
        return instance;

    }

    /**
     * Returns a LocationEntity, which is empty but non-null when the geocoder finds no address, or
     * null when any step throws. Shared state is written along the way, so the formatted
     * coordinates stay in MisuApplication.location even if geocoding fails later.
     */
    public LocationEntity locateCurrent(Context ctx) {
        // Six fixed decimals with US symbols, so the separator is always a dot whatever the device
        // locale; for example, 31.2304 becomes "31.230400".
        DecimalFormat df = new DecimalFormat("#####0.000000", new DecimalFormatSymbols(Locale.US));
        double latitude;
        double longitude;
        // A missing coarse-location permission is only logged. The method still tries, and a
        // SecurityException from the provider is caught below.
        if (!hasPermission(ctx, LocationPermission.ACCESS_COARSE_LOCATION)) {
            Logger.d("getLocations: 定位权限关闭，无法获取地理位置");
        }
        try {
            locationManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
            // Criteria, which will determine the choice of provider
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_COARSE);
            criteria.setAltitudeRequired(false);
            criteria.setBearingRequired(false);
            criteria.setCostAllowed(true);
            criteria.setPowerRequirement(Criteria.POWER_LOW);

            // Get provider
            String provider = locationManager.getBestProvider(criteria, true);

            Logger.d("Location Provider is " + provider);
            // Get Location from provider
            Location location = locationManager.getLastKnownLocation(provider);
            // If no location is cached, location is null and this call throws; the generic catch
            // below turns that into a null result.
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            String coordinate = df.format(latitude) + "," + df.format(longitude);
            MisuApplication.location.setLongitude( df.format(longitude));
            MisuApplication.location.setLatitude( df.format(latitude));
            Geocoder geocoder = new Geocoder(ctx, Locale.getDefault());
            try {
                // Asks for at most one address.
                List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                LocationEntity result = new LocationEntity();
                if (!addresses.isEmpty()) {
                    Address addr = addresses.get(0);
                    result.setArea(addr.getAdminArea());
                    result.setCity(addr.getLocality());
                    result.setCountry(addr.getCountryName());
                    result.setLatitude(addr.getLatitude() + "");
                    result.setLongitude(addr.getLongitude() + "");
                    result.setStreet(addr.getFeatureName());
                    MisuApplication.location.setArea( result.getArea());
                    MisuApplication.location.setStreet( result.getStreet());
                    MisuApplication.location.setCountry( result.getCountry());
                    MisuApplication.location.setCity( result.getCity());
                    // These overwrite the six-decimal values stored above with the address's
                    // coordinates, joined to "" with no formatting, for example "31.2304".
                    MisuApplication.location.setLongitude( result.getLongitude());
                    MisuApplication.location.setLatitude( result.getLatitude());
                }
                return result;
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("定位失败", e.toString());
            }
        } catch (SecurityException se) {
            se.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds "country, admin area, locality" from the first address found for a coordinate pair.
     * Returns "" when no address is found or the geocoder throws IOException, and appends a
     * missing part as "null".
     */
    public String getAddressText(Context ctx, double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(ctx, Locale.getDefault());

        StringBuilder sb = new StringBuilder();
        List<Address> addresses;
        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (!addresses.isEmpty()) {
                Address addr = addresses.get(0);
                sb.append(addr.getCountryName());
                sb.append(", ");
                sb.append(addr.getAdminArea());
                sb.append(", ");
                sb.append(addr.getLocality());

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 检测权限
     */
    private boolean hasPermission(Context context, LocationPermission permission) {
        // The enum constant's name becomes the permission string, for example
        // "android.permission.ACCESS_COARSE_LOCATION", so constant names must match the platform's
        // permission names exactly.
        String permissionName = "android.permission." + permission.toString();
        return context.checkCallingOrSelfPermission(permissionName) == PackageManager.PERMISSION_GRANTED;
    }

    private enum LocationPermission {
        ACCESS_COARSE_LOCATION,
        ACCESS_FINE_LOCATION
    }

}
