/*
 * Second step of password recovery: the user types a new password twice, and it is sent as an MD5
 * hash. The request also carries the SMS code from the intent built by FoundPassword1Activity and
 * the phone stored in AppPrefs during step one. A "200" reply sets result 21 and finishes, and
 * step one forwards that result to the login screen; any other reply shows the server's message.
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
import com.cyvolio.mojingou.network.ApiService;
import com.cyvolio.mojingou.network.PostParaMap;
import com.cyvolio.mojingou.network.ResponseSubscriber;
import com.cyvolio.mojingou.session.AppPrefs;
import com.cyvolio.mojingou.ui.pagebase.BaseSwipeFragmentActivity;
import com.cyvolio.mojingou.util.AnalyticsHelper;
import com.cyvolio.mojingou.util.CacheStore;
import com.cyvolio.mojingou.widget.groupview.TitleBar;
import com.cyvolio.tool.utils.AppUtils;
import com.cyvolio.tool.utils.Md5Util;
import com.cyvolio.tool.utils.ValidationUtil;
import com.evvozo.gold.vo.proto.Basic;

public class FoundPassword2Activity extends BaseSwipeFragmentActivity {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.editPasswrod1)
    EditText editPasswrod1;
    @Bind(R.id.editPasswrod2)
    EditText editPasswrod2;

    /**
     * The code travels under the key "code", which submitPassword reads back.
     */
    public static Intent createIntent(Context context, String code) {
        Intent intent = new Intent(context, FoundPassword2Activity.class);
        intent.putExtra("code", code);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_register2;
    }

    @Override
    public void initView() {
        initTitleBar();
    }

    /**
     * The back arrow calls onBackPressed only when AppUtils.isRepeatedClick reports the tap as not
     * repeated.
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

    @OnClick(R.id.btnRegister)
    public void onClick(View view) {
        // This check adds to the debouncing listener that forwards the click; a tap judged
        // repeated does nothing.
        if (AppUtils.isRepeatedClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btnRegister:
                submitPassword();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order: format, then match, then the carried code, and the first failure shows
     * a toast and returns. Only password1 is format-checked, because password2 must equal it to
     * get past the next check.
     */
    private void submitPassword() {
        final String password1 = editPasswrod1.getText().toString();
        String password2 = editPasswrod2.getText().toString();

        if (!ValidationUtil.isValidPassword(password1)) {
            showToast("请输入6到15位数字和字母组合密码！");
            return;
        }
        if (!password1.equals(password2)) {
            showToast("密码1和密码2不相同！");
            return;
        }

        String code = getIntent().getStringExtra("code");
        if (!ValidationUtil.isValidSmsCode(code)) {
            showToast("短信验证码格式错误");
            return;
        }
        PostParaMap paraMap = new PostParaMap();
        // The phone comes from AppPrefs, saved by FoundPassword1Activity.submitPhone, not from a
        // field on this screen.
        paraMap.put("mobile", AppPrefs.getUserPhone());
        // Sent as Md5Util.md5 of the text, the same form LoginActivity sends, so the new password
        // matches at login.
        paraMap.put("password", Md5Util.md5(password1));
        paraMap.put("code", code);
        AnalyticsHelper.recordEvent(activity, "verifySMSCode");
        ApiService.getInstance()
                .forgetPassword(paraMap)
                .compose(bindUntilActivityEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void onNext(Object object) {
                        handleResult((Basic.BasicResult) object);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showToast("请求验证码失败");
                    }

                    private void handleResult(Basic.BasicResult result) {
                        CacheStore.logProtoMessage(result);
                        if ("200".equals(result.getCode())) {
                            // 21 is the code FoundPassword1Activity.onActivityResult waits for
                            // before it also finishes.
                            setResult(21);
                            finish();
                        } else {
                            showToast(result.getMsg());
                        }
                    }
                });
    }
}
