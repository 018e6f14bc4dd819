// Stand-in for com.aspsine:swipetoloadlayout (not served by any registry): the listener a
// SwipeToLoadLayout calls when it starts loading more.
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
