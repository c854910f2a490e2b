/*
 * Ties the library's asynchronous form POST request to the base address in the @HttpServer
 * annotation, passing the caller's AsyCallBack straight to AsyPostForm.
 */
package com.lc.fenxiaoshangcheng.base;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.AsyPostForm;
import com.fenrilio.helper.http.note.HttpServer;

@HttpServer("https://shop.example/index.php/interfaces/")
public class BasePostForm<T> extends AsyPostForm<T> {
    public BasePostForm(AsyCallBack<T> asyCallBack) {
        super(asyCallBack);
    }
}
