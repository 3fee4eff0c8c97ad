/*
 * Marks a field with the class its values are read as; runtime retention lets reflection read b
 * while the program runs.
 */
package com.startapp.android.publish.h;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the class that a field's values are read as.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface e {
    Class b();
}
