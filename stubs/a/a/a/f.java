// Stand-in for the ORM's entity property (shortened name a.a.a.f): one column of a DAO's table,
// declared in the DAO's nested Properties class.
package a.a.a;

import a.a.a.c.i;

/** A column: its ordinal (cursor index), Java type, field name, key flag and column name. */
public class f {

    /** Ordinal: the column's index in the DAO's SELECT and (plus one) its bind position. */
    public final int a;
    /** Java type of the field. */
    public final Class<?> b;
    /** Field name in the entity. */
    public final String c;
    /** True for the primary-key column. */
    public final boolean d;
    /** Column name in the table. */
    public final String e;

    public f(int ordinal, Class<?> type, String name, boolean pk, String column) {
        this.a = ordinal;
        this.b = type;
        this.c = name;
        this.d = pk;
        this.e = column;
    }

    /** The condition "column = ?" with value as its parameter. */
    public i a(Object value) {
        return new i(this, value);
    }
}
