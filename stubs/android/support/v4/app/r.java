/*
 * Stand-in for the short name under which the app implements support-v4's
 * FragmentManager.OnBackStackChangedListener: no registry serves this name. a() is
 * onBackStackChanged().
 */
package android.support.v4.app;

public interface r extends FragmentManager.OnBackStackChangedListener {
    void a();

    @Override
    default void onBackStackChanged() {
        a();
    }
}
