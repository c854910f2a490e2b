/*
 * Ties the library's asynchronous POST request to the base address in the @HttpServer annotation,
 * passing the caller's AsyCallBack straight to AsyPost.
 */
package com.lc.fenxiaoshangcheng.base;

import com.fenrilio.helper.http.AsyCallBack;
import com.fenrilio.helper.http.AsyPost;
import com.fenrilio.helper.http.note.HttpServer;

@HttpServer("https://shop.example/index.php/interfaces/")
public class BasePost<T> extends AsyPost<T> {
    public BasePost(AsyCallBack<T> asyCallBack) {
        super(asyCallBack);
    }
}
