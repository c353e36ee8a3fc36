/*
 * Starts an episode unlock from the video activity for the episode at the captured position. On
 * click it logs the unlock analytics event and scrolls the episode list to freeEpisodeCount. It
 * then pauses playback, shows the loading view and cover, and hides the unlock layout. Finally it
 * opens UnlockVideoDialog with an UnlockCallback bound to the activity.
 */
package ellatia.ui;

import android.view.View;
import android.widget.ImageView;

import com.lanlevel.ellatia.databinding.ActivityPlaylatVideoDecBinding;
import com.lanlevel.ellatia.module.home.dec.activity.PlaylatVideoDecActivity;
import com.lanlevel.ellatia.station.AnalyticsManage;
import com.google.android.exoplayer2.Player;
import com.google.exoplayer.ui.StyledPlayerView;
import com.lanlevel.ellatia.module.dialog.UnlockVideoDialog;
import com.lanlevel.ellatia.module.home.dec.activity.UnlockCallback;
import com.zh.gamecenter.base.dialog.BaseVBDialogFragment;

public final class UnlockClickListener implements View.OnClickListener {
    public final PlaylatVideoDecActivity activity;
    public final int position;

    public UnlockClickListener(PlaylatVideoDecActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlaylatVideoDecActivity playlatVideoDecActivity = this.activity;
        int position = this.position;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playlatVideoDecActivity, "this$0");
        // The analytics call runs first and reads episodes.get(position), so a position outside
        // the list throws before any UI change. The count argument is 4 minus unlockTimes, so an
        // unlockTimes of 3 sends 1.
        AnalyticsManage.INSTANCE.unlockClickVideo(playlatVideoDecActivity, Integer.valueOf(playlatVideoDecActivity.ellatiaId), String.valueOf(playlatVideoDecActivity.episodes.get(position).getEpisodeIndex()), 4 - playlatVideoDecActivity.unlockTimes, null);
        ((ActivityPlaylatVideoDecBinding) playlatVideoDecActivity.getBinding()).recyclerView.scrollToPosition(playlatVideoDecActivity.freeEpisodeCount);
        StyledPlayerView styledPlayerView = playlatVideoDecActivity.playerView;
        // playerView must already be set, because this Kotlin check throws on null; a view with no
        // player attached only skips the pause.
        kotlin.jvm.internal.Intrinsics.checkNotNull(styledPlayerView);
        Player player = styledPlayerView.getPlayer();
        if (player != null) {
            player.pause();
        }
        ((ActivityPlaylatVideoDecBinding) playlatVideoDecActivity.getBinding()).loadingView.setVisibility(View.VISIBLE);
        ImageView imageView = playlatVideoDecActivity.coverImage;
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
        }
        View unlockLayout = playlatVideoDecActivity.unlockLayout;
        if (unlockLayout != null) {
            unlockLayout.setVisibility(View.GONE);
        }
        UnlockVideoDialog unlockVideoDialog = new UnlockVideoDialog();
        unlockVideoDialog.setListener(new UnlockCallback(playlatVideoDecActivity));
        BaseVBDialogFragment.showDialog(unlockVideoDialog, playlatVideoDecActivity);
    }
}
