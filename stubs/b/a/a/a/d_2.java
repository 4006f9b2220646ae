/*
 * Stand-in for the short name under which the app names greenDAO's IdentityScopeType: no registry
 * serves this name. Session is the served IdentityScopeType.Session.
 */
package b.a.a.a;

import de.greenrobot.dao.identityscope.IdentityScopeType;

public final class d_2 {
    public static final d_2 Session = new d_2(IdentityScopeType.Session);

    public final IdentityScopeType type;

    private d_2(IdentityScopeType type) {
        this.type = type;
    }
}
