/*
 * Stand-in for the short name under which the app throws greenDAO's DaoException: no registry
 * serves this name, so it is a de.greenrobot.dao.DaoException.
 */
package b.a.a;

import de.greenrobot.dao.DaoException;

public class d_2 extends DaoException {
    public d_2(String message) {
        super(message);
    }
}
