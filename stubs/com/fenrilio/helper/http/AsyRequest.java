// Stands in for the helper framework (com.fenrilio.helper), written from the app's calls.
package com.fenrilio.helper.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.fenrilio.helper.http.note.HttpInlet;
import com.fenrilio.helper.http.note.HttpSecret;
import com.fenrilio.helper.http.note.HttpServer;
import com.fenrilio.helper.secret.SecretAESDESede;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * A request to the shop server, common to AsyGet, AsyPost and AsyPostForm. Its address is the
 * @HttpServer value (or the system property helper.server when set) plus @HttpInlet; its
 * parameters are the public instance fields of the request (null ones left out), taken when
 * execute is called. It runs on a background thread; the reply, a JSON object, goes to parser
 * there, and the callbacks run on the main thread.
 */
public abstract class AsyRequest<T> {
    static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String NETWORK_ERROR = "网络连接失败，请稍后重试";
    private static final Executor EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "helper-http");
            thread.setDaemon(true);
            return thread;
        }
    });

    /** Set by parser; the toast handed to the callbacks of this run. */
    protected String TOAST;
    /** With @HttpSecret on the class, encrypts each parameter value. */
    protected SecretAESDESede SECRET_REQUEST;

    private final AsyCallBack<T> callBack;

    AsyRequest(AsyCallBack<T> callBack) {
        this.callBack = callBack;
    }

    /** Turns the reply into the result handed to onSuccess; null means failure. */
    protected T parser(JSONObject json) throws Exception {
        return null;
    }

    /** The parameter name of element position of the collection field fieldName. */
    protected String fieldKey(String fieldName, int position) {
        return fieldName;
    }

    /** Sends the parameters (name and String or File value, in order) to address; returns the connection to read the reply from. */
    abstract HttpURLConnection send(String address, List<Object[]> params) throws IOException;

    public void execute() {
        execute(null, true, 0, null);
    }

    public void execute(boolean show) {
        execute(null, show, 0, null);
    }

    public void execute(boolean show, int type) {
        execute(null, show, type, null);
    }

    public void execute(Context context) {
        execute(context, true, 0, null);
    }

    public void execute(Context context, boolean show) {
        execute(context, show, 0, null);
    }

    public void execute(Context context, Object o) {
        execute(context, true, 0, o);
    }

    public void execute(Context context, boolean show, int type) {
        execute(context, show, type, null);
    }

    private void execute(Context context, final boolean show, final int type, final Object o) {
        String server = System.getProperty("helper.server");
        final String address = (server != null ? server : getClass().getAnnotation(HttpServer.class).value())
                + getClass().getAnnotation(HttpInlet.class).value();
        final List<Object[]> params = params();
        try {
            callBack.onStart(type);
        } catch (Exception e) {
            Log.e("AsyRequest", address, e);
        }
        if (show) {
            Http.getInstance().open(context);
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                T result = null;
                String toast = null;
                try {
                    JSONObject json = new JSONObject(read(send(address, params)));
                    synchronized (AsyRequest.this) {
                        TOAST = null;
                        try {
                            result = parser(json);
                        } finally {
                            toast = TOAST;
                        }
                    }
                } catch (IOException e) {
                    Log.w("AsyRequest", address, e);
                    toast = NETWORK_ERROR;
                } catch (Exception e) {
                    Log.w("AsyRequest", address, e);
                }
                deliver(show, type, o, result, toast);
            }
        });
    }

    private void deliver(final boolean show, final int type, final Object o, final T result, final String toast) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (show) {
                    Http.getInstance().close();
                }
                try {
                    if (result != null) {
                        callBack.onSuccess(toast, type, o, result);
                    } else {
                        callBack.onFail(toast, type);
                    }
                } catch (Exception e) {
                    Log.e("AsyRequest", "callback", e);
                }
                try {
                    callBack.onEnd(toast, type);
                } catch (Exception e) {
                    Log.e("AsyRequest", "onEnd", e);
                }
            }
        });
    }

    /** The parameters now: public instance fields, collections one entry per element, values as text or File. */
    private List<Object[]> params() {
        boolean secret = SECRET_REQUEST != null && getClass().isAnnotationPresent(HttpSecret.class);
        List<Object[]> params = new ArrayList<>();
        for (Field field : getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            Object value;
            try {
                value = field.get(this);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (value instanceof Collection) {
                int i = 0;
                for (Object element : (Collection<?>) value) {
                    add(params, fieldKey(field.getName(), i++), element, secret);
                }
            } else {
                add(params, field.getName(), value, secret);
            }
        }
        return params;
    }

    private void add(List<Object[]> params, String name, Object value, boolean secret) {
        if (value == null) {
            return;
        }
        if (!(value instanceof File)) {
            value = secret ? SECRET_REQUEST.encrypt(String.valueOf(value)) : String.valueOf(value);
        }
        params.add(new Object[]{name, value});
    }

    static HttpURLConnection connect(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        return connection;
    }

    /** name=value pairs joined by '&', URL-encoded (UTF-8) when encode is true. */
    static String form(List<Object[]> params, boolean encode) {
        StringBuilder form = new StringBuilder();
        for (Object[] param : params) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(encode ? encode((String) param[0]) : param[0]).append('=')
                    .append(encode ? encode((String) param[1]) : param[1]);
        }
        return form.toString();
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
    }

    private static String read(HttpURLConnection connection) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try {
            copy(connection.getInputStream(), body);
        } finally {
            connection.disconnect();
        }
        return new String(body.toByteArray(), UTF8);
    }
}
