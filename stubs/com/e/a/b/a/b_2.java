/*
 * Stand-in for the short name under which the app receives Universal Image Loader's FailReason:
 * no registry serves this name. It carries the served reason; com.e.a.b.f.d_2 makes it.
 */
package com.e.a.b.a;

import com.nostra13.universalimageloader.core.assist.FailReason;

public class b_2 {
    final FailReason reason;

    b_2(FailReason reason) {
        this.reason = reason;
    }
}
