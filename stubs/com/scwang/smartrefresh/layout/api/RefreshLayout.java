// Stand-in for SmartRefreshLayout's RefreshLayout interface, handed to the refresh and load-more callbacks.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh();

    void finishRefresh(int delayed);

    void finishLoadMore();

    void setEnableLoadMore(boolean enabled);
}
