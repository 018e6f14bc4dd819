/*
 * Callback for an item click with its position, id, item and view.
 */
package com.cyvolio.mojingou.listener;

import android.view.View;

public interface ItemClickListener<T> {

    void onItemClick(int position, int id, T t, View view);
}
