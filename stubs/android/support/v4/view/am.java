/*
 * Stand-in for the short name under which the app extends support-v4's PagerAdapter: no registry
 * serves this name, so it is the served adapter. b() is getCount, a(view, object)
 * isViewFromObject, a(container, position) instantiateItem, a(container, position, object)
 * destroyItem.
 */
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class am extends PagerAdapter {
    public abstract int b();

    public abstract boolean a(View view, Object object);

    public abstract Object a(ViewGroup container, int position);

    public abstract void a(ViewGroup container, int position, Object object);

    @Override
    public int getCount() {
        return b();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return a(view, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return a(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        a(container, position, object);
    }
}
