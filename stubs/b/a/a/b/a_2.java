/*
 * Stand-in for the short name under which the app passes greenDAO's DaoConfig: no registry serves
 * this name, so it carries a de.greenrobot.dao.internal.DaoConfig (which reads the DAO's TABLENAME
 * and its "$Properties" class).
 */
package b.a.a.b;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.internal.DaoConfig;

public class a_2 {
    public final DaoConfig config;

    a_2(DaoConfig config) {
        this.config = config;
    }

    public a_2(SQLiteDatabase db, Class<? extends b.a.a.a_2<?, ?>> daoClass) {
        this(new DaoConfig(db, daoClass));
    }

    /** Same as clone(). */
    public a_2 a() {
        return new a_2(config.clone());
    }

    /** Same as initIdentityScope(type). */
    public void a(b.a.a.a.d_2 type) {
        config.initIdentityScope(type.type);
    }
}
