/*
 * Stand-in for the short name under which the app calls Universal Image Loader's
 * DisplayImageOptions: no registry serves this name. It carries the served options that
 * com.e.a.b.f_2 builds; com.e.a.b.g_2 hands them on.
 */
package com.e.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class d_2 {
    final DisplayImageOptions options;

    d_2(DisplayImageOptions options) {
        this.options = options;
    }
}
