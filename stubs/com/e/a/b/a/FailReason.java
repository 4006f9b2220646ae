/*
 * Stand-in for the plain name FailReason that the app imports from the short package
 * com.e.a.b.a: no registry serves this name. It is the same reason as com.e.a.b.a.b_2.
 */
package com.e.a.b.a;

public class FailReason extends b_2 {
    public FailReason(com.nostra13.universalimageloader.core.assist.FailReason reason) {
        super(reason);
    }
}
