/*
 * Launch screen that prepares device data and a stored city, then opens MainActivity. onCreate
 * caches screen sizes, fills the city table from an asset on first run and sets up the location
 * client. It then either requests missing phone-state and location permissions or goes straight to
 * storing a device id and starting location. startLocation() schedules a one-second delayed
 * message on handler, which opens MainActivity and finishes this screen. A location fix that
 * arrives first is matched against the city table and saved to user preferences. Back key presses
 * go to WYAManager while its inspect() is true.
 */
package com.weltetro.garbage.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.weltetro.common.utils.Log;
import com.weltetro.common.utils.MySharedPreferences;
import com.weltetro.common.utils.Utils;
import com.weltetro.garbage.CitysBeanDao;
import com.weltetro.garbage.R;
import com.weltetro.garbage.base.BaseActivity;
import com.weltetro.garbage.base.MyApplication;
import com.weltetro.garbage.widgets.sidebar.CitysBean;
import com.wyace.wy.WYAManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class StartPageActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    /**
     * Any message opens MainActivity and finishes; message 0 is posted 1000 ms after
     * startLocation() or after a location denial.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Intent intent = new Intent(context, MainActivity.class);
            startActivity(intent);
            finish();
        }
    };

    /**
     * onCreate checks these one by one and puts the ones not yet granted into noPermissions, which
     * later tells the callbacks what this request asked for.
     */
    private String[] permissions = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    private List<String> noPermissions = new ArrayList<>();
    /**
     * 定位参数设置Option
     */
    private AMapLocationClientOption locationOption = null;
    /**
     * 声明AMapLocationClient类对象，定位发起端
     */
    public AMapLocationClient locationClient;
    /**
     * Runs on each fix from the continuous client; the first successful fix stops the client, so
     * one city is saved.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A non-zero error code only logs; the stored city is unchanged and MainActivity still
            // opens on the handler's timer.
            if (aMapLocation.getErrorCode() == 0) {
                stopLocation();
                String city = aMapLocation.getCity();
                if (!TextUtils.isEmpty(city)) {
                    // A trailing "市" is dropped before the LIKE match, e.g. "上海市" becomes "上海",
                    // matched as "%上海%". The first matching row, in city-code order, is taken.
                    if (city.endsWith("市")) {
                        city = city.substring(0, city.length() - 1);
                    }
                    CitysBeanDao cityDao = MyApplication.getInstance().getDaoSession().getCitysBeanDao();
                    CitysBean citysBean = cityDao.queryBuilder().where(CitysBeanDao.Properties.City.like("%" + city + "%")).limit(1).unique();
                    // If no row matches, nothing is written, and startLocation() will locate again
                    // on the next launch.
                    if (citysBean != null) {
                        MySharedPreferences.getUserInfo(StartPageActivity.this)
                                .edit()
                                .putString("user_provice", "" + aMapLocation.getProvince())
                                .putString("user_city", "" + citysBean.getCity())
                                .putString("user_city_code", "" + citysBean.getCitycode())
                                .commit();
                    }
                }
                Log.logd("定位成功:" + aMapLocation.getProvince() + aMapLocation.getCity());
            } else {
                Log.logd("定位失败");
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_page);
        // These run before any permission check; initLocation() must come before startLocation(),
        // which uses locationClient.
        saveScreenMetrics();
        insertCityData();
        initLocation();
        // Below Android 6.0, permissions are granted at install, so the device id and location
        // start at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                //如果没有获取到该权限
                if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    noPermissions.add(permission);
                }
            }
            // Any missing permission sends the flow through EasyPermissions, and the granted and
            // denied callbacks then make the getIMEI and startLocation calls.
            if (noPermissions.size() > 0) {
                requsestPermissions();
            } else {
                getIMEI();
                startLocation();
            }
        } else {
            getIMEI();
            startLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result to EasyPermissions, which sorts it into the granted and denied
        // callbacks below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @AfterPermissionGranted(5)
    private void requsestPermissions() {
        String[] temp = new String[noPermissions.size()];
        noPermissions.toArray(temp);
        EasyPermissions.requestPermissions(this, "需要获取您手机的配置信息", 4, temp);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        // Location granted before this request is not in its answer, so locating starts with the
        // phone-state answer.
        if (list.contains(Manifest.permission.ACCESS_FINE_LOCATION) || list.contains(Manifest.permission.ACCESS_COARSE_LOCATION)
                || !noPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) && !noPermissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            startLocation();
        }
        if (list.contains(Manifest.permission.READ_PHONE_STATE)) {
            getIMEI();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        // getIMEI also runs on denial, so a device id is stored either way, through its Android ID
        // fallback when phoneSign is empty.
        if (list.contains(Manifest.permission.READ_PHONE_STATE)) {
            getIMEI();
        }
        if (!noPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) && !noPermissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // Location was granted before this request, so only phone state was asked.
            startLocation();
        } else if ((list.contains(Manifest.permission.ACCESS_FINE_LOCATION) || list.contains(Manifest.permission.ACCESS_COARSE_LOCATION))
                && !handler.hasMessages(0)) {
            // Without location there is no city lookup, but MainActivity still opens after the
            // same one-second delay. Where one location permission was granted, locating has
            // already scheduled it.
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    @Override
    public void onRationaleAccepted(int i) {

    }

    @Override
    public void onRationaleDenied(int i) {

    }

    /**
     * Writes "IMEI" to the mobile parameters, replacing any earlier value on each call.
     */
    private void getIMEI() {
        String phoneSign = Utils.getPhoneSign(this);
        if (TextUtils.isEmpty(phoneSign) || phoneSign.length() <= 0) {//说明获取IMEI失败，尝试使用androidID
            phoneSign = Utils.getAndroidId(this);
        }
        MySharedPreferences.getMobileParameters(this)
                .edit()
                .putString("IMEI", phoneSign)
                .commit();
    }

    private void saveScreenMetrics() {
        // A stored 0 means not yet measured, so sizes are measured once and reused on later
        // launches.
        int screen_width = MySharedPreferences.getMobileParameters(this).getInt("screen_width", 0);
        int screen_height = MySharedPreferences.getMobileParameters(this).getInt("screen_height", 0);
        if (screen_width == 0 || screen_height == 0) {
            int[] display = Utils.getDisplay(this);//返回值:height width
            MySharedPreferences.getMobileParameters(this)
                    .edit()
                    .putInt("screen_height", display[0])
                    .putInt("screen_width", display[1])
                    .commit();
        }
        int stateBarHeigh = MySharedPreferences.getMobileParameters(this).getInt("stateBarHeigh", 0);
        // The same rule applies to the status bar height: it is measured only while the stored
        // value is 0.
        if (stateBarHeigh == 0) {
            int height = Utils.getStateBarHeigh(this);
            MySharedPreferences.getMobileParameters(this)
                    .edit()
                    .putInt("stateBarHeigh", height)
                    .commit();
        }
    }

    /**
     * 城市表为空时，从assets/city.txt（每行：编码,城市）导入
     */
    private void insertCityData() {
        CitysBeanDao cityDao = MyApplication.getInstance().getDaoSession().getCitysBeanDao();
        // Imports only into an empty table, so each install reads the asset once.
        if (cityDao.count() > 0) {
            return;
        }
        List<CitysBean> citys = new ArrayList<>();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("city.txt"), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                String[] fields = line.split(",");
                // fields[1] goes in the city position and fields[0] in the code position; ids run
                // 1, 2, 3… in file order, so the third line gets id 3.
                citys.add(new CitysBean((long) citys.size() + 1, fields[1], fields[0]));
            }
            reader.close();
        } catch (IOException e) {
            Log.logd("读取城市数据失败:" + e);
        }
        // Rows read before an IOException are still inserted, in one transaction.
        cityDao.insertInTx(citys);
    }

    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(getApplicationContext());
        // The option makes the client continuous (2000 ms interval, not one-shot) with address
        // lookup on, which gives getCity() its value.
        locationClient.setLocationOption(getDefaultOption());
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setGpsFirst(false);//可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        mOption.setInterval(2000);//可选，设置定位间隔。默认为2秒
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息。默认是true
        mOption.setOnceLocation(false);//可选，设置是否单次定位。默认是false
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
        // setLocationProtocol is static, so it applies to every location client in the process,
        // not only this option.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议。可选HTTP或者HTTPS。默认为HTTP
        mOption.setSensorEnable(false);//可选，设置是否使用传感器。默认是false
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位，默认为true
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//可选，设置逆地理信息的语言，默认值为默认语言（根据所在地区选择語言）
        return mOption;
    }

    private void startLocation() {
        String user_city = MySharedPreferences.getUserInfo(context).getString("user_city", "");
        String user_city_code = MySharedPreferences.getUserInfo(context).getString("user_city_code", "");
        // Locates only when no city or city code is stored yet; with both present, the saved city
        // is kept.
        if (TextUtils.isEmpty(user_city) || TextUtils.isEmpty(user_city_code)) {
            locationClient.startLocation();
        }
        // Posted whether or not locating started, so MainActivity opens about one second later
        // either way; a fix that comes later is lost once onDestroy destroys the client.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    private void stopLocation() {
        locationClient.stopLocation();
    }

    @Override
    protected void onDestroy() {
        // Destroys the client before the base class teardown; locationClient is null afterwards.
        destroyLocation();
        super.onDestroy();
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        // The null check makes a repeated call do nothing.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While WYAManager.inspect() is true, the back key-down is consumed here and the
            // key-up result comes from WYAManager.onBackPress(); otherwise the default handling
            // applies.
            if (WYAManager.inspect()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (WYAManager.inspect()) {
                return WYAManager.onBackPress();
            }
        }
        return super.onKeyUp(keyCode, event);
    }
}
