/*
 * First step of password recovery: the user enters a phone number, asks the server for an SMS
 * code, then submits the phone and code for verification. requestSmsCode sends the code request,
 * and on a "200" reply startCountdown disables the get-code text for sixty seconds. submitPhone
 * saves the phone in AppPrefs and, once the server accepts the code, opens FoundPassword2Activity
 * with that code so the user can set a new password. Every network and timer subscription ends on
 * the activity's DESTROY event, and a result of 21 from step two is passed back to the caller.
 */
package com.cyvolio.mojingou.ui.page.login;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.cyvolio.mojingou.R;
import com.cyvolio.mojingou.network.ApiService;
import com.cyvolio.mojingou.network.PostParaMap;
import com.cyvolio.mojingou.network.ResponseSubscriber;
import com.cyvolio.mojingou.session.AppPrefs;
import com.cyvolio.mojingou.ui.pagebase.BaseSwipeActivity;
import com.cyvolio.mojingou.util.AnalyticsHelper;
import com.cyvolio.mojingou.util.CacheStore;
import com.cyvolio.mojingou.util.CrashReporter;
import com.cyvolio.mojingou.widget.groupview.TitleBar;
import com.cyvolio.mojingou.widget.textview.RoundButton;
import com.cyvolio.tool.utils.TextUtil;
import com.cyvolio.tool.utils.ToastUtil;
import com.cyvolio.tool.utils.ValidationUtil;
import com.evvozo.gold.vo.proto.SendSMS;
import com.evvozo.gold.vo.proto.VerifySMSCode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class FoundPassword1Activity extends BaseSwipeActivity {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.editPhoneNumber)
    EditText editPhoneNumber;
    @Bind(R.id.editVerificationCode)
    EditText editVerificationCode;
    @Bind(R.id.btnSubmitPhone)
    RoundButton btnSubmitPhone;
    /**
     * Serves both as the get-code button and as the countdown label; startCountdown rewrites its
     * text and enabled state.
     */
    @Bind(R.id.textGetVerificationCode)
    TextView textGetVerificationCode;

    public static Intent createIntent(Context context) {
        return new Intent(context, FoundPassword1Activity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_register1;
    }

    /**
     * Prefills the last stored phone with the cursor placed at its end, and caps the input length
     * with a filter that shows a toast when it truncates.
     */
    @Override
    public void initView() {
        titleBar.setTitleBarText("找回密码");
        String phone = AppPrefs.getUserPhone();
        if (!TextUtils.isEmpty(phone)) {
            editPhoneNumber.setText(phone);
            editPhoneNumber.setSelection(phone.length());
        }
        // setFilters replaces any filters the EditText had from the layout, so this length filter
        // is the only one active.
        editPhoneNumber.setFilters(new InputFilter[]{new TextUtil.LengthFilter(TextUtil.MAX_LENGTH, new TextUtil.LengthFilter.TruncateListener() {
            @Override
            public void onTruncate() {
                ToastUtil.show(mContext, getString(R.string.text_over_length));
            }
        })});
        AnalyticsHelper.recordEvent(mContext, "enterRegister");

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.textGetVerificationCode, R.id.btnSubmitPhone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textGetVerificationCode:
                requestSmsCode();
                break;
            case R.id.btnSubmitPhone:
                submitPhone();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run phone first, then code, and each failure shows a toast and returns, so no request
     * goes out with a malformed value.
     */
    private void submitPhone() {
        final String mobile = editPhoneNumber.getText().toString();
        if (!ValidationUtil.isValidPhone(mobile)) {
            showToast("手机号码不正确,请重新输入");
            return;
        }
        final String code = editVerificationCode.getText().toString();
        if (!ValidationUtil.isValidSmsCode(code)) {
            showToast("验证码格式不正确,请重新输入");
            return;
        }

        // Saved before the server replies because FoundPassword2Activity sends
        // AppPrefs.getUserPhone() as the mobile; the phone stays stored even if verification
        // fails.
        AppPrefs.setUserPhone(mobile);

        AnalyticsHelper.recordEvent(mContext, "register");
        PostParaMap paraMap = new PostParaMap();
        paraMap.put("mobile", mobile);
        paraMap.put("code", code);
        ApiService.getInstance()
                .verifySmsCode(paraMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void onNext(Object object) {
                        handleVerifyResult((VerifySMSCode.VerifySMSCodeResult) object);
                    }

                    private void handleVerifyResult(VerifySMSCode.VerifySMSCodeResult result) {
                        if ("200".equals(result.getCode())) {
                            // The code is read again from the field and carried in the intent;
                            // request code 0 is what onActivityResult checks when step two
                            // returns.
                            String code = editVerificationCode.getText().toString();
                            startActivityForResult(FoundPassword2Activity.createIntent(mContext, code), 0);
                        } else {
                            // Any code other than "200" goes to CrashReporter under scene 44046,
                            // along with the server's code and message.
                            CrashReporter.reportNetworkError(44046, result.getCode(), result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        CrashReporter.reportExceptionWithScene(e, 44046);
                    }
                });
    }

    /**
     * Only the phone is validated before a code is requested, and smsType is sent as "2".
     */
    private void requestSmsCode() {

        String mobile = editPhoneNumber.getText().toString();
        if (!ValidationUtil.isValidPhone(mobile)) {
            showToast("手机号码不正确,请重新输入");
            return;
        }
        PostParaMap paraMap = new PostParaMap();
        paraMap.put("mobile", mobile);
        paraMap.put("smsType", "2");

        AnalyticsHelper.recordEvent(mContext, "verifySMSCode");
        ApiService.getInstance()
                .sendSms(paraMap)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void onNext(Object object) {
                        handleSendResult((SendSMS.SendSMSResult) object);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showToast("请求验证码失败");
                        CrashReporter.reportExceptionWithScene(e, 44497);
                    }

                    private void handleSendResult(SendSMS.SendSMSResult result) {
                        // Logs the reply whatever its code, then starts the countdown only on
                        // "200", so a refused request leaves the button usable.
                        CacheStore.logProtoMessage(result);
                        if ("200".equals(result.getCode())) {
                            startCountdown();
                        } else {
                            CrashReporter.reportNetworkError(44497, result.getCode(), result.getMsg());
                        }
                    }
                });
    }

    /**
     * interval(0, 1s) emits 0, 1, 2, ... on the main thread, the first value at once, and take(60)
     * stops after sixty values. handleCountdown shows 60 minus the tick: tick 0 gives "60s" and
     * tick 59 gives "1s". onComplete then re-enables the text and restores its label. Running on
     * the main thread lets the callbacks touch the TextView directly.
     */
    private void startCountdown() {
        Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(60)
                .compose(this.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleCountdown((Long) o);
                    }

                    private void handleCountdown(@NonNull Long second) {
                        // Disabling on every tick keeps the user from requesting another code
                        // while the countdown runs.
                        textGetVerificationCode.setEnabled(false);
                        textGetVerificationCode.setText((60 - second) + "s");
                    }

                    // Restores the label the same way onComplete does, so an interrupted countdown
                    // does not leave the button disabled.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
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

    /**
     * Request code 0 matches the start in submitPhone, and 21 is the result FoundPassword2Activity
     * sets after a successful reset.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Password was reset in the next step: pass the result on to the login screen
        if (requestCode == 0 && resultCode == 21) {
            setResult(21);
            finish();
        }
    }
}
