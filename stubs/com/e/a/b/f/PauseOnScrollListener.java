/*
 * Stand-in for the plain name PauseOnScrollListener that the app imports from the short package
 * com.e.a.b.f: no registry serves this name. It is the same listener as com.e.a.b.f.c_2.
 */
package com.e.a.b.f;

import com.e.a.b.g_2;

public class PauseOnScrollListener extends c_2 {
    public PauseOnScrollListener(g_2 loader, boolean pauseOnScroll, boolean pauseOnFling) {
        super(loader, pauseOnScroll, pauseOnFling);
    }
}
