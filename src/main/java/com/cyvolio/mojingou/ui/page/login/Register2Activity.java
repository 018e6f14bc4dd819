/*
 * Second registration step: the user types a password twice, and the phone and SMS code carried
 * over from Register1Activity are sent with an MD5 hash of the password to the register endpoint.
 * On a "200" response the returned data is stored as the token and the activity finishes with
 * result 20, which Register1Activity forwards to its own caller. Other responses only show the
 * server message and leave the user here to retry.
 */
package com.cyvolio.mojingou.ui.page.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.cyvolio.mojingou.R;
import com.cyvolio.mojingou.session.AppPrefs;
import com.cyvolio.mojingou.util.AnalyticsHelper;
import com.cyvolio.mojingou.util.CacheStore;
import com.cyvolio.mojingou.network.ApiService;
import com.cyvolio.mojingou.network.PostParaMap;
import com.cyvolio.mojingou.network.ResponseSubscriber;
import com.cyvolio.mojingou.ui.pagebase.BaseSwipeFragmentActivity;
import com.cyvolio.mojingou.widget.groupview.TitleBar;
import com.cyvolio.tool.utils.AppUtils;
import com.cyvolio.tool.utils.Md5Util;
import com.cyvolio.tool.utils.ValidationUtil;
import com.evvozo.gold.vo.proto.Basic;

/**
 * 第二步输入密码等信息
 */

public class Register2Activity extends BaseSwipeFragmentActivity {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.editPasswrod1)
    EditText editPasswrod1;
    @Bind(R.id.editPasswrod2)
    EditText editPasswrod2;

    /**
     * The keys "code" and "phoneNumber" must match the ones submitRegister reads back.
     */
    public static Intent newIntent(Context from, String code, String phone) {
        Intent intent = new Intent(from, Register2Activity.class);
        intent.putExtra("code", code);
        intent.putExtra("phoneNumber", phone);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_register2;
    }

    @Override
    public void initView() {
        setupBackButton();
    }

    /**
     * onBackPressed runs only when AppUtils.isRepeatedClick returns false for the tap on the title
     * bar's back control.
     */
    private void setupBackButton() {
        titleBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppUtils.isRepeatedClick()) {
                    onBackPressed();
                }
            }
        });
    }

    @OnClick(R.id.btnRegister)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnRegister:
                submitRegister();
                break;
        }
    }

    /**
     * Format is checked before equality, so a password that fails ValidationUtil is reported even
     * if both fields match.
     */
    private void submitRegister() {
        final String password1 = editPasswrod1.getText().toString();
        final String password2 = editPasswrod2.getText().toString();
        if (!ValidationUtil.isValidPassword(password1)) {
            showToast("请输入6到15位数字和字母组合密码！");
            return;
        }

        if (!password1.equals(password2)) {
            showToast("密码1和密码2不相同！");
            return;
        }
        // Both values come from the intent built by newIntent, not from any field on this screen.
        String code = getIntent().getStringExtra("code");
        String phone = getIntent().getStringExtra("phoneNumber");

        if (!ValidationUtil.isValidSmsCode(code)) {
            showToast("短信验证码格式错误");
        }
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号码为空");
            return;
        }

        PostParaMap params = new PostParaMap();
        params.put("mobile", phone);
        // Only the MD5 hash of the password goes into params; the typed text itself is not sent.
        params.put("password", Md5Util.md5(password1));
        params.put("channelId", AppPrefs.getChannelId());
        params.put("code", code);
        AnalyticsHelper.recordEvent(activity, "verifySMSCode");

        ApiService.getInstance().register(params)
                .compose(bindUntilActivityEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseSubscriber() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showToast("请求验证码失败");
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((Basic.BasicResult) o);
                    }

                    public void handleResult(Basic.BasicResult result) {
                        CacheStore.logProtoMessage(result);
                        if ("200".equals(result.getCode())) {
                            // The response data is saved as the token through AppPrefs before the
                            // screen closes.
                            AppPrefs.setToken(result.getData());
                            // Result 20 is what Register1Activity.onActivityResult waits for.
                            setResult(20);
                            finish();
                        } else {
                            showToast(result.getMsg());
                        }
                    }

                });

    }
}
