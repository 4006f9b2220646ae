/*
 * Stand-in for the plain name ImageScaleType that the app imports from the short package
 * com.e.a.b.a: no registry serves this name. The value is the served enum's own.
 */
package com.e.a.b.a;

public final class ImageScaleType {
    public static final com.nostra13.universalimageloader.core.assist.ImageScaleType IN_SAMPLE_INT =
            com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_INT;

    private ImageScaleType() {
    }
}
