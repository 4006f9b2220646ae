/*
 * Stand-in for the short name under which the app calls Universal Image Loader's
 * PauseOnScrollListener: no registry serves this name, so it is the served listener, pausing the
 * loader behind com.e.a.b.g_2.
 */
package com.e.a.b.f;

import com.e.a.b.g_2;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

public class c_2 extends PauseOnScrollListener {
    public c_2(g_2 loader, boolean pauseOnScroll, boolean pauseOnFling) {
        super(ImageLoader.getInstance(), pauseOnScroll, pauseOnFling);
    }
}
