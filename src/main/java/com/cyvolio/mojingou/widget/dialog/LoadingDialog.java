/*
 * Builds, but does not show, a title-less dialog whose content is the dialog_loading layout
 * carrying the given text. The caller shows and dismisses it, as LoadingTransformer does around a
 * call.
 */
package com.cyvolio.mojingou.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cyvolio.mojingou.R;

/**
 * 加载对话框：转圈加上一行文字，点击外部不消失。
 */
public class LoadingDialog {

    public static Dialog create(Context context, String text) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View layout = View.inflate(context, R.layout.dialog_loading, null);
        ((TextView) layout.findViewById(R.id.loadingText)).setText(text);
        dialog.setContentView(layout);
        // The transparent window background leaves only the layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
