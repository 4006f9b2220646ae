/*
 * Stand-in for the short name under which the app implements support-v4's
 * ViewPager.OnPageChangeListener: no registry serves this name. a(position, offset, pixels) is
 * onPageScrolled, a(position) onPageSelected, b(state) onPageScrollStateChanged.
 */
package android.support.v4.view;

public interface bv extends ViewPager.OnPageChangeListener {
    /** Implementers that override onPageScrolled itself leave this empty. */
    default void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    void a(int position);

    void b(int state);

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        a(position, positionOffset, positionOffsetPixels);
    }

    @Override
    default void onPageSelected(int position) {
        a(position);
    }

    @Override
    default void onPageScrollStateChanged(int state) {
        b(state);
    }
}
