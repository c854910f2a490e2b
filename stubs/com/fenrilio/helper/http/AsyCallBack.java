// Stands in for the helper framework (com.fenrilio.helper), written from the app's calls.
package com.fenrilio.helper.http;

/**
 * Callbacks of a request, all run on the main thread: onStart when it is sent, then onSuccess
 * (the parser's non-null result) or onFail, then always onEnd. type and o are what the caller
 * passed to execute; toast is the request's TOAST after parsing, or an error text when the
 * request failed.
 */
public class AsyCallBack<T> {

    public void onStart(int type) throws Exception {
    }

    public void onSuccess(String toast, int type, T t) throws Exception {
    }

    public void onSuccess(String toast, int type, Object o, T t) throws Exception {
        onSuccess(toast, type, t);
    }

    public void onFail(String toast, int type) throws Exception {
    }

    public void onEnd(String toast, int type) throws Exception {
    }
}
