// Stand-in for the ORM's delete query (shortened name a.a.a.c.b), over android.database.sqlite.
package a.a.a.c;

import a.a.a.a_2;

/** A built DELETE with its parameters; g.b() makes it. */
public class b {

    private final a_2<?, ?> dao;
    private final String sql;
    private final Object[] params;

    b(a_2<?, ?> dao, String sql, Object[] params) {
        this.dao = dao;
        this.sql = sql;
        this.params = params;
    }

    /** Runs the DELETE. */
    public void b() {
        dao.execute(sql, params);
    }
}
