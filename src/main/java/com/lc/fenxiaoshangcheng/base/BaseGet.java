/*
 * Ties the library's asynchronous GET request to the base address in the @HttpServer annotation,
 * passing the caller's AsyCallBack straight to AsyGet.
 */
package com.lc.fenxiaoshangcheng.base;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.AsyGet;
import com.fenrilio.helper.http.note.HttpServer;

@HttpServer("https://shop.example/index.php/interfaces/")
public class BaseGet<T> extends AsyGet<T> {
    public BaseGet(AsyCallBack<T> asyCallBack) {
        super(asyCallBack);
    }
}
