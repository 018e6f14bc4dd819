package com.cyvolio.mojingou.util;

import android.app.Activity;
import android.app.Dialog;

import com.cyvolio.mojingou.widget.dialog.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Transformers the server calls are composed with.
 */
public class LoadingTransformer {

    /**
     * What every ApiService call composes: the stream passes through unchanged.
     */
    public static <T> ObservableTransformer<T, T> create() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream;
            }
        };
    }

    /**
     * Shows a loading dialog with the given text while the call runs: from subscription until it
     * completes, fails or is disposed.
     */
    public static <T> ObservableTransformer<T, T> loading(final Activity activity, final int textRes) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                final Dialog dialog = LoadingDialog.create(activity, activity.getString(textRes));
                return upstream
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) {
                                dialog.show();
                            }
                        })
                        .doFinally(new Action() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        });
            }
        };
    }
}
