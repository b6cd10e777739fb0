/*
 * Ties the generated schema together: createAllTables builds the one table, and the constructor
 * registers HealthMoreBeanDao's config so that newSession can give each session that DaoConfig
 * map. OpenHelper creates the tables when a database file is new. SCHEMA_VERSION goes to both the
 * master and the helper.
 */
package com.velvinix.health.greendao.gen;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs, in the shape that greenDAO's generator gives.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        HealthMoreBeanDao.createTable(db, ifNotExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(HealthMoreBeanDao.class);
    }

    /**
     * Sessions made here use IdentityScopeType.Session, so within one session a row loaded twice
     * by key comes back as the same object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables in a new database. */
    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Passing false gives a plain CREATE TABLE, which is enough because onCreate runs only
            // for a database that has no tables yet.
            createAllTables(db, false);
        }
    }
}
