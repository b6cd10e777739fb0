/*
 * Opens health.db once at app start and keeps one DaoSession in a static field, which the rest of
 * the app reaches through getDaoSession. When the HEALTH_MORE_BEAN table is empty, it fills the
 * table from ParseHotNewData, so the shipped items are stored only while the table has no rows.
 */
package com.velvinix.healthproject1_2022_3_31;

import android.app.Application;

import com.velvinix.health.greendao.gen.DaoMaster;
import com.velvinix.health.greendao.gen.DaoSession;
import com.velvinix.health.greendao.gen.HealthMoreBeanDao;
import com.velvinix.healthproject1_2022_3_31.bean.HealthMoreBean;
import com.velvinix.healthproject1_2022_3_31.utils.ParseHotNewData;

import java.util.List;

/** Opens the app's greenDAO database and stores the shipped items while its table is empty. */
public class MyApplication extends Application {

    /**
     * This is null until onCreate has run, so callers must not read it earlier.
     */
    private static DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();

        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(this, "health.db");
        // getWritableDb opens or creates the file and runs OpenHelper.onCreate on a new one, so
        // the table exists before count is called below.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();

        HealthMoreBeanDao healthMoreBeanDao = daoSession.getHealthMoreBeanDao();
        if (healthMoreBeanDao.count() == 0){
            List<HealthMoreBean> items = ParseHotNewData.getHealthMoreBean(this);
            // ParseHotNewData gives null when the asset cannot be read or parsed. In that case
            // nothing is stored, the table stays empty, and the next start tries again.
            if (items != null){
                // The insert runs in one transaction and gives each item its row id.
                healthMoreBeanDao.insertInTx(items);
            }
        }
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
