/*
 * Application singleton that opens garbage.db at startup and keeps one DaoSession for the whole
 * process. It also records the Activities passed to addActivity so that exitApp can finish them
 * all.
 */
package com.weltetro.garbage.base;

import android.app.Activity;
import android.app.Application;

import com.weltetro.garbage.DaoMaster;
import com.weltetro.garbage.DaoSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用：持有数据库会话和已打开的页面
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    private List<Activity> activities = new ArrayList<>();
    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(this, "garbage.db");
        // getWritableDb creates the table through OpenHelper.onCreate when the database file is
        // new.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * 关闭所有页面
     */
    public void exitApp() {
        for (Activity activity : activities) {
            activity.finish();
        }
        // The list is emptied afterward, so a second exitApp finishes nothing.
        activities.clear();
    }
}
