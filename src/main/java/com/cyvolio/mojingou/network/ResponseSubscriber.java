package com.cyvolio.mojingou.network;

import com.cyvolio.tool.utils.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The Observer every server call subscribes with. Screens override onNext to read the result and
 * call super for the rest; a failed call is only logged here.
 */
public class ResponseSubscriber implements Observer<Object> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.logError("request failed: " + e);
    }

    @Override
    public void onComplete() {
    }
}
