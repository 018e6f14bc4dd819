/*
 * Callback for an item long-press with its position, id, item and view.
 */
package com.cyvolio.mojingou.listener;

import android.view.View;

public interface ItemLongClickListener<T> {
    void onItemLongClick(int position, int id, T t, View view);
}
