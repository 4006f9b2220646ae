/*
 * Stand-in for the short name under which the app's main-database master extends greenDAO's
 * AbstractDaoMaster: no registry serves this name. a is the database, c the DAO configurations
 * that a(daoClass) registers (greenDAO's DaoConfig, see b.a.a.b.a_2).
 */
package b.a.a;

import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

public abstract class b_2 {
    protected final SQLiteDatabase a;
    protected final Map<Class<? extends a_2<?, ?>>, b.a.a.b.a_2> c = new HashMap<Class<? extends a_2<?, ?>>, b.a.a.b.a_2>();

    public b_2(SQLiteDatabase db, int schemaVersion) {
        a = db;
    }

    /** Same as registerDaoClass(daoClass). */
    protected void a(Class<? extends a_2<?, ?>> daoClass) {
        c.put(daoClass, new b.a.a.b.a_2(a, daoClass));
    }
}
