/*
 * Base for fragment-hosting activities, with the same inflate, bind and initView sequence as the
 * plain base activity but without fixing orientation or coloring the status bar. Lifecycle
 * callbacks feed ActivityEvents into a BehaviorSubject that drives the RxLifecycle transformers.
 * Resume and pause report sessions to analytics. Destroy unbinds views, resets the input method
 * and hands the activity to the leak watcher. Back presses are offered to fragments before the
 * default handling.
 */
package com.cyvolio.mojingou.ui.pagebase;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

import com.squareup.leakcanary.RefWatcher;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;
import com.cyvolio.mojingou.MoJinGouApplication;
import com.cyvolio.mojingou.R;
import com.cyvolio.mojingou.util.AnalyticsHelper;
import com.cyvolio.tool.utils.AppUtils;
import com.cyvolio.tool.utils.LogUtil;
import com.cyvolio.tool.utils.ToastUtil;
import com.github.ikidou.fragmentBackHandler.BackHandlerHelper;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * LifecycleProvider is implemented without a type argument, so bindUntilEvent receives an Object
 * and has to cast it.
 */
public abstract class BaseFragmentActivity extends FragmentActivity implements LifecycleProvider {

    protected String logTag = this.getClass().getSimpleName();

    protected Activity activity = this;

    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();


    public abstract int getLayoutId();

    public abstract void initView();


    protected void logd(String message) {
        LogUtil.logDebugTagged(logTag, message);
    }

    protected void logi(String message) {
        LogUtil.logInfoTagged(logTag, message);
    }

    protected void loge(String message) {
        LogUtil.logErrorTagged(logTag, message);
    }

    protected void logv(String message) {
        LogUtil.logVerboseTagged(logTag, message);
    }


    protected void showToast(String message) {
        ToastUtil.show(getApplicationContext(), message);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        int layoutId;
        // A layout id of 0 skips inflation and binding, yet initView is still called.
        if ((layoutId = getLayoutId()) != 0) {
            setContentView(layoutId);
            ButterKnife.bind(this);
        }
        initView();
    }

    protected int getStatusBarColor() {
        return getResources().getColor(R.color.colorPrimary);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
        AnalyticsHelper.onResume(activity);

    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
    }

    @Override
    protected void onPause() {
        // PAUSE is emitted before super.onPause, unlike RESUME, which follows super.onResume, so
        // bound streams end before the platform's pause work.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        AnalyticsHelper.onPause(activity);
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // Views are unbound here, after super.onDestroy; subclasses that touch bound views in
        // onDestroy must do so before calling super.
        super.onDestroy();
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        ButterKnife.unbind(this);

        AppUtils.resetInputMethod(activity);
        RefWatcher refWatcher = MoJinGouApplication.getRefWatcher(activity);
        refWatcher.watch(activity);



    }

    @Override
    @NonNull
    @CheckResult
    public final Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.hide();
    }


    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilActivityEvent(@NonNull final ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    @CheckResult
    public final LifecycleTransformer bindToLifecycle() {
        // Ends each stream at the event opposite the latest one, for example CREATE to DESTROY and
        // RESUME to PAUSE.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    @CallSuper
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @CallSuper
    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // The default back action runs only when the helper reports that no fragment handled the
        // press.
        if (!BackHandlerHelper.handleBackPress(this)) {
            super.onBackPressed();
        }
    }

    @Override
    @NonNull
    @CheckResult
    public LifecycleTransformer bindUntilEvent(@NonNull Object event) {
        // Any event that is not an ActivityEvent fails this cast with a ClassCastException.
        return this.bindUntilActivityEvent((ActivityEvent) event);
    }
}
