// Stand-in for the ORM's DAO base (shortened name a.a.a.a_2), over android.database.sqlite.
package a.a.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

/**
 * Base of the generated DAOs. The table comes from the DAO's TABLENAME, the columns from its
 * Properties, in ordinal order: SELECTs list them in that order (cursor indexes 0..n-1) and the
 * INSERT binds them at 1..n. Every inserted, refreshed or loaded entity passes through d(T).
 *
 * @param <T> entity type
 * @param <K> key type
 */
public abstract class a_2<T, K> {

    private final a.a.a.b.a_2 config;
    private final c_2 session;
    private final String insertSql;

    public a_2(a.a.a.b.a_2 config, c_2 session) {
        this.config = config;
        this.session = session;
        StringBuilder sql = new StringBuilder("INSERT INTO \"").append(config.tablename).append("\" (");
        StringBuilder marks = new StringBuilder();
        for (f property : config.properties) {
            if (property.a > 0) {
                sql.append(',');
                marks.append(',');
            }
            sql.append('"').append(property.e).append('"');
            marks.append('?');
        }
        this.insertSql = sql.append(") VALUES (").append(marks).append(')').toString();
    }

    /** Hook: takes the new row id as the entity's key and returns it. */
    protected abstract K a(T entity, long rowId);

    /** Hook: reads the cursor's current row into entity. */
    public abstract void a(Cursor cursor, T entity);

    /** Hook: binds entity's fields at positions ordinal + 1. */
    protected abstract void a(SQLiteStatement statement, T entity);

    /** Hook: a new entity from the cursor's current row. */
    public abstract T c(Cursor cursor);

    /** Hook: the key in the cursor's current row. */
    public abstract K d(Cursor cursor);

    /** Hook: entity's key, or null. */
    public abstract K e(T entity);

    /** Hook: called for every inserted, refreshed or loaded entity. */
    protected void d(T entity) {
    }

    /** Inserts entity, gives it its key and returns the row id. */
    public long a(T entity) {
        SQLiteStatement statement = config.db.compileStatement(insertSql);
        try {
            return insert(statement, entity);
        } finally {
            statement.close();
        }
    }

    /** Inserts all entities in one transaction. */
    public void a(Iterable<T> entities) {
        SQLiteDatabase db = config.db;
        SQLiteStatement statement = db.compileStatement(insertSql);
        db.beginTransaction();
        try {
            for (T entity : entities) {
                insert(statement, entity);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            statement.close();
        }
    }

    /** Reads entity's row again by its key; a.a.a.d when it has no key or the row is gone. */
    public void c(T entity) {
        K key = e(entity);
        if (key == null) {
            throw new d("Entity has no key");
        }
        String sql = selectSql("T") + " WHERE T.\"" + pkColumn() + "\" = ?";
        Cursor cursor = query(sql, new Object[] { key });
        try {
            if (!cursor.moveToFirst()) {
                throw new d("Entity does not exist in the database anymore: key " + key);
            }
            a(cursor, entity);
            d(entity);
        } finally {
            cursor.close();
        }
    }

    /** Deletes the row with this key. */
    public void b(K key) {
        if (key == null) {
            throw new d("Key is null");
        }
        execute("DELETE FROM \"" + config.tablename + "\" WHERE \"" + pkColumn() + "\" = ?",
                new Object[] { key });
    }

    // Internal: used by the query classes in a.a.a.c.

    /** This DAO's config. */
    public final a.a.a.b.a_2 config() {
        return config;
    }

    /** "SELECT alias."C0",alias."C1",... FROM "TABLE" alias", columns in ordinal order. */
    public final String selectSql(String alias) {
        StringBuilder sql = new StringBuilder("SELECT ");
        for (f property : config.properties) {
            if (property.a > 0) {
                sql.append(',');
            }
            sql.append(alias).append(".\"").append(property.e).append('"');
        }
        return sql.append(" FROM \"").append(config.tablename).append("\" ").append(alias).toString();
    }

    /** Runs a SELECT with typed parameters (see bind). */
    public final Cursor query(String sql, final Object[] params) {
        return config.db.rawQueryWithFactory((db, driver, editTable, query) -> {
            bind(query, params);
            return new SQLiteCursor(driver, editTable, query);
        }, sql, null, null);
    }

    /** Runs a statement that returns no rows with typed parameters (see bind). */
    public final void execute(String sql, Object[] params) {
        SQLiteStatement statement = config.db.compileStatement(sql);
        try {
            bind(statement, params);
            statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    /** A new entity from the cursor's current row, passed through d(T). */
    public final T load(Cursor cursor) {
        T entity = c(cursor);
        d(entity);
        return entity;
    }

    private long insert(SQLiteStatement statement, T entity) {
        a(statement, entity);
        long rowId = statement.executeInsert();
        a(entity, rowId);
        d(entity);
        return rowId;
    }

    private String pkColumn() {
        if (config.pkProperty == null) {
            throw new d(config.tablename + " has no key column");
        }
        return config.pkProperty.e;
    }

    /**
     * Binds params at 1..n by type: Long/Integer/Short/Byte as long, Double/Float as double,
     * Boolean as 1/0, String as text, null as NULL.
     */
    private static void bind(SQLiteProgram program, Object[] params) {
        for (int i = 0; i < params.length; i++) {
            Object value = params[i];
            int index = i + 1;
            if (value == null) {
                program.bindNull(index);
            } else if (value instanceof Long || value instanceof Integer || value instanceof Short
                    || value instanceof Byte) {
                program.bindLong(index, ((Number) value).longValue());
            } else if (value instanceof Double || value instanceof Float) {
                program.bindDouble(index, ((Number) value).doubleValue());
            } else if (value instanceof Boolean) {
                program.bindLong(index, ((Boolean) value) ? 1 : 0);
            } else if (value instanceof String) {
                program.bindString(index, (String) value);
            } else {
                throw new d("Cannot bind a " + value.getClass().getName());
            }
        }
    }
}
