// Stands in for the helper framework (com.fenrilio.helper), written from the app's calls.
package com.fenrilio.helper.app;

/** Marker for callbacks a fragment registers with AppApplication (see AppV4Fragment.setAppCallBack). */
public interface AppCallBack {
}
