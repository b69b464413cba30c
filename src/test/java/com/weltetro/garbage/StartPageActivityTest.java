package com.weltetro.garbage;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.RelativeLayout;

import com.weltetro.common.utils.MySharedPreferences;
import com.weltetro.garbage.activity.MainActivity;
import com.weltetro.garbage.activity.StartPageActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(shadows = StartPageActivityTest.CityGeocoder.class)
public class StartPageActivityTest extends AppTest {
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /** The platform geocoder answers with the city that a test sets. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        static String city = "上海市";
        static String province = "上海市";

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setAdminArea(province);
            address.setLocality(city);
            return Collections.singletonList(address);
        }
    }

    /** Starts the app as the launcher does. */
    private Activity launch() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        return start(launcher, launch);
    }

    private void answerPermissions(Activity activity, int result) {
        activity.onRequestPermissionsResult(4, PERMISSIONS, new int[]{result, result, result});
        idle();
    }

    private void setLastKnownLocation() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    private SharedPreferences userInfo() {
        return MySharedPreferences.getUserInfo(app);
    }

    @Test
    public void startStoresTheScreenAsksForPermissionsAndOpensHome() throws Exception {
        Activity start = launch();
        assertTrue(start instanceof StartPageActivity);
        SharedPreferences mobile = MySharedPreferences.getMobileParameters(app);
        assertTrue(mobile.getInt("screen_height", 0) > 0);
        assertTrue(mobile.getInt("screen_width", 0) > 0);
        int statusBar = mobile.getInt("stateBarHeigh", 0);
        assertTrue(statusBar > 0);
        assertEquals(4, shadowOf(start).getLastRequestedPermission().requestCode);

        shadowOf(app).grantPermissions(PERMISSIONS);
        answerPermissions(start, 0);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent home = nextStarted(start);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(start.isFinishing());

        MainActivity main = start(MainActivity.class, home);
        RelativeLayout.LayoutParams title = (RelativeLayout.LayoutParams) main.findViewById(R.id.title_layout).getLayoutParams();
        assertEquals(statusBar, title.topMargin);
    }

    /** How many times a screen has opened home, past the permission request it started. */
    private int homeStarts(Activity activity) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int count = 0;
        for (Intent next; (next = nextStarted(activity)) != null; ) {
            if (next.getComponent() != null && MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void eachPermissionAnswerOpensHomeOnce() throws Exception {
        // Location granted before: only phone state is asked, and either answer opens home.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        for (int result : new int[]{0, -1}) {
            Activity start = launch();
            start.onRequestPermissionsResult(4, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{result});
            assertEquals(1, homeStarts(start));
        }

        // Approximate location granted and precise denied: home opens once.
        shadowOf(app).denyPermissions(PERMISSIONS);
        Activity start = launch();
        start.onRequestPermissionsResult(4, PERMISSIONS, new int[]{0, -1, 0});
        assertEquals(1, homeStarts(start));
    }

    @Test
    public void deviceIdIsTheImeiOrElseTheAndroidId() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        Activity denied = launch();
        answerPermissions(denied, -1);
        assertEquals("a1b2c3", MySharedPreferences.getMobileParameters(app).getString("IMEI", null));

        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        Activity granted = launch();
        shadowOf(app).grantPermissions(PERMISSIONS);
        answerPermissions(granted, 0);
        assertEquals("860000000000001", MySharedPreferences.getMobileParameters(app).getString("IMEI", null));
    }

    @Test
    public void aLocationFixSavesTheCityFromTheCityTable() throws Exception {
        shadowOf(app).grantPermissions(PERMISSIONS);
        setLastKnownLocation();
        launch();
        idle();
        assertEquals("上海", userInfo().getString("user_city", null));
        assertEquals("310000", userInfo().getString("user_city_code", null));
        assertEquals("上海市", userInfo().getString("user_provice", null));

        // 鞍山 also matches 马鞍山: the first row in city-code order is saved.
        userInfo().edit().clear().commit();
        CityGeocoder.city = "鞍山市";
        CityGeocoder.province = "辽宁省";
        try {
            launch();
            idle();
        } finally {
            CityGeocoder.city = CityGeocoder.province = "上海市";
        }
        assertEquals("鞍山", userInfo().getString("user_city", null));
        assertEquals("210300", userInfo().getString("user_city_code", null));
        assertEquals("辽宁省", userInfo().getString("user_provice", null));
    }

    @Test
    public void locatingSavesNothingForAnUnknownCity() throws Exception {
        shadowOf(app).grantPermissions(PERMISSIONS);
        CityGeocoder.city = "纽约";
        try {
            setLastKnownLocation();
            launch();
            idle();
            assertNull(userInfo().getString("user_city", null));
        } finally {
            CityGeocoder.city = "上海市";
        }
    }

    @Test
    public void aSavedCitySkipsLocatingAndDeniedLocationStillOpensHome() throws Exception {
        userInfo().edit().putString("user_city", "北京").putString("user_city_code", "110000").commit();
        shadowOf(app).grantPermissions(PERMISSIONS);
        setLastKnownLocation();
        launch();
        idle();
        assertEquals("北京", userInfo().getString("user_city", null));

        shadowOf(app).denyPermissions(PERMISSIONS);
        Activity start = launch();
        answerPermissions(start, -1);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), nextStarted(start).getComponent().getClassName());
    }
}
