/*
 * Stand-in for the short name under which the app extends support-v4's FragmentActivity: no
 * registry serves this name, so it is the served FragmentActivity. Its fragment manager, under
 * the plain name getSupportFragmentManager() and the short e(), is android.support.v4.app.q, the
 * served manager with the short names beside the plain ones.
 */
package android.support.v4.app;

public class k extends FragmentActivity {
    private q fragmentManager;

    @Override
    public q getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new q(super.getSupportFragmentManager());
        }
        return fragmentManager;
    }

    /** Same as getSupportFragmentManager(). */
    public q e() {
        return getSupportFragmentManager();
    }
}
