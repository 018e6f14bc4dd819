/*
 * Base for the app's activities. onCreate fixes portrait orientation, inflates the layout from
 * getLayoutId, colors the status bar, binds annotated views and then calls initView. Each
 * lifecycle callback pushes the matching ActivityEvent into a BehaviorSubject, which backs
 * lifecycle, bindUntilEvent and bindToLifecycle so Rx streams can end with the screen. Resume and
 * pause report page views and sessions to analytics under TAG. Destroy unbinds views, resets the
 * input method and hands the activity to the leak watcher.
 */
package com.cyvolio.mojingou.ui.pagebase;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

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
import com.cyvolio.mojingou.widget.dialog.LoadingDialog;
import com.cyvolio.tool.utils.AppUtils;
import com.cyvolio.tool.utils.LogUtil;
import com.cyvolio.tool.utils.ToastUtil;
import com.cyvolio.tool.utils.statusbar.StatusBarUtil;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public abstract class BaseActivity extends AppCompatActivity implements LifecycleProvider<ActivityEvent> {
    /**
     * Holds the runtime subclass name, so each subclass logs and reports analytics pages under its
     * own name.
     */
    protected String TAG = this.getClass().getSimpleName();
    protected BaseActivity mContext = this;
    /**
     * Created on the first showProgressDialog and reused afterwards; dismissProgressDialog does
     * nothing before that.
     */
    private Dialog dlgLoading = null;
    /**
     * Replays the latest event to each new subscriber, so a stream bound mid-lifecycle still sees
     * the current state.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();


    public abstract int getLayoutId();
    public abstract void initView();


    public void logd(String message) {
        LogUtil.logDebugTagged(TAG, message);
    }

    public void logi(String message) {
        LogUtil.logInfoTagged(TAG, message);
    }

    public void loge(String message) {
        LogUtil.logErrorTagged(TAG, message);
    }

    public void logv(String message) {
        LogUtil.logVerboseTagged(TAG, message);
    }


    public void showToast(String message) {
        ToastUtil.show(mContext.getApplicationContext(), message);
    }


    public void showProgressDialog() {
        if (dlgLoading == null) {
            dlgLoading = LoadingDialog.create(mContext, "加载中...");
        }
        dlgLoading.show();
    }

    public void dismissProgressDialog() {
        if (dlgLoading != null) {
            dlgLoading.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        int layoutId;
        // A layout id of 0 skips inflation, status bar coloring and binding, but initView still
        // runs, so such subclasses get no bound views.
        if ((layoutId = getLayoutId()) != 0) {
            setContentView(layoutId);
            StatusBarUtil.setColor(BaseActivity.this, getStatusBarColor());
            ButterKnife.bind(this);
        }
        initView();
    }

    protected int getStatusBarColor() {
        return getResources().getColor(R.color.colorPrimary);
    }

    @Override
    @CallSuper
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }


    //页面显示时调用onResume事件
    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
        AnalyticsHelper.startPage(TAG);
        AnalyticsHelper.onResume(mContext);
    }

    //页面隐藏时调用onPause事件
    @Override
    public void onPause() {
        super.onPause();
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        AnalyticsHelper.endPage(TAG);
        AnalyticsHelper.onPause(mContext);
    }

    @CallSuper
    @Override
    protected void onStop() {
        // STOP is emitted before super.onStop, so bound streams end before the platform stops the
        // activity.
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Views are unbound here, so a subclass that touches bound views in its onDestroy must do
        // so before calling super.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        ButterKnife.unbind(this);
        AppUtils.resetInputMethod(mContext);
        RefWatcher refWatcher = MoJinGouApplication.getRefWatcher(mContext);
        refWatcher.watch(mContext);



    }



    @Override
    @NonNull
    @CheckResult
    public final Observable<ActivityEvent> lifecycle() {
        // hide returns a view that callers cannot cast back to the subject to push events of their
        // own.
        return lifecycleSubject.hide();
    }


    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull final ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }


    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // With RxLifecycle's Android mapping, the stream ends at the event opposite the latest
        // one: bound after RESUME it ends at PAUSE, and bound after CREATE it ends at DESTROY.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

}
