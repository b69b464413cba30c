/*
 * Maps CitysBean objects to rows of the greenDAO table "g_city", which has the columns ID, CITY
 * and CITYCODE. Both bindValues overloads write the fields to statement parameters 1 to 3, and
 * both readEntity overloads read them back from cursor columns offset+0 to offset+2. Each uses the
 * same order as the Properties ordinals. The entity has no key type (Void): every key method
 * returns null or false, so the DAO never reports a key for any row.
 */
package com.weltetro.garbage;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.weltetro.garbage.widgets.sidebar.CitysBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "g_city". */
public class CitysBeanDao extends AbstractDao<CitysBean, Void> {

    public static final String TABLENAME = "g_city";

    /**
     * Properties of entity CitysBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument is false, so ID is not declared as the primary key even though it is
         * stored as a Long.
         */
        public final static Property Id = new Property(0, Long.class, "id", false, "ID");
        public final static Property City = new Property(1, String.class, "city", false, "CITY");
        public final static Property Citycode = new Property(2, String.class, "citycode", false, "CITYCODE");
    }

    public CitysBeanDao(DaoConfig config) {
        super(config);
    }

    public CitysBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CitysBean entity) {
        // The statement is reused between entities, so bindings are cleared first; otherwise a
        // null field would keep the previous entity's value.
        stmt.clearBindings();

        // A null field is skipped and its parameter stays unbound, so SQLite writes NULL into that
        // column.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(2, city);
        }

        String citycode = entity.getCitycode();
        if (citycode != null) {
            stmt.bindString(3, citycode);
        }
    }

    /**
     * Same binding as above, for the platform SQLiteStatement instead of greenDAO's wrapper.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CitysBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(2, city);
        }

        String citycode = entity.getCitycode();
        if (citycode != null) {
            stmt.bindString(3, citycode);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so no key is ever read.
        return null;
    }

    /** @inheritdoc */
    @Override
    public CitysBean readEntity(Cursor cursor, int offset) {
        // The offset lets the three columns be read from a position further along a wider row;
        // each NULL column becomes a null field.
        CitysBean entity = new CitysBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // city
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // citycode
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CitysBean entity, int offset) {
        // Fills an existing object in place instead of creating a new one, using the same column
        // order and NULL handling.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCity(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCitycode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /**
     * The SQLite rowId is discarded because the entity has nowhere to store it.
     */
    @Override
    protected final Void updateKeyAfterInsert(CitysBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(CitysBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(CitysBean entity) {
        // Always false, so greenDAO treats every CitysBean as having no key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Rows are allowed to be updated, even though no key identifies them.
        return true;
    }

}
