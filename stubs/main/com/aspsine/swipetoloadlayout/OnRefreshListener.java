// Stand-in for com.aspsine:swipetoloadlayout (not served by any registry): the listener a
// SwipeToLoadLayout calls when it starts refreshing.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
