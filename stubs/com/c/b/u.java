/*
 * Stand-in for the short name under which the app catches zxing's WriterException (a final class,
 * so this is a checked exception of its own): no registry serves this name.
 */
package com.c.b;

public class u extends Exception {
    public u(Throwable cause) {
        super(cause);
    }
}
