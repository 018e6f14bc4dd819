/*
 * Sets up process-wide services when the app starts and exposes the running instance and a leak
 * watcher. attachBaseContext installs MultiDex before any other code runs. onCreate then records
 * the instance and initializes file paths, debug settings, crash reporting, request parameters,
 * caching and analytics, handing the same debug flag to those that take one, and finally chooses
 * the leak watcher. onLowMemory frees the image picker's memory cache.
 */
package com.cyvolio.mojingou;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDex;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.cyvolio.mojingou.config.FilePaths;
import com.cyvolio.mojingou.network.PostParaMap;
import com.cyvolio.mojingou.util.AnalyticsHelper;
import com.cyvolio.mojingou.util.CacheStore;
import com.cyvolio.mojingou.util.CrashReporter;
import com.cyvolio.tool.DebugConfig;
import com.lqr.imagepicker.ImagePicker;

public class MoJinGouApplication extends Application {
	private final String TAG = MoJinGouApplication.class.getSimpleName();
	private RefWatcher refWatcher;

	/**
	 * Works only when the given context's application context is this class; otherwise the cast
	 * throws. Returns RefWatcher.DISABLED unless debug is on.
	 */
	public static RefWatcher getRefWatcher(Context context) {
		MoJinGouApplication application = (MoJinGouApplication) context
				.getApplicationContext();
		return application.refWatcher;
	}

	private static MoJinGouApplication instance;
	/**
	 * With this flag false, LeakCanary is not installed and the shared tools start in non-debug
	 * mode.
	 */
	private boolean debug = false;

	public static MoJinGouApplication getInstance() {
		return MoJinGouApplication.instance;
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		MultiDex.install(this);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The instance is assigned before the init calls below, which all receive it.
		instance = this;
		FilePaths.initAppDir(instance);
		DebugConfig.setDebugEnabled(debug);
		CrashReporter.init(instance);
		PostParaMap.init(instance);
		CacheStore.setDebug(debug);
		AnalyticsHelper.init(instance, debug);
		initLeakCanary();
	}

	private void initLeakCanary() {
		if (debug) {
			refWatcher = LeakCanary.install(this);
		} else {
			refWatcher = RefWatcher.DISABLED;
		}
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		// Both checks are needed because the picker or its image loader may not have been created
		// yet.
		if (ImagePicker.getInstance() != null && ImagePicker.getInstance().getImageLoader() != null) {
			ImagePicker.getInstance().getImageLoader().clearMemoryCache();
		}
	}

	private void initStrictMode() {
		if (debug && Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
					.detectAll().penaltyLog().build());
			StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll()
					.penaltyLog().build());
		}
	}

}
