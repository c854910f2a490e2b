// Stands in for the helper framework (com.fenrilio.helper), written from the app's calls.
package com.fenrilio.helper.bound;

import android.util.Log;
import android.view.View;

import java.lang.reflect.Field;

/** Sets the @BoundView fields of a host to the views of a view tree. */
public class BoundViewHelper {

    /**
     * For each @BoundView field of host's class and its superclasses (up to the android and java
     * ones), sets it to root's view with that id (null when missing) and, with isClick, makes the
     * host its click listener. Returns root.
     */
    public static View boundView(Object host, View root) {
        for (Class<?> c = host.getClass(); !c.getName().startsWith("android.") && !c.getName().startsWith("java."); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                BoundView bound = field.getAnnotation(BoundView.class);
                if (bound == null) {
                    continue;
                }
                try {
                    View view = root.findViewById(bound.value());
                    field.setAccessible(true);
                    field.set(host, view);
                    if (bound.isClick() && view != null) {
                        view.setOnClickListener((View.OnClickListener) host);
                    }
                } catch (Exception e) {
                    Log.w("BoundViewHelper", field.toString(), e);
                }
            }
        }
        return root;
    }
}
