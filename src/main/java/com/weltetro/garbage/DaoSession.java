/*
 * Per-session holder of the CitysBean DAO, built from the master's config map with the chosen
 * identity scope.
 */
package com.weltetro.garbage;

import com.weltetro.garbage.widgets.sidebar.CitysBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final CitysBeanDao citysBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so each session gets its own identity scope instead of sharing the
        // master's config; initIdentityScope then sets that scope to the requested type.
        DaoConfig citysBeanDaoConfig = daoConfigMap.get(CitysBeanDao.class).clone();
        citysBeanDaoConfig.initIdentityScope(type);

        citysBeanDao = new CitysBeanDao(citysBeanDaoConfig, this);

        registerDao(CitysBean.class, citysBeanDao);
    }

    public CitysBeanDao getCitysBeanDao() {
        return citysBeanDao;
    }
}
