/*
 * Update prompt made through Builder. create() inflates dialog_update, fills in the version,
 * package size and notes from the UpdateInfoBean, and wires two buttons. A button whose text was
 * never set is hidden, and a button with text but no listener shows but does nothing when tapped.
 * A tap only calls the listener with the dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE, so closing
 * the dialog is the listener's job.
 */
package com.cyvolio.mojingou.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.cyvolio.mojingou.R;
import com.cyvolio.mojingou.bean.UpdateInfoBean;

/**
 * 升级对话框：显示新版本号、安装包大小和更新说明，以及调用方给出的两个按钮。
 * 按钮点击只回调监听器，由监听器决定是否 dismiss。
 */
public class UpdateDialog extends Dialog {

    /**
     * Only Builder can construct it, always with the check_update_dialog style.
     */
    private UpdateDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Activity activity;
        private UpdateInfoBean updateInfo;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setUpdateInfo(UpdateInfoBean updateInfo) {
            this.updateInfo = updateInfo;
            return this;
        }

        public Builder setPositiveButton(String positiveText, DialogInterface.OnClickListener listener) {
            this.positiveText = positiveText;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeText, DialogInterface.OnClickListener listener) {
            this.negativeText = negativeText;
            this.negativeListener = listener;
            return this;
        }

        public Dialog create() {
            // setUpdateInfo must be called before create(), because updateInfo is read without a
            // null check.
            final UpdateDialog dialog = new UpdateDialog(activity, R.style.check_update_dialog);
            // The title feature has to be requested before setContentView below.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View layout = View.inflate(activity, R.layout.dialog_update, null);
            ((TextView) layout.findViewById(R.id.textUpdateVersion)).setText(
                    activity.getString(R.string.update_version, updateInfo.getLatestVersion()));
            ((TextView) layout.findViewById(R.id.textUpdateSize)).setText(
                    activity.getString(R.string.update_size, updateInfo.getLatestPackSize()));
            // Notes are joined one per line, so [a, b] becomes "a\nb". With no list, the text view
            // keeps its layout text.
            if (updateInfo.getUpdateInfoList() != null) {
                ((TextView) layout.findViewById(R.id.textUpdateInfo)).setText(
                        TextUtils.join("\n", updateInfo.getUpdateInfoList()));
            }
            setupButton(dialog, layout.findViewById(R.id.btnUpdatePositive), positiveText,
                    positiveListener, DialogInterface.BUTTON_POSITIVE);
            setupButton(dialog, layout.findViewById(R.id.btnUpdateNegative), negativeText,
                    negativeListener, DialogInterface.BUTTON_NEGATIVE);
            dialog.setContentView(layout);
            return dialog;
        }

        private void setupButton(final Dialog dialog, Button button, String text,
                                 final DialogInterface.OnClickListener listener, final int which) {
            // Null text hides the button with GONE so it takes no space; an empty string still
            // shows it.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            if (listener != null) {
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the dialog made in create(), which lets the listener dismiss it.
                        listener.onClick(dialog, which);
                    }
                });
            }
        }
    }
}
