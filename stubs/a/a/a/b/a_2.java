// Stand-in for the ORM's DAO config (shortened name a.a.a.b.a_2): one DAO's database, table and
// columns, read from the DAO class's TABLENAME and its nested Properties class.
package a.a.a.b;

import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import a.a.a.a.d;
import a.a.a.f;

/** What a DAO needs to know about its table. */
public class a_2 {

    /** The database the DAO works on. */
    public final SQLiteDatabase db;
    /** The table name (the DAO's TABLENAME). */
    public final String tablename;
    /** The columns, indexed by ordinal. */
    public final f[] properties;
    /** The key column, or null when there is none. */
    public final f pkProperty;

    private d identityScopeType;

    /** Reads TABLENAME and the Properties class of daoClass. */
    public a_2(SQLiteDatabase db, Class<?> daoClass) {
        this.db = db;
        try {
            this.tablename = (String) daoClass.getField("TABLENAME").get(null);
            Class<?> propertiesClass = Class.forName(daoClass.getName() + "$Properties", true,
                    daoClass.getClassLoader());
            List<f> found = new ArrayList<f>();
            for (Field field : propertiesClass.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == f.class) {
                    field.setAccessible(true);
                    found.add((f) field.get(null));
                }
            }
            found.sort(Comparator.comparingInt(p -> p.a));
            this.properties = found.toArray(new f[0]);
        } catch (ReflectiveOperationException ex) {
            throw new a.a.a.d("Cannot read the table of " + daoClass.getName(), ex);
        }
        f pk = null;
        for (int i = 0; i < properties.length; i++) {
            if (properties[i].a != i) {
                throw new a.a.a.d(daoClass.getName() + ": no property with ordinal " + i);
            }
            if (properties[i].d) {
                pk = properties[i];
            }
        }
        this.pkProperty = pk;
    }

    private a_2(a_2 source) {
        this.db = source.db;
        this.tablename = source.tablename;
        this.properties = source.properties;
        this.pkProperty = source.pkProperty;
        this.identityScopeType = source.identityScopeType;
    }

    /** A copy, for one session. */
    public a_2 a() {
        return new a_2(this);
    }

    /**
     * Records the identity-scope type. The stand-in keeps no entity cache: every load reads the
     * row afresh into a new object.
     */
    public void a(d type) {
        this.identityScopeType = type;
    }
}
