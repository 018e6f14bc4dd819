/*
 * Asks the server whether a newer build exists and acts on needUpgrade: 0 means current, 1 offers
 * a dialog, 2 starts DownloadService at once. The Activity overload is the manual check: it
 * composes the request with LoadingTransformer and the checking_update text, toasts when no
 * upgrade is needed and ignores any skipped version. The BaseFragmentActivity overload is the
 * quiet check: it is bound to the activity lifecycle, stays silent for 0 and for a version the
 * user skipped unless the update is forced, and needs a network before a forced download.
 */
package com.cyvolio.mojingou.ui.page.update;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.cyvolio.mojingou.R;
import com.cyvolio.mojingou.bean.UpdateInfoBean;
import com.cyvolio.mojingou.network.ApiService;
import com.cyvolio.mojingou.network.PostParaMap;
import com.cyvolio.mojingou.network.ResponseSubscriber;
import com.cyvolio.mojingou.service.DownloadService;
import com.cyvolio.mojingou.session.AppPrefs;
import com.cyvolio.mojingou.ui.pagebase.BaseFragmentActivity;
import com.cyvolio.mojingou.util.LoadingTransformer;
import com.cyvolio.mojingou.widget.dialog.UpdateDialog;
import com.cyvolio.tool.utils.LogUtil;
import com.cyvolio.tool.utils.NetworkUtils;
import com.cyvolio.tool.utils.ToastUtil;

public class UpdateChecker {

    public static void checkUpdate(final Activity activity) {

        PostParaMap para = new PostParaMap();

        ApiService.getInstance().checkUpdate(para).compose(LoadingTransformer.<UpdateInfoBean> loading(activity, R.string.checking_update))
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void onNext(Object object) {
                        handleUpdateInfo((UpdateInfoBean) object);
                    }

                    public void handleUpdateInfo(final UpdateInfoBean bean) {
                        LogUtil.logDebug(bean.toString());

                        // The intent is built before branching so the dialog's confirm button and
                        // the forced branch start the same download, with apkUrl taken from
                        // latestInstallPack.
                        final Intent intent = new Intent(activity, DownloadService.class);
                        intent.putExtra("apkName", activity.getString(R.string.app_name));
                        intent.putExtra("apkUrl", bean.getLatestInstallPack());

                        if (bean.getNeedUpgrade() == 0) {
                            ToastUtil.show(activity, "您已经是最新版本，不需要升级");
                        } else if (bean.getNeedUpgrade() == 1) {
                            new UpdateDialog.Builder(activity).setUpdateInfo(bean).setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    activity.startService(intent);
                                    dialog.dismiss();
                                }
                            }).setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    // Declining records the offered version as ignored; the quiet
                                    // overload reads it on later checks, while this manual check
                                    // never does.
                                    AppPrefs.setIgnoreUpdateVersion(activity, bean.getLatestVersion());

                                    dialog.dismiss();
                                }
                            }).create().show();
                        } else if (bean.getNeedUpgrade() == 2) {
                            // Value 2 starts the download without asking; values other than 0, 1
                            // and 2 do nothing.
                            activity.startService(intent);
                        }
                    }
                });
    }

    public static void checkUpdate(final BaseFragmentActivity activity) {

        PostParaMap para = new PostParaMap();

        // Binding until DESTROY ends the subscription when the activity is destroyed, so onNext
        // does not act on a finished activity.
        ApiService.getInstance().checkUpdate(para).compose(activity.<UpdateInfoBean> bindUntilActivityEvent(ActivityEvent.DESTROY)).subscribe(new ResponseSubscriber() {
            @Override
            public void onNext(Object object) {
                handleUpdateInfo((UpdateInfoBean) object);
            }

            public void handleUpdateInfo(final UpdateInfoBean bean) {
                LogUtil.logDebug(bean.toString());

                // A forced update (2) passes regardless of the skip setting; otherwise it proceeds
                // only when the latest version differs from the skipped one, e.g. skipped "2.1"
                // with latest "2.1" shows nothing, while latest "2.2" offers the dialog again.
                if (bean.getNeedUpgrade() == 2 || !AppPrefs.getIgnoreUpdateVersion(activity).equals(bean.getLatestVersion())) {
                    final Intent intent = new Intent(activity, DownloadService.class);
                    intent.putExtra("apkName", activity.getString(R.string.app_name));
                    intent.putExtra("apkUrl", bean.getLatestInstallPack());

                    // Unlike the manual check, an up-to-date result is silent here.
                    if (bean.getNeedUpgrade() == 0) {
                    } else if (bean.getNeedUpgrade() == 1) {
                        new UpdateDialog.Builder(activity).setUpdateInfo(bean).setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                activity.startService(intent);
                                dialog.dismiss();
                            }
                        }).setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                AppPrefs.setIgnoreUpdateVersion(activity, bean.getLatestVersion());

                                dialog.dismiss();
                            }
                        }).create().show();
                    } else if (bean.getNeedUpgrade() == 2) {
                        // Without a connection the forced download is not started, and nothing
                        // retries until the next check.
                        if (NetworkUtils.isNetworkAvailable(activity)) {
                            activity.startService(intent);
                        }
                    }
                }
            }
        });
    }
}
