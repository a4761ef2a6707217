// Stand-in for the ORM's query (shortened name a.a.a.c.e), over android.database.sqlite.
package a.a.a.c;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import a.a.a.a_2;
import a.a.a.d;

/**
 * A built SELECT with its parameters. The instance a builder makes is a template: b() gives a
 * copy with its own parameter array, to set and run on the calling thread.
 */
public class e<T> {

    private final a_2<T, ?> dao;
    private final String sql;
    private final Object[] params;

    e(a_2<T, ?> dao, String sql, Object[] params) {
        this.dao = dao;
        this.sql = sql;
        this.params = params;
    }

    /** A copy with its own parameters, for this thread. */
    public e<T> b() {
        return new e<T>(dao, sql, params.clone());
    }

    /** Sets parameter index (0-based, in the order the conditions were added). */
    public void a(int index, Object value) {
        if (index < 0 || index >= params.length) {
            throw new d("No parameter " + index + " in: " + sql);
        }
        params[index] = value;
    }

    /** Runs the query and returns every row as an entity. */
    public List<T> c() {
        Cursor cursor = dao.query(sql, params);
        try {
            List<T> list = new ArrayList<T>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(dao.load(cursor));
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    /** Runs the query and returns its one row, or null; a.a.a.d when there are more. */
    public T d() {
        Cursor cursor = dao.query(sql, params);
        try {
            int count = cursor.getCount();
            if (count == 0) {
                return null;
            }
            if (count > 1) {
                throw new d("Expected one row, got " + count);
            }
            cursor.moveToFirst();
            return dao.load(cursor);
        } finally {
            cursor.close();
        }
    }
}
