/*
 * Entry activity with no layout of its own that immediately starts SplashActivity and finishes, so
 * it does not stay on the back stack.
 */
package com.cyvolio.mojingou.ui.page.launch;

import android.content.Intent;

import com.cyvolio.mojingou.R;
import com.cyvolio.mojingou.ui.pagebase.BaseActivity;

public class LaunchActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.white);
    }

}
