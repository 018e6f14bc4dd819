/*
 * First step of registering or binding a phone: the user enters a number, requests an SMS code,
 * and submits the number with the code for checking. requestVerificationCode sends the number and
 * the smsType taken from the launching intent, and on success starts a 60-tick countdown that
 * keeps the get-code text disabled. submitPhone has the server verify the code and on success
 * opens Register2Activity with phone and code under request code 0. When that screen returns
 * result 20, this activity passes 20 to its own caller and closes. Network and countdown
 * subscriptions are disposed when the activity is destroyed.
 */
package com.cyvolio.mojingou.ui.page.login;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.cyvolio.mojingou.R;
import com.cyvolio.mojingou.session.AppPrefs;
import com.cyvolio.mojingou.util.AnalyticsHelper;
import com.cyvolio.mojingou.util.CacheStore;
import com.cyvolio.mojingou.util.CrashReporter;
import com.cyvolio.mojingou.network.ApiService;
import com.cyvolio.mojingou.network.PostParaMap;
import com.cyvolio.mojingou.network.ResponseSubscriber;
import com.cyvolio.mojingou.ui.pagebase.BaseSwipeActivity;
import com.cyvolio.mojingou.widget.groupview.TitleBar;
import com.cyvolio.mojingou.widget.textview.RoundButton;
import com.cyvolio.tool.utils.TextUtil;
import com.cyvolio.tool.utils.ToastUtil;
import com.cyvolio.tool.utils.ValidationUtil;
import com.evvozo.gold.vo.proto.SendSMS;
import com.evvozo.gold.vo.proto.VerifySMSCode;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * 第一步请求验证码
 */

public class Register1Activity extends BaseSwipeActivity {

    /**
     * Holds "0" for registration or "1" for binding a phone; it is sent with the code request and
     * picks the title and button texts.
     */
    String smsType = "0";

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.editPhoneNumber)
    EditText editPhoneNumber;
    @Bind(R.id.btnSubmitPhone)
    RoundButton btnSubmitPhone;
    @Bind(R.id.textGetVerificationCode)
    TextView textGetVerificationCode;
    @Bind(R.id.editVerificationCode)
    EditText editVerificationCode;

    /**
     * Callers choose the mode here; initView reads it back under the same "smsType" key.
     */
    public static Intent newIntent(Context from, String smsType) {
        Intent intent = new Intent(from, Register1Activity.class);
        intent.putExtra("smsType", smsType);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_register1;
    }

    @Override
    public void initView() {
        // Replaces the default; if the extra is absent Android returns null, so neither title
        // branch below matches and null is what the code request sends as smsType.
        smsType = getIntent().getStringExtra("smsType");
        // A stored phone number is prefilled with the cursor at its end so typing continues after
        // it.
        String phone = AppPrefs.getUserPhone();
        if(!TextUtils.isEmpty(phone)) {
            editPhoneNumber.setText(phone);
            editPhoneNumber.setSelection(phone.length());
        }
        //设置当电话输入11位的时，再次输入无效
        editPhoneNumber.setFilters(new InputFilter[]{new TextUtil.LengthFilter(TextUtil.MAX_LENGTH, new TextUtil.LengthFilter.TruncateListener() {
            // The length filter calls onTruncate when an edit would exceed TextUtil.MAX_LENGTH,
            // and the user is shown a too-long message.
            @Override
            public void onTruncate() {
                ToastUtil.show(mContext, getString(R.string.text_over_length));
            }
        })
        });

        AnalyticsHelper.recordEvent(mContext, "enterRegister");

        //smsType：0注册；1绑定手机号
        if ("0".equals(smsType)) {
            // Only "0" and "1" change the texts; any other value keeps whatever the layout sets.
            titleBar.setTitleBarText("注册");
            btnSubmitPhone.setText("下一步");
        } else if ("1".equals(smsType)) {
            titleBar.setTitleBarText("绑定手机号");
            btnSubmitPhone.setText("立即绑定");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Both ids are wired by Register1Activity$$ViewBinder with debounced listeners; the switch
     * picks the action by view id.
     */
    @OnClick({R.id.textGetVerificationCode, R.id.btnSubmitPhone})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textGetVerificationCode:
                requestVerificationCode();
                break;
            case R.id.btnSubmitPhone:
                submitPhone();
                break;
        }
    }

    /**
     * The phone is checked before the code, so a bad phone is reported even when the code is also
     * wrong; the request is sent only when both pass.
     */
    private void submitPhone() {
        final String phone = editPhoneNumber.getText().toString();
        if (!ValidationUtil.isValidPhone(phone)) {
            showToast("手机号码不正确,请重新输入");
            return;
        }
        final String code = editVerificationCode.getText().toString();
        if (!ValidationUtil.isValidSmsCode(code)) {
            showToast("验证码格式不正确,请重新输入");
            return;
        }
        AnalyticsHelper.recordEvent(mContext, "register");
        PostParaMap params = new PostParaMap();
        params.put("mobile", phone);
        params.put("code", code);
        ApiService.getInstance().verifySmsCode(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The cast relies on verifySmsCode emitting
                        // VerifySMSCode.VerifySMSCodeResult objects.
                        handleResult((VerifySMSCode.VerifySMSCodeResult) o);
                    }

                    public void handleResult(VerifySMSCode.VerifySMSCodeResult result) {
                        CacheStore.logProtoMessage(result);
                        // A "200" code string means the code was accepted; code and phone are
                        // passed on because the next step sends them again with the password.
                        if ("200".equals(result.getCode())) {
                            Intent intent = Register2Activity.newIntent(mContext, code, phone);
                            // Request code 0 is the value onActivityResult checks for.
                            startActivityForResult(intent, 0);
                        } else {
                            // Any other code shows the server message and reports code and message
                            // under the same scene number onError uses.
                            showToast(result.getMsg());
                            CrashReporter.reportNetworkError(44343,result.getCode(),result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's own error handling runs before the exception is
                        // reported.
                        super.onError(e);
                        CrashReporter.reportExceptionWithScene(e,44343);
                    }
                });
    }

    /**
     * Only the phone is validated here; the code field is not read.
     */
    private void requestVerificationCode() {
        String phone = editPhoneNumber.getText().toString();
        if (!ValidationUtil.isValidPhone(phone)) {
            showToast("手机号码不正确,请重新输入");
            return;
        }

        PostParaMap params = new PostParaMap();
        params.put("mobile", phone);
        params.put("smsType", smsType);
        AnalyticsHelper.recordEvent(mContext, "verifySMSCode");
        ApiService.getInstance().sendSms(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DisposableObserver() {

                    @Override
                    public void onNext(Object o) {
                        handleResult((SendSMS.SendSMSResult) o);
                    }

                    // A plain DisposableObserver is used, so failures are handled only here:
                    // reported, then shown as a toast.
                    @Override
                    public void onError(Throwable e) {
                        CrashReporter.reportExceptionWithScene(e,44497);
                        showToast("请求验证码失败");
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResult(SendSMS.SendSMSResult result) {
                        CacheStore.logProtoMessage(result);
                        // The countdown starts only once the server confirms with "200"; on any
                        // other code the get-code text stays enabled so the user can ask again.
                        if ("200".equals(result.getCode())) {
                            startCountdown();
                        } else {
                            CrashReporter.reportNetworkError(44497,result.getCode(),result.getMsg());
                            showToast(result.getMsg());
                        }
                    }
                });

    }

    // 每秒计数一次共60次，倒计时期间禁用获取验证码按钮
    private void startCountdown(){
        // interval emits at once and then every second; take(60) stops after ticks 0 through 59,
        // after which onComplete runs.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(60L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseSubscriber(){

                    @Override
                    public void onNext(Object o) {
                        handleTick((Long) o);
                    }

                    public void handleTick(Long second) {
                        // Tick 0 shows "60s" and tick 59 shows "1s"; disabling on every tick keeps
                        // the text disabled for the whole countdown.
                        textGetVerificationCode.setText((60 - second) + "s");
                        textGetVerificationCode.setEnabled(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // An error resets and re-enables the text just as completion does.
                        textGetVerificationCode.setEnabled(true);
                        textGetVerificationCode.setText("获取验证码");
                    }

                    @Override
                    public void onComplete() {
                        textGetVerificationCode.setEnabled(true);
                        textGetVerificationCode.setText("获取验证码");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 20 is the result Register2Activity sets after a successful registration; forwarding it
        // lets the screen that opened this one see the same result, while any other result leaves
        // this screen open.
        if (requestCode == 0 && resultCode == 20) {
            //返回成功
            setResult(20);
            finish();
        }
    }
}
