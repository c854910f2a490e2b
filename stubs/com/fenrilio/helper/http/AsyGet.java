// Stands in for the helper framework (com.fenrilio.helper), written from the app's calls.
package com.fenrilio.helper.http;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

/** A GET request with the parameters in a URL-encoded query string. */
public class AsyGet<T> extends AsyRequest<T> {

    public AsyGet(AsyCallBack<T> callBack) {
        super(callBack);
    }

    @Override
    HttpURLConnection send(String address, List<Object[]> params) throws IOException {
        return connect(params.isEmpty() ? address : address + "?" + form(params, true));
    }
}
