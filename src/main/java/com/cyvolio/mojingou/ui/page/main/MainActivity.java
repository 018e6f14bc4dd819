/*
 * Home screen setup. initView opens the guide screen when the version changed, wires the banner
 * pager and the login button, then fires the server time request, the update check, the push
 * service start and the home page request. Both requests are bound to DESTROY, so their callbacks
 * are not delivered once the activity is destroyed. Each request treats only code "200" as success
 * and ignores other replies, while failures fall to ResponseSubscriber's logging.
 */
package com.cyvolio.mojingou.ui.page.main;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.cyvolio.mojingou.R;
import com.cyvolio.mojingou.banner.BannerAdapter;
import com.cyvolio.mojingou.network.ApiService;
import com.cyvolio.mojingou.network.PostParaMap;
import com.cyvolio.mojingou.network.ResponseSubscriber;
import com.cyvolio.mojingou.service.OkHttpTcpService;
import com.cyvolio.mojingou.session.AppPrefs;
import com.cyvolio.mojingou.ui.page.account.AccountRequester;
import com.cyvolio.mojingou.ui.page.launch.GuideActivity;
import com.cyvolio.mojingou.ui.page.launch.VersionChecker;
import com.cyvolio.mojingou.ui.page.login.LoginHelper;
import com.cyvolio.mojingou.ui.page.update.UpdateChecker;
import com.cyvolio.mojingou.ui.pagebase.BaseFragmentActivity;
import com.cyvolio.mojingou.util.CacheStore;
import com.cyvolio.tool.utils.AppUtils;
import com.cyvolio.tool.utils.DateUtil;
import com.evvozo.gold.vo.proto.GetServerTime;
import com.evvozo.gold.vo.proto.HomePage;

/**
 * 首页：引导页、服务器时间、检查更新、推送服务、轮播图和登录入口
 */
public class MainActivity extends BaseFragmentActivity {

    private BannerAdapter bannerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // startActivity does not block, so the rest of initView still runs beneath the guide
        // screen.
        if (new VersionChecker().checkVersionChanged(this)) {
            startActivity(new Intent(this, GuideActivity.class));
        }

        // The adapter is kept in a field because requestHomePage fills it later, when the reply
        // arrives.
        bannerAdapter = new BannerAdapter();
        ((ViewPager) findViewById(R.id.bannerPager)).setAdapter(bannerAdapter);
        findViewById(R.id.btnLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps reported by AppUtils are dropped, so the login flow is not started
                // twice.
                if (!AppUtils.isRepeatedClick()) {
                    login();
                }
            }
        });

        requestServerTime();
        UpdateChecker.checkUpdate(this);
        startService(new Intent(this, OkHttpTcpService.class));
        requestHomePage();
    }

    private void requestServerTime() {
        ApiService.getInstance().getServerTime()
                .compose(bindUntilActivityEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void onNext(Object object) {
                        GetServerTime.GetServerTimeResult result = (GetServerTime.GetServerTimeResult) object;
                        CacheStore.logProtoMessage(result);
                        if ("200".equals(result.getCode())) {
                            // Stores server time minus local time. For example, a server time of
                            // 1,000,500 ms and a local time of 1,000,000 ms give an offset of
                            // +500.
                            AppPrefs.setServerTimeOffset(result.getServerTime() - DateUtil.currentTimeMillis());
                        }
                    }
                });
    }

    private void requestHomePage() {
        ApiService.getInstance().getHomePage(new PostParaMap())
                .compose(bindUntilActivityEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void onNext(Object object) {
                        HomePage.HomePageResult result = (HomePage.HomePageResult) object;
                        CacheStore.logProtoMessage(result);
                        if ("200".equals(result.getCode())) {
                            // bannerAdapter is already set here, because initView created it
                            // before issuing this request.
                            bannerAdapter.setBanners(result.getBannersList());
                        }
                    }
                });
    }

    private void login() {
        LoginHelper.ensureLogin(this, new LoginHelper.LoginCallback() {
            @Override
            public void onResult(int resultCode) {
                // User info is requested whatever resultCode the login reports.
                AccountRequester.requestUserInfo();
            }
        });
    }
}
