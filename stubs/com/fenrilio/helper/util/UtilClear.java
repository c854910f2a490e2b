// Stands in for the helper framework (com.fenrilio.helper), written from the app's calls.
package com.fenrilio.helper.util;

import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Releases the views a detached fragment (or other host) still holds. */
public class UtilClear {

    /** Sets the non-static View fields of target's class and its app superclasses to null. */
    public static void clear(Object target) {
        for (Class<?> c = target.getClass(); !c.getName().startsWith("android.") && !c.getName().startsWith("java."); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (View.class.isAssignableFrom(field.getType()) && !Modifier.isStatic(field.getModifiers())) {
                    try {
                        field.setAccessible(true);
                        field.set(target, null);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
