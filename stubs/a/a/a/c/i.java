// Stand-in for the ORM's WHERE condition (shortened name a.a.a.c.i): "column = ?" with one
// parameter.
package a.a.a.c;

import a.a.a.f;

/** The condition property = value, made by f.a(value). */
public class i {

    final f property;
    final Object value;

    public i(f property, Object value) {
        this.property = property;
        this.value = value;
    }

    /** Appends alias."COLUMN" = ? (no alias when alias is null). */
    void appendTo(StringBuilder sql, String alias) {
        if (alias != null) {
            sql.append(alias).append('.');
        }
        sql.append('"').append(property.e).append("\" = ?");
    }
}
