// Stand-in for the ORM's master base (shortened name a.a.a.b_2): the database and one config
// per registered DAO class.
package a.a.a;

import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

/** Base of DaoMaster: holds the database and builds each DAO class's config. */
public class b_2 {

    /** The database. */
    public final SQLiteDatabase a;
    /** DAO class -> its config; a session copies the configs from here. */
    public final Map<Class<? extends a.a.a.a_2<?, ?>>, a.a.a.b.a_2> c =
            new HashMap<Class<? extends a.a.a.a_2<?, ?>>, a.a.a.b.a_2>();

    public b_2(SQLiteDatabase db) {
        this.a = db;
    }

    /** Registers a DAO class (raw DAO subclasses too) and builds its config. */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    protected void a(Class<? extends a.a.a.a_2> daoClass) {
        c.put((Class<? extends a.a.a.a_2<?, ?>>) (Class) daoClass, new a.a.a.b.a_2(a, daoClass));
    }
}
