/*
 * Maps HealthMoreBean objects to rows of HEALTH_MORE_BEAN, which has the columns _id, TITLE and
 * URL in that order. greenDAO's AbstractDao calls bindValues to fill insert and update statements,
 * readKey and readEntity to build objects from cursor rows, and updateKeyAfterInsert to copy the
 * new row id back onto the object. The column order must match across Properties, the CREATE TABLE
 * text, the bind indexes and the cursor offsets.
 */
package com.velvinix.health.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.velvinix.healthproject1_2022_3_31.bean.HealthMoreBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HEALTH_MORE_BEAN", in the shape that greenDAO's generator gives.
 */
public class HealthMoreBeanDao extends AbstractDao<HealthMoreBean, Long> {

    public static final String TABLENAME = "HEALTH_MORE_BEAN";

    public static class Properties {
        /**
         * The first argument is the column ordinal that the cursor offsets below add to, and true
         * marks _id as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
    }

    public HealthMoreBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // An _id declared as INTEGER PRIMARY KEY aliases SQLite's rowid, so an insert with no id
        // gets the next rowid, which updateKeyAfterInsert then writes back.
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_MORE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"TITLE\" TEXT," +
                "\"URL\" TEXT);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthMoreBean entity) {
        // Clearing first matters because the statement is reused. A null field is simply left
        // unbound, and without this step it would keep the previous entity's value instead of
        // NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Index 1 is _id. Each bind index is one more than its Properties ordinal.
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthMoreBean entity) {
        // Wraps the raw Android statement so that both overloads share one binding path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, and it is 0 for a plain select.
        // A NULL _id gives a null key rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HealthMoreBean readEntity(Cursor cursor, int offset) {
        // Builds a new object in Properties order. For example, with offset 3 the columns at 3, 4
        // and 5 become id, title and url.
        return new HealthMoreBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2)
        );
    }

    @Override
    public void readEntity(Cursor cursor, HealthMoreBean entity, int offset) {
        // Refreshes an existing object in place, using the same NULL-to-null rule as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(HealthMoreBean entity, long rowId) {
        // Called after an insert so that the object carries the id SQLite assigned, and the
        // returned value serves as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HealthMoreBean entity) {
        // A null entity gives a null key here. hasKey below calls getId directly, so it needs a
        // non-null entity.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(HealthMoreBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao refresh and update these objects in place.
        return true;
    }
}
