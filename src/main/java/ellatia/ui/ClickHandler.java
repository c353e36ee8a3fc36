/*
 * Handles taps for either the video activity or a record list item; the which code picks the
 * branch, and receiver and argument are cast to match it. Branch 0 records the current episode on
 * the activity's ellatia and shows the episode dialog. The other branch logs a player-open event
 * and launches the video activity at the item's watching episode. If which and the receiver type
 * do not match, the cast throws a ClassCastException.
 */
package ellatia.ui;

import android.content.Context;
import android.view.View;

import com.lanlevel.ellatia.app.MyApplication;
import com.zh.gamecenter.base.dialog.BaseVBDialogFragment;
import com.lanlevel.ellatia.module.home.dec.activity.PlaylatVideoDecActivity;
import com.lanlevel.ellatia.module.home.dec.pop.PlaylatDecDialog;
import com.lanlevel.ellatia.module.record.adapter.RecordListAdapter;
import com.lanlevel.ellatia.network.response.Episode;
import com.lanlevel.ellatia.network.response.Ellatia;
import com.lanlevel.ellatia.station.AnalyticsManage;

import java.util.List;

/**
 * A which of 0 opens the episode dialog, with receiver as the video activity and argument as the
 * episode list. Any other value opens the player from a record item, with receiver as a
 * RecordListAdapter and argument as a Ellatia.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int which;
    public final Object receiver;
    public final Object argument;

    public ClickHandler(int which, Object receiver, Object argument) {
        this.which = which;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.which) {
            case 0: {
                PlaylatVideoDecActivity playlatVideoDecActivity = (PlaylatVideoDecActivity) this.receiver;
                List<Episode> list = (List) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playlatVideoDecActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "$episodeList");
                Ellatia ellatia = playlatVideoDecActivity.ellatia;
                // With no ellatia loaded yet, the tap does nothing.
                if (ellatia != null) {
                    try {
                        // Stored on the ellatia before the dialog is built, so the dialog receives
                        // the current position.
                        ellatia.setWatchingEpisodeIndex(String.valueOf(playlatVideoDecActivity.currentEpisode));
                        // The dialog gets currentEpisode minus one, so a currentEpisode of 3 is
                        // passed as 2.
                        PlaylatDecDialog playlatDecDialog = new PlaylatDecDialog(playlatVideoDecActivity, playlatVideoDecActivity.freeEpisodeCount, list, ellatia, playlatVideoDecActivity.currentEpisode - 1, playlatVideoDecActivity);
                        // The dialog is already built before this check, but when the activity is
                        // finishing it is dropped instead of shown.
                        if (playlatVideoDecActivity.isFinishing()) {
                            return;
                        }
                        BaseVBDialogFragment.showDialog(playlatDecDialog, playlatVideoDecActivity);
                        return;
                    } catch (Throwable unused) {
                        return;
                    }
                }
                return;
            }
            default: {
                RecordListAdapter recordListAdapter = (RecordListAdapter) this.receiver;
                Ellatia ellatia = (Ellatia) this.argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recordListAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ellatia, "$data");
                Context context = recordListAdapter.getContext();
                // Without a context the adapter cannot start an activity, so the click is ignored
                // and no analytics event is sent.
                if (context == null) {
                    return;
                }
                AnalyticsManage analyticsManage = AnalyticsManage.INSTANCE;
                // The watching episode index is sent both as a String and as an Integer; the
                // remaining arguments are fixed values.
                analyticsManage.playerOpen(MyApplication.getContext(), ellatia.getId(), String.valueOf(ellatia.getWatchingEpisodeIndex()), Integer.valueOf(ellatia.getWatchingEpisodeIndex()), "2", "1", "1", null, 999);
                // The analytics call comes first, so the event is already logged even if starting
                // the activity then throws.
                PlaylatVideoDecActivity.Launcher.start(0L, context, ellatia.getWatchingEpisodeVideoUrl(), String.valueOf(ellatia.getId()), String.valueOf(ellatia.getWatchingEpisodeIndex()), false);
                return;
            }
        }
    }
}
