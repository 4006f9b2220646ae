/*
 * The query builder that the app reaches through the short name b.a.a.a_2.g() and then calls by
 * short names (its own name never appears in the app): hands on to greenDAO's
 * de.greenrobot.dao.query.QueryBuilder.
 */
package b.a.a.c;

import de.greenrobot.dao.Property;

import java.util.List;

public class QueryBuilder<T> {
    final de.greenrobot.dao.query.QueryBuilder<T> builder;

    public QueryBuilder(de.greenrobot.dao.query.QueryBuilder<T> builder) {
        this.builder = builder;
    }

    /** Same as where(condition, more). */
    public QueryBuilder<T> a(g condition, g... more) {
        builder.where(condition, more);
        return this;
    }

    /** Same as whereOr(first, second, more). */
    public QueryBuilder<T> a(g first, g second, g... more) {
        builder.whereOr(first, second, more);
        return this;
    }

    /** Same as orderAsc(properties). */
    public QueryBuilder<T> a(Property... properties) {
        builder.orderAsc(properties);
        return this;
    }

    /** Same as orderDesc(properties). */
    public QueryBuilder<T> b(Property... properties) {
        builder.orderDesc(properties);
        return this;
    }

    /** Same as limit(limit). */
    public QueryBuilder<T> a(int limit) {
        builder.limit(limit);
        return this;
    }

    /** Same as list(). */
    public List<T> b() {
        return builder.list();
    }

    /** Same as unique(): the one match, or null. */
    public T c() {
        return builder.unique();
    }
}
