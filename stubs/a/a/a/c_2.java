// Stand-in for the ORM's session base (shortened name a.a.a.c_2): the DAOs of one session, by
// entity class.
package a.a.a;

import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

/** Base of DaoSession. */
public class c_2 {

    private final SQLiteDatabase db;
    private final Map<Class<?>, a_2<?, ?>> daos = new HashMap<Class<?>, a_2<?, ?>>();

    public c_2(SQLiteDatabase db) {
        this.db = db;
    }

    /** Registers the DAO of entityClass. */
    public <T> void a(Class<T> entityClass, a_2<T, ?> dao) {
        daos.put(entityClass, dao);
    }
}
