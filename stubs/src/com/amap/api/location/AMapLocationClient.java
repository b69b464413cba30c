/*
 * Stand-in for the location SDK's client (com.amap.api.location, whose real client finds a
 * position and a city only through its maker's servers, which no machine here reaches). It takes
 * the platform's last known location and asks the platform's Geocoder for its city and province,
 * again at the option's interval until stopLocation() or onDestroy().
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private Context context;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            listener.onLocationChanged(locate());
            if (started && !option.isOnceLocation()) {
                handler.postDelayed(this, option.getInterval());
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        stopLocation();
        started = true;
        handler.post(locate);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        Location fix = null;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // Only cached fixes are compared here, and the newest by time wins; no fresh fix is
            // requested. The SDK locates through its own service instead, so a device with no
            // cached fix gets ERROR_NO_FIX from every call of this stub.
            for (String provider : manager.getAllProviders()) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (fix == null || last.getTime() > fix.getTime())) {
                    fix = last;
                }
            }
        } catch (SecurityException e) {
            // A missing location permission ends here as ERROR_NO_FIX, while the SDK reports it
            // with an error code of its own.
            fix = null;
        }
        if (fix == null) {
            return new AMapLocation(AMapLocation.ERROR_NO_FIX, null, null);
        }
        if (!option.isNeedAddress()) {
            return new AMapLocation(0, null, null);
        }
        try {
            List<Address> addresses = new Geocoder(context, Locale.CHINA).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                return new AMapLocation(0, address.getAdminArea(), address.getLocality());
            }
        } catch (IOException e) {
            // 无地址
        }
        return new AMapLocation(AMapLocation.ERROR_NO_ADDRESS, null, null);
    }
}
