/*
 * Stand-in for the short name under which the app's DAOs extend greenDAO's AbstractDao: no
 * registry serves this name, so it is de.greenrobot.dao.AbstractDao (1.3.7). The DAOs fill in the
 * short hooks (a(entity) = getKey, a(entity, rowId) = updateKeyAfterInsert, a(cursor, entity,
 * offset) and d(cursor, offset) = readEntity, a(statement, entity) = bindValues, b(entity) =
 * attachEntity, c(cursor, offset) = readKey); the app calls the short names listed below.
 */
package b.a.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import b.a.a.c.QueryBuilder;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.List;

@SuppressWarnings("unchecked")
public abstract class a_2<T, K> extends AbstractDao<T, K> {

    public a_2(b.a.a.b.a_2 config, AbstractDaoSession session) {
        super(config.config, session);
    }

    public a_2(DaoConfig config, AbstractDaoSession session) {
        super(config, session);
    }

    public abstract Object a(Object entity);

    protected abstract Object a(Object entity, long rowId);

    public abstract void a(Cursor cursor, Object entity, int offset);

    protected abstract void a(SQLiteStatement stmt, Object entity);

    /** Same as AbstractDao.attachEntity(entity); DAOs that set a session on the entity add to it. */
    protected void b(Object entity) {
        super.attachEntity((T) entity);
    }

    public abstract Object c(Cursor cursor, int offset);

    public abstract Object d(Cursor cursor, int offset);

    @Override
    protected K getKey(T entity) {
        return (K) a(entity);
    }

    @Override
    protected K updateKeyAfterInsert(T entity, long rowId) {
        return (K) a(entity, rowId);
    }

    @Override
    protected void readEntity(Cursor cursor, T entity, int offset) {
        a(cursor, entity, offset);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, T entity) {
        a(stmt, entity);
    }

    @Override
    protected void attachEntity(T entity) {
        b(entity);
    }

    @Override
    protected K readKey(Cursor cursor, int offset) {
        return (K) c(cursor, offset);
    }

    @Override
    protected T readEntity(Cursor cursor, int offset) {
        return (T) d(cursor, offset);
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** Same as loadByRowId(rowId). */
    public T a(long rowId) {
        return loadByRowId(rowId);
    }

    /** Same as load(key). */
    public T c(K key) {
        return load(key);
    }

    /** Same as insert(entity): the new row id. */
    public long d(T entity) {
        return insert(entity);
    }

    /** Same as loadAll(). */
    public List<T> e() {
        return loadAll();
    }

    /** Same as insertOrReplace(entity). */
    public long e(T entity) {
        return insertOrReplace(entity);
    }

    /** Same as deleteAll(). */
    public void f() {
        deleteAll();
    }

    /** Same as delete(entity). */
    public void f(T entity) {
        delete(entity);
    }

    /** Same as queryBuilder(). */
    public QueryBuilder<T> g() {
        return new QueryBuilder<T>(queryBuilder());
    }

    /** Same as update(entity). */
    public void i(T entity) {
        update(entity);
    }
}
