/*
 * Stand-in for the short name under which the app calls Universal Image Loader's
 * RoundedBitmapDisplayer: no registry serves this name, so it is the served displayer.
 */
package com.e.a.b.c;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class b_2 extends RoundedBitmapDisplayer {
    public b_2(int cornerRadiusPixels) {
        super(cornerRadiusPixels);
    }
}
