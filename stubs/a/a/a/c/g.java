// Stand-in for the ORM's query builder (shortened name a.a.a.c.g), over android.database.sqlite.
package a.a.a.c;

import java.util.ArrayList;
import java.util.List;

import a.a.a.a_2;
import a.a.a.d;
import a.a.a.f;

/**
 * Builds a SELECT (a()) or a DELETE (b()) on one DAO's table from AND-ed conditions. The SELECT
 * gives the table the alias in field d; a caller may write ORDER BY terms into c_3.
 */
public class g<T> {

    /** ORDER BY text without the keywords; null until a caller sets it. */
    public StringBuilder c_3;
    /** The alias the SELECT gives the table. */
    public String d = "T";

    private final a_2<T, ?> dao;
    private final List<i> conditions = new ArrayList<i>();

    private g(a_2<T, ?> dao) {
        this.dao = dao;
    }

    /** A builder for dao's table. */
    public static <T> g<T> a(a_2<T, ?> dao) {
        return new g<T>(dao);
    }

    /** Adds conditions, joined with AND. */
    public g<T> a(i condition, i... more) {
        a(condition.property);
        conditions.add(condition);
        for (i each : more) {
            a(each.property);
            conditions.add(each);
        }
        return this;
    }

    /** Checks that property is one of the DAO's; a.a.a.d if not. */
    public void a(f property) {
        for (f own : dao.config().properties) {
            if (own == property) {
                return;
            }
        }
        throw new d("Property '" + property.c + "' is not part of " + dao.getClass().getName());
    }

    /** The SELECT query: the DAO's columns, the conditions, then ORDER BY c_3 if set. */
    public e<T> a() {
        StringBuilder sql = new StringBuilder(dao.selectSql(d));
        appendWhere(sql, d);
        if (c_3 != null && c_3.length() > 0) {
            sql.append(" ORDER BY ").append(c_3);
        }
        return new e<T>(dao, sql.toString(), values());
    }

    /** The DELETE query on the same conditions (no alias). */
    public b b() {
        StringBuilder sql = new StringBuilder("DELETE FROM \"").append(dao.config().tablename).append('"');
        appendWhere(sql, null);
        return new b(dao, sql.toString(), values());
    }

    private void appendWhere(StringBuilder sql, String alias) {
        for (int n = 0; n < conditions.size(); n++) {
            sql.append(n == 0 ? " WHERE " : " AND ");
            conditions.get(n).appendTo(sql, alias);
        }
    }

    private Object[] values() {
        Object[] values = new Object[conditions.size()];
        for (int n = 0; n < values.length; n++) {
            values[n] = conditions.get(n).value;
        }
        return values;
    }
}
