package com.lc.fenxiaoshangcheng.util;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A plain GET of a whole URL (outside the shop server) off the main thread. The body comes back on
 * the main thread; "" when the request fails, so the caller always hears back.
 */
public class HttpUtil extends AsyncTask<String, Void, String> {
    private CallBack callBack;

    public HttpUtil(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected String doInBackground(String... urls) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            try {
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                in.close();
                return out.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    protected void onPostExecute(String response) {
        callBack.onResponse(response);
    }

    public interface CallBack {
        void onResponse(String response);
    }
}
