/*
 * Builds a title-less dialog from the dialog_simple layout with the check_update_dialog theme. The
 * Builder setters only store values. create() inflates the layout, then fills in or hides the
 * title, the two buttons and the message area, and finally sets the window width to a fraction of
 * the screen width. Each button forwards its click to the stored listener, passing the dialog and
 * BUTTON_POSITIVE or BUTTON_NEGATIVE. The click handlers set up here do not dismiss the dialog, so
 * a listener has to call dismiss itself if the dialog should close. The context given to the
 * Builder must be an Activity, because create() casts it to one to read the display.
 */
package com.cyvolio.mojingou.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvolio.mojingou.R;

/**
 * 自定义对话框
 */
public class SimpleDialog extends Dialog {

    /**
     * Private, so create() is the only way to get an instance, and it always applies the
     * check_update_dialog theme.
     */
    private SimpleDialog(Context context, int theme) {
        super(context, theme);
    }

    @SuppressWarnings("deprecation")
    public static class Builder {
        WindowManager.LayoutParams layoutParams;
        private Context context;
        private String title;
        private String productName;
        private Spanned spannedProductName;
        private String positiveText;
        private String negativeText;
        /**
         * This is a fraction of the display width. The default of 0, meaning never set, is read by
         * create() as 0.74.
         */
        private double widthRatio;
        /**
         * Used only when productName is empty and spannedProductName is null. It then replaces
         * whatever the content container already holds.
         */
        private View contentView;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        Display display;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * A non-empty productName wins over spannedProductName. A null or empty string falls
         * through to the spanned text, then to the content view.
         */
        public Builder setProductName(String productName) {
            this.productName = productName;
            return this;
        }

        public Builder setSpannedProductName(Spanned spannedProductName) {
            this.spannedProductName = spannedProductName;
            return this;
        }

        /**
         * Set the Dialog message from resource
         *
         * @param productName
         * @return
         */
        public Builder setProductNameRes(int productName) {
            // The cast needs a plain string resource. A styled resource comes back as a Spanned
            // and the cast throws ClassCastException.
            this.productName = (String) context.getText(productName);
            return this;
        }

        /**
         * Set the Dialog title from resource
         *
         * @param title
         * @return
         */
        public Builder setTitleRes(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        /**
         * Set the Dialog title from String
         *
         * @param title
         * @return
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Set a custom content view for the Dialog. If a message is set, the
         * contentView is not added to the Dialog...
         *
         * @param v
         * @return
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * Set the positive button resource and it's listener
         *
         * @param positiveButtonText
         * @return
         */
        public Builder setPositiveButton(int positiveButtonText, DialogInterface.OnClickListener listener) {
            // Same cast rule as setProductNameRes. Passing a null text through the String overload
            // hides the button instead.
            this.positiveText = (String) context.getText(positiveButtonText);
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveText = positiveButtonText;
            this.positiveListener = listener;
            return this;
        }

        /**
         * Set the negative button resource and it's listener
         *
         * @param negativeButtonText
         * @return
         */
        public Builder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeText = (String) context.getText(negativeButtonText);
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeText = negativeButtonText;
            this.negativeListener = listener;
            return this;
        }

        /**
         * The order of steps matters. The no-title feature has to be requested before
         * addContentView adds any content, or the window rejects it. The width is set on the
         * window attributes before the dialog is returned.
         */
        public SimpleDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final SimpleDialog dialog = new SimpleDialog(context, R.style.check_update_dialog);
            View layout = inflater.inflate(R.layout.dialog_simple, null);
            // Removes the platform title bar, so only the layout's own title view can show a
            // title.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // set the dialog title
            if (!TextUtils.isEmpty(title)) {
                ((TextView) layout.findViewById(R.id.title)).setText(title);
            } else {
                // A null or empty title collapses the title view, so it takes no space.
                layout.findViewById(R.id.title).setVisibility(View.GONE);
            }
            // set the confirm button
            if (positiveText != null) {
                ((Button) layout.findViewById(R.id.positiveButton)).setText(positiveText);
                // With text but no listener, the button is still shown but gets no click handler
                // here.
                if (positiveListener != null) {
                    layout.findViewById(R.id.positiveButton).setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The listener receives the dialog as its DialogInterface, so
                                    // it can call dismiss() or cancel() on it.
                                    positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }
            } else {
                // if no confirm button just set the visibility to GONE
                layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
            }
            // set the cancel button
            if (negativeText != null) {
                ((Button) layout.findViewById(R.id.negativeButton)).setText(negativeText);
                if (negativeListener != null) {
                    layout.findViewById(R.id.negativeButton).setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                }
            } else {
                // if no cancel button just set the visibility to GONE
                layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
            }
            // set the content message
            if (!TextUtils.isEmpty(productName)) {
                ((TextView) layout.findViewById(R.id.tvproductName)).setText(productName);
            } else if (spannedProductName != null) {
                ((TextView) layout.findViewById(R.id.tvproductName)).setText(spannedProductName);
            } else if (contentView != null) {
                // if no message set
                // add the contentView to the dialog body
                ((LinearLayout) layout.findViewById(R.id.content)).removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.content)).addView(contentView,
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                                ViewGroup.LayoutParams.FILL_PARENT));
            }
            // Throws ClassCastException if the Builder was made with a non-Activity context.
            // getWidth is deprecated, which is what the SuppressWarnings on the Builder covers.
            Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
            // Example: on a 1080-pixel-wide display, a ratio of 0 gives (int)(1080*0.74) = 799,
            // and a ratio of 0.9 gives 972. The int cast truncates the fraction.
            if (widthRatio == 0){
                p.width = (int) (d.getWidth() * 0.74);
            } else {
                p.width = (int) (d.getWidth() * widthRatio);
            }
            // The changed attributes take effect only once they are written back to the window.
            dialog.getWindow().setAttributes(p);     //设置生效
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * Any non-zero value is used as given, and 0 brings back the 0.74 default. No range check
         * is made, so values above 1 make the window wider than the screen.
         */
        public Builder setWidthRatio(double widthRatio) {
            this.widthRatio = widthRatio;
            return this;
        }
    }

}
