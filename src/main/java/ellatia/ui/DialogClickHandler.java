/*
 * Routes clicks from several screens through one listener: which selects the branch, and owner is
 * cast to the matching type. A which of 0 closes the video activity, 1 counts taps on the about
 * screen and 2 accepts the splash privacy dialog. Any other value drives the force-update dialog's
 * download state. The owner field is typed as View.OnCreateContextMenuListener, an interface that
 * activities and fragments implement, so one field can hold each of these owners.
 */
package ellatia.ui;

import android.view.View;

import com.lanlevel.ellatia.R;
import com.lanlevel.ellatia.app.MyApplication;
import com.zh.gamecenter.base.dialog.BaseVBDialogFragment;
import com.lanlevel.ellatia.databinding.ZyDialogForceUpdateBinding;
import com.lanlevel.ellatia.module.home.dec.activity.PlaylatVideoDecActivity;
import com.lanlevel.ellatia.module.mine.AboutActivity;
import com.lanlevel.ellatia.module.splash.SplashInfoDialog;
import com.lanlevel.ellatia.station.AnalyticsManage;
import com.lanlevel.ellatia.updateself.view.ForceUpdateDialog;
import com.lanlevel.ellatia.util.ToastDialog;
import com.lanlevel.ellatia.util.ToastUtil;

import downloader.DownloadCallback;

import netstate.NetworkUtils;

import retry.NetworkCheckTask;

public final class DialogClickHandler implements View.OnClickListener {
    public final int which;
    public final View.OnCreateContextMenuListener owner;

    public DialogClickHandler(View.OnCreateContextMenuListener owner, int which) {
        this.which = which;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.which) {
            case 0: {
                PlaylatVideoDecActivity playlatVideoDecActivity = (PlaylatVideoDecActivity) this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playlatVideoDecActivity, "this$0");
                playlatVideoDecActivity.finish();
                return;
            }
            case 1: {
                AboutActivity aboutActivity = (AboutActivity) this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aboutActivity, "this$0");
                // Counts quick successive taps; a pause over one second restarts the count
                if (System.currentTimeMillis() - aboutActivity.delayMillis > 1000L) {
                    // Example, starting after a pause: taps at 0, 500 and 900 ms give counts 1, 2
                    // and 3, so the third tap shows the toast. Three more quick taps reach 6 and
                    // open the ToastDialog, and further taps keep counting with no effect.
                    aboutActivity.count = 1;
                } else {
                    int count = aboutActivity.count + 1;
                    aboutActivity.count = count;
                    if (count == 3) {
                        ToastUtil.show(1, "当前版本：sl_yingyonghui_mubao");
                    } else if (count == 6) {
                        BaseVBDialogFragment.showDialog(new ToastDialog(), aboutActivity);
                    }
                }
                // The timestamp is refreshed on every tap, so the one-second window is measured
                // from the previous tap, not from the first.
                aboutActivity.delayMillis = System.currentTimeMillis();
                return;
            }
            case 2: {
                SplashInfoDialog splashInfoDialog = (SplashInfoDialog) this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(splashInfoDialog, "this$0");
                // The dialog is dismissed and the agreement logged before onAgree runs; a null
                // onAgree only skips the callback.
                splashInfoDialog.dismiss();
                AnalyticsManage analyticsManage = AnalyticsManage.INSTANCE;
                analyticsManage.launchPrivacyAgreeClick(MyApplication.getContext());
                kotlin.jvm.functions.Function0<kotlin.Unit> callback = splashInfoDialog.onAgree;
                if (callback == null) {
                    return;
                }
                callback.invoke();
                return;
            }
            default: {
                ForceUpdateDialog forceUpdateDialog = (ForceUpdateDialog) this.owner;
                if (NetworkUtils.getNetworkType(forceUpdateDialog.context) == -1) {
                    // No network: show a hint and start the network check in a coroutine
                    String string = forceUpdateDialog.getString(R.string.zy_checking_network_settings);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.zy_checking_network_settings)");
                    ToastUtil.show(string);
                    // Status 1 is set before the check coroutine starts. On a later click with a
                    // connection, status 1 moves to 2 just as 0 does.
                    forceUpdateDialog.downloadStatus = 1;
                    NetworkCheckTask task = new NetworkCheckTask(forceUpdateDialog, null);
                    // The task runs on the main dispatcher in GlobalScope, which is not bound to
                    // this dialog's lifecycle.
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, task);
                } else {
                    // Advance the download state and update the button text
                    Integer num = forceUpdateDialog.downloadStatus;
                    // Transitions: 0 or 1 go to 2 with the pause label, 2 goes to 3 with the
                    // continue label, 3 returns to 2, and 4 stays 4. A null or any other status is
                    // left as it was, and the label is untouched.
                    if ((num != null && num.intValue() == 0) || (num != null && num.intValue() == 1)) {
                        forceUpdateDialog.downloadStatus = 2;
                        ((ZyDialogForceUpdateBinding) forceUpdateDialog.getBinding()).updateButton.setText(forceUpdateDialog.getString(R.string.update_pause));
                    } else if (num != null && num.intValue() == 2) {
                        forceUpdateDialog.downloadStatus = 3;
                        ((ZyDialogForceUpdateBinding) forceUpdateDialog.getBinding()).updateButton.setText(forceUpdateDialog.getString(R.string.update_continue));
                    } else if (num != null && num.intValue() == 3) {
                        forceUpdateDialog.downloadStatus = 2;
                        ((ZyDialogForceUpdateBinding) forceUpdateDialog.getBinding()).updateButton.setText(forceUpdateDialog.getString(R.string.update_pause));
                    } else if (num != null && num.intValue() == 4) {
                        forceUpdateDialog.downloadStatus = 4;
                    }
                    // The callback receives the status after the transition, for example 2 after a
                    // click at status 3. With no callback set, only the toast and the dismissal
                    // follow.
                    DownloadCallback downloadCallback = forceUpdateDialog.downloadCallback;
                    if (downloadCallback != null) {
                        downloadCallback.onStatusChanged(forceUpdateDialog.downloadStatus);
                    }
                    ToastUtil.show("正在下载中，请稍候！");
                    // Every click in this branch dismisses the dialog after the toast, whatever
                    // the resulting status.
                    forceUpdateDialog.dismiss();
                }
                return;
            }
        }
    }
}
