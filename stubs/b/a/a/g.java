/*
 * Stand-in for the short name under which the app declares greenDAO's Property: no registry serves
 * this name, so it is a de.greenrobot.dao.Property (and so found by greenDAO's DaoConfig). e_3 is
 * the column name; a/b make the conditions the app queries with.
 */
package b.a.a;

import de.greenrobot.dao.Property;

import java.util.Collection;

public class g extends Property {
    public final String e_3;

    public g(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
        super(ordinal, type, name, primaryKey, columnName);
        e_3 = columnName;
    }

    /** Same as eq(value). */
    public b.a.a.c.g a(Object value) {
        return b.a.a.c.g.of(eq(value));
    }

    /** Same as like(pattern). */
    public b.a.a.c.g a(String pattern) {
        return b.a.a.c.g.of(like(pattern));
    }

    /** Same as in(values). */
    public b.a.a.c.g a(Collection<?> values) {
        return b.a.a.c.g.of(in(values));
    }

    /** Same as notEq(value). */
    public b.a.a.c.g b(Object value) {
        return b.a.a.c.g.of(notEq(value));
    }

    /** Same as notIn(values). */
    public b.a.a.c.g b(Collection<?> values) {
        return b.a.a.c.g.of(notIn(values));
    }
}
