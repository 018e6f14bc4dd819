/*
 * Shows the splash layout for about one second, then starts MainActivity. onResume posts a delayed
 * empty message to JumpHandler, whose handleMessage launches MainActivity; onPause removes any
 * pending message and finishes the activity, so leaving the splash early cancels the jump, and the
 * pause caused by the jump itself closes the splash.
 */
package com.cyvolio.mojingou.ui.page.launch;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.cyvolio.mojingou.R;
import com.cyvolio.mojingou.ui.page.main.MainActivity;
import com.cyvolio.mojingou.ui.pagebase.BaseActivity;
import com.cyvolio.tool.utils.statusbar.StatusBarUtil;

public class SplashActivity extends BaseActivity {

    @SuppressLint("HandlerLeak")
    private class JumpHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {

            Intent intent = new Intent(mContext, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

            super.handleMessage(msg);
        }

    }

    /**
     * The no-argument Handler binds to the Looper of the thread creating the activity, normally
     * the main thread, so handleMessage runs there.
     */
    private Handler jumpHandler = new JumpHandler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_launch_splash;
    }

    @Override
    public void initView() {
        mContext = this;
        StatusBarUtil.setTranslucent(this);
    }

    @Override
    public void onResume() {
        // The message what 0 matches removeMessages(0) in onPause, and the 1000 ms delay sets the
        // splash length.
        jumpHandler.sendEmptyMessageDelayed(0, 1000);
        super.onResume();
    }

    @Override
    public void onPause() {
        jumpHandler.removeMessages(0);
        finish();
        super.onPause();
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.white);
    }

}
