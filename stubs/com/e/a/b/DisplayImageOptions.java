/*
 * Stand-in for the plain name DisplayImageOptions that the app imports from the short package
 * com.e.a.b: no registry serves this name. It is the same options as com.e.a.b.d_2, and its
 * Builder the same builder as com.e.a.b.f_2, with imageScaleType/build beside the short names.
 */
package com.e.a.b;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class DisplayImageOptions extends d_2 {
    DisplayImageOptions(com.nostra13.universalimageloader.core.DisplayImageOptions options) {
        super(options);
    }

    public static class Builder extends f_2 {
        @Override
        public Builder a(int resId) {
            super.a(resId);
            return this;
        }

        @Override
        public Builder b(int resId) {
            super.b(resId);
            return this;
        }

        @Override
        public Builder c(int resId) {
            super.c(resId);
            return this;
        }

        @Override
        public Builder b(boolean cache) {
            super.b(cache);
            return this;
        }

        @Override
        public Builder c(boolean cache) {
            super.c(cache);
            return this;
        }

        @Override
        public Builder d(boolean consider) {
            super.d(consider);
            return this;
        }

        public Builder imageScaleType(ImageScaleType type) {
            super.a(type);
            return this;
        }

        public DisplayImageOptions build() {
            return new DisplayImageOptions(builder.build());
        }
    }
}
