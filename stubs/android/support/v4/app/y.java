/*
 * Stand-in for the short name under which the app extends support-v4's FragmentPagerAdapter: no
 * registry serves this name, so it is the served adapter. a(position) is getItem, b() getCount.
 */
package android.support.v4.app;

public abstract class y extends FragmentPagerAdapter {
    public y(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public abstract Fragment a(int position);

    public abstract int b();

    @Override
    public Fragment getItem(int position) {
        return a(position);
    }

    @Override
    public int getCount() {
        return b();
    }
}
