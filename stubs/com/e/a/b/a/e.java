/*
 * Stand-in for the short name under which the app names Universal Image Loader's ImageScaleType
 * values: no registry serves this name. The values are the served enum's own.
 */
package com.e.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public final class e {
    public static final ImageScaleType EXACTLY_STRETCHED = ImageScaleType.EXACTLY_STRETCHED;
    public static final ImageScaleType IN_SAMPLE_INT = ImageScaleType.IN_SAMPLE_INT;

    private e() {
    }
}
