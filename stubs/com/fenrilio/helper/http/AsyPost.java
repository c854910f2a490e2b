// Stands in for the helper framework (com.fenrilio.helper), written from the app's calls.
package com.fenrilio.helper.http;

import com.fenrilio.helper.http.note.HttpEncoder;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.List;

/** A POST of the parameters as application/x-www-form-urlencoded (not encoded under @HttpEncoder(false)). */
public class AsyPost<T> extends AsyRequest<T> {

    public AsyPost(AsyCallBack<T> callBack) {
        super(callBack);
    }

    @Override
    HttpURLConnection send(String address, List<Object[]> params) throws IOException {
        HttpEncoder encoder = getClass().getAnnotation(HttpEncoder.class);
        byte[] body = form(params, encoder == null || encoder.value()).getBytes(UTF8);
        HttpURLConnection connection = connect(address);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        OutputStream out = connection.getOutputStream();
        out.write(body);
        out.close();
        return connection;
    }
}
