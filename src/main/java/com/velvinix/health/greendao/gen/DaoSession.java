/*
 * Gives one HealthMoreBeanDao per session, built from the master's config map with this session's
 * identity scope.
 */
package com.velvinix.health.greendao.gen;

import com.velvinix.healthproject1_2022_3_31.bean.HealthMoreBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Session of the DAOs, in the shape that greenDAO's generator gives.
 */
public class DaoSession extends AbstractDaoSession {

    private final HealthMoreBeanDao healthMoreBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so that the identity scope set on the next line belongs to this
        // session only, and the master's shared map stays unchanged.
        DaoConfig healthMoreBeanDaoConfig = daoConfigMap.get(HealthMoreBeanDao.class).clone();
        healthMoreBeanDaoConfig.initIdentityScope(type);

        healthMoreBeanDao = new HealthMoreBeanDao(healthMoreBeanDaoConfig, this);

        // Registering the DAO by entity class lets AbstractDaoSession's generic insert, load and
        // delete calls find this DAO for HealthMoreBean objects.
        registerDao(HealthMoreBean.class, healthMoreBeanDao);
    }

    public HealthMoreBeanDao getHealthMoreBeanDao() {
        return healthMoreBeanDao;
    }
}
