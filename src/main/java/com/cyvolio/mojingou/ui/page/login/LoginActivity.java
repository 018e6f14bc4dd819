/*
 * Login screen and starting point for the other account flows. submitLogin validates the phone and
 * password, then sends the MD5 of the password along with the stored channel id. On a "200" reply
 * it marks the session logged in, stores the returned data as the token and finishes with result
 * 10. The register, XunLei fallback and find-password screens start with request code 0, and
 * onActivityResult tells them apart by result code.
 */
package com.cyvolio.mojingou.ui.page.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.cyvolio.mojingou.R;
import com.cyvolio.mojingou.event.EventPoster;
import com.cyvolio.mojingou.network.ApiService;
import com.cyvolio.mojingou.network.PostParaMap;
import com.cyvolio.mojingou.network.ResponseSubscriber;
import com.cyvolio.mojingou.session.AppPrefs;
import com.cyvolio.mojingou.session.SessionManager;
import com.cyvolio.mojingou.ui.pagebase.BaseSwipeFragmentActivity;
import com.cyvolio.mojingou.util.AnalyticsHelper;
import com.cyvolio.mojingou.util.CacheStore;
import com.cyvolio.mojingou.util.CrashReporter;
import com.cyvolio.mojingou.widget.groupview.TitleBar;
import com.cyvolio.tool.utils.AppUtils;
import com.cyvolio.tool.utils.Md5Util;
import com.cyvolio.tool.utils.ValidationUtil;
import com.evvozo.gold.vo.proto.Basic;

public class LoginActivity extends BaseSwipeFragmentActivity {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.editPhoneNumber)
    EditText editPhoneNumber;
    @Bind(R.id.editPassword)
    EditText editPassword;

    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        initTitleBar();
    }

    /**
     * The back arrow calls onBackPressed only when AppUtils.isRepeatedClick does not flag the tap.
     */
    private void initTitleBar() {
        titleBar.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppUtils.isRepeatedClick()) {
                    onBackPressed();
                }
            }
        });
    }

    @OnClick({R.id.btnLogin, R.id.btnXunLeiLogin, R.id.btnFindPassword, R.id.btnGoToRegister})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                submitLogin();
                break;
            case R.id.btnXunLeiLogin: {
                AnalyticsHelper.recordEvent(activity, "xunleiLogin");
                // XunLeiLoginHelper reports through three callbacks. A valid phone from
                // onAuthorized is only stored in AppPrefs, with no login request or result here.
                // onAuthFallback opens registration with "1", and onAuthFailed shows the message
                // as a toast.
                XunLeiLoginHelper.launch(activity, new XunLeiLoginHelper.AuthCallback() {
                    @Override
                    public void onAuthorized(int code, String phone) {
                        if (ValidationUtil.isValidPhone(phone)) {
                            AppPrefs.setUserPhone(phone);
                        } else {
                            showToast("电话号码格式不正确，请重新输入！");
                        }
                    }

                    @Override
                    public void onAuthFallback(int code, String message) {
                        startActivityForResult(Register1Activity.newIntent(activity, "1"), 0);
                    }

                    @Override
                    public void onAuthFailed(int code, String message) {
                        showToast(message);
                    }
                });
                break;
            }
            case R.id.btnGoToRegister: {
                // Registration and password recovery both use request code 0, so onActivityResult
                // tells them apart by the result code, 20 or 21.
                startActivityForResult(Register1Activity.newIntent(activity, "0"), 0);
                break;
            }
            case R.id.btnFindPassword:
                startActivityForResult(FoundPassword1Activity.createIntent(activity), 0);
                break;
            default:
                break;
        }
    }

    /**
     * The phone is checked before the password, and each failure shows a toast and returns before
     * anything is sent.
     */
    private void submitLogin() {
        String phone = editPhoneNumber.getText().toString();
        if (!ValidationUtil.isValidPhone(phone)) {
            showToast("手机号码不正确，请重新输入！");
            return;
        }

        String password = editPassword.getText().toString();
        if (!ValidationUtil.isValidPassword(password)) {
            showToast("请输入6~15位包含数字和字母的密码！");
            return;
        }

        String channelId = AppPrefs.getChannelId();

        PostParaMap paraMap = new PostParaMap();
        paraMap.put("mobile", phone);
        // Sent as Md5Util.md5 of the text, the same form FoundPassword2Activity uses when it sets
        // a new password.
        paraMap.put("password", Md5Util.md5(password));
        paraMap.put("channelId", channelId);
        ApiService.getInstance()
                .login(paraMap)
                .compose(bindUntilActivityEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void onNext(Object object) {
                        handleResult((Basic.BasicResult) object);
                    }

                    private void handleResult(Basic.BasicResult result) {
                        CacheStore.logProtoMessage(result);
                        // The tab-switch event is posted before the code check, so it fires on
                        // failed logins too.
                        EventPoster.postTabSwitchEvent();

                        if ("200".equals(result.getCode())) {
                            // The session flag and token are set before finish, so a caller that
                            // reads SessionManager after getting result 10 sees the user as logged
                            // in.
                            SessionManager.getInstance().setLoggedIn(true);
                            AppPrefs.setToken(result.getData());
                            showToast("登录成功！");
                            setResult(10);
                            finish();
                        } else {
                            // A refused login clears the logged-in flag, shows the server message
                            // and reports it under scene 44348.
                            SessionManager.getInstance().setLoggedIn(false);
                            showToast(result.getMsg());
                            CrashReporter.reportNetworkError(44348, result.getCode(), result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        CrashReporter.reportExceptionWithScene(e, 44348);
                    }
                });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 20 is passed through unchanged and the screen closes. Result 21 only shows a
        // toast and leaves the screen open, so the user can log in with the new password.
        if (requestCode == 0 && resultCode == 20) {
            showToast("登录成功！");
            setResult(20);
            finish();
        } else if (requestCode == 0 && resultCode == 21) {
            showToast("找回密码成功，请登录！");
        }
    }
}
