/*
 * Downloads an APK in the background while showing its progress in a notification, then hands the
 * file to the installer. newIntent packs the URL and the app name into the Intent. onHandleIntent
 * runs on the IntentService worker thread, posts a notification and starts the download through
 * DownloadClient, with a ProgressListener that feeds updateProgress. Every notification uses id 0,
 * so progress, completion, failure and task removal all update or clear the same entry.
 * showCompleted and showError rely on notificationManager and notificationBuilder, which are set
 * in onHandleIntent.
 */
package com.cyvolio.mojingou.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.cyvolio.mojingou.R;
import com.cyvolio.mojingou.config.FilePaths;
import com.cyvolio.mojingou.network.ResponseSubscriber;
import com.cyvolio.mojingou.network.loadfile.Download;
import com.cyvolio.mojingou.network.loadfile.DownloadClient;
import com.cyvolio.mojingou.network.loadfile.ProgressListener;
import com.cyvolio.tool.utils.AppUtils;
import com.cyvolio.tool.utils.FileUtils;
import com.cyvolio.tool.utils.LogUtil;

import java.io.File;

/**
 * description：下载apk
 */
public class DownloadService extends IntentService {

    private static final String TAG = "DownloadService";
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    /**
     * Last percent shown. updateProgress posts only when the percent rises above it, which limits
     * updates to at most one per percent.
     */
    private int lastProgress = 0;

    public DownloadService() {
        super(TAG);
    }

    public static Intent newIntent(Context context, String url) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("apkUrl", url);
        intent.putExtra("apkName", context.getString(R.string.app_name));
        return intent;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String apkUrl = intent.getStringExtra("apkUrl");
        String apkName = intent.getStringExtra("apkName");
        //获得系统通知管理器
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        //创建通知建造者
        notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(apkName)
                .setContentText("下载中...")
                .setAutoCancel(false);
        //发送通知
        notificationManager.notify(0, notificationBuilder.build());
        //开始下载
        downloadApk(apkUrl);
    }

    /**
     * 开始下载
     */
    private void downloadApk(String url) {
        // An empty URL, or a file that prepareFile cannot make ready, starts nothing and leaves
        // the "downloading" notification in place.
        if (!TextUtils.isEmpty(url)) {
            ProgressListener listener = new ProgressListener() {
                @Override
                public void onProgress(long currentBytes, long totalBytes, boolean done) {
                    Download download = new Download();
                    download.setTotalBytes(totalBytes);
                    download.setCurrentBytes(currentBytes);
                    // The percent is computed in long arithmetic before the cast, so large sizes
                    // do not overflow. Example: 512000 of 2048000 bytes gives 100*512000/2048000 =
                    // 25. A total of zero or less gives 0.
                    download.setProgress(totalBytes > 0 ? (int) (100 * currentBytes / totalBytes) : 0);
                    LogUtil.logDebugTagged(TAG, "sendNotification的当前线程："
                            + Thread.currentThread().getName());
                    updateProgress(download);
                }
            };
            if (FileUtils.prepareFile(FilePaths.apkDir, FilePaths.apkFileName)) {
                File apkFile = new File(FilePaths.apkDir, FilePaths.apkFileName);
                new DownloadClient(listener).downloadApk(url, apkFile, new ResponseSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        showError();
                        Log.e(TAG, "onError: ");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        Log.e(TAG, "onCompleted: ");
                        showCompleted();
                    }
                });
            }
        }
    }

    private void showCompleted() {
        // The notification is cancelled, then reposted with its progress bar removed by
        // setProgress(0, 0, false).
        notificationManager.cancel(0);
        notificationBuilder.setProgress(0, 0, false);
        notificationBuilder.setContentText("下载完成");
        notificationManager.notify(0, notificationBuilder.build());

        // This path matches the File the download was written to: apkDir plus apkFileName.
        AppUtils.installApkViaHelper(this, FilePaths.apkDir + "/" + FilePaths.apkFileName);
    }

    private void showError() {
        notificationManager.cancel(0);
        notificationBuilder.setProgress(0, 0, false);
        notificationBuilder.setContentText("下载失败");
        notificationManager.notify(0, notificationBuilder.build());
    }

    private void updateProgress(Download download) {
        if (download.getProgress() > lastProgress) {
            notificationBuilder.setProgress(100, download.getProgress(), false);
            notificationBuilder.setContentText(
                    (int) ((download.getCurrentBytes() * 1.0f / download.getTotalBytes()) * 100) + "%");
            notificationManager.notify(0, notificationBuilder.build());
            lastProgress = download.getProgress();
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        //清除通知
        notificationManager.cancel(0);
    }
}
