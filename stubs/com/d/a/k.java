/*
 * Stand-in for the short name under which the app calls NineOldAndroids' ObjectAnimator: no
 * registry serves this name, so it hands on to the platform's android.animation.ObjectAnimator.
 */
package com.d.a;

import android.animation.ObjectAnimator;

public class k {
    final ObjectAnimator animator;

    k(ObjectAnimator animator) {
        this.animator = animator;
    }

    /** Same as ObjectAnimator.ofFloat(target, propertyName, values). */
    public static k a(Object target, String propertyName, float[] values) {
        return new k(ObjectAnimator.ofFloat(target, propertyName, values));
    }

    /** Same as setDuration(duration). */
    public k b(long duration) {
        animator.setDuration(duration);
        return this;
    }

    /** Same as setStartDelay(delay). */
    public void e(long delay) {
        animator.setStartDelay(delay);
    }

    /** Same as start(). */
    public void a() {
        animator.start();
    }
}
