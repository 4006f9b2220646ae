/*
 * Stand-in for the short name under which the app's main-database session extends greenDAO's
 * AbstractDaoSession: no registry serves this name, so it is de.greenrobot.dao.AbstractDaoSession.
 */
package b.a.a;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoSession;

public class c_2 extends AbstractDaoSession {
    public c_2(SQLiteDatabase db) {
        super(db);
    }

    /** Same as registerDao(entityClass, dao). */
    protected <T> void a(Class<T> entityClass, a_2<T, ?> dao) {
        registerDao(entityClass, dao);
    }
}
