/*
 * Stand-in for the short name under which the app marks model fields like Gson's @Expose: no
 * registry serves this name. a is the serialize flag. Builders made by com.c.a.r read it.
 */
package com.c.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface a_2 {
    boolean a() default true;
}
