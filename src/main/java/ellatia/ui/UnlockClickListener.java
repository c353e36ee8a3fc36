package ellatia.ui;

import android.view.View;
import android.widget.ImageView;

import com.lanlevel.ellatia.databinding.ActivityPlaylatVideoDecBinding;
import com.lanlevel.ellatia.module.dec.activity.PlaylatVideoDecActivity;
import com.lanlevel.ellatia.station.AnalyticsManage;
import com.google.android.exoplayer2.Player;
import com.google.exoplayer.ui.StyledPlayerView;

/**
 * Handles a tap on the locked episode at position. It logs, scrolls, pauses playback, shows
 * loading, and then starts the unlock.
 */
public final class UnlockClickListener implements View.OnClickListener {
    public final PlaylatVideoDecActivity activity;
    public final int position;

    public UnlockClickListener(PlaylatVideoDecActivity playlatVideoDecActivity, int position) {
        this.activity = playlatVideoDecActivity;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlaylatVideoDecActivity playlatVideoDecActivity = this.activity;
        int position = this.position;
        int flag = PlaylatVideoDecActivity.DEFAULT_FLAG;
        x4.i_2.f(playlatVideoDecActivity, "this$0");
        // position must be a valid index into episodeList. The last number is 4 minus unlockTimes,
        // so unlockTimes 3 sends 1.
        AnalyticsManage.INSTANCE.unlockClickVideo(playlatVideoDecActivity, playlatVideoDecActivity.ellatiaId, String.valueOf(playlatVideoDecActivity.episodeList.get(position).getEpisodeIndex()), 4 - playlatVideoDecActivity.unlockTimes, null);
        ((ActivityPlaylatVideoDecBinding) playlatVideoDecActivity.getBinding()).recyclerView.scrollToPosition(playlatVideoDecActivity.unlockIndex);
        StyledPlayerView styledPlayerView = playlatVideoDecActivity.playerView;
        x4.i_2.c(styledPlayerView);
        Player player = styledPlayerView.getPlayer();
        if (player != null) {
            player.pause();
        }
        ((ActivityPlaylatVideoDecBinding) playlatVideoDecActivity.getBinding()).loadingView.setVisibility(0);
        ImageView imageView = playlatVideoDecActivity.loadingImage;
        if (imageView != null) {
            imageView.setVisibility(0);
        }
        ImageView imageView2 = playlatVideoDecActivity.loadingBackground;
        if (imageView2 != null) {
            imageView2.setVisibility(0);
        }
        // Recorded after the UI changes and just before startUnlock begins.
        playlatVideoDecActivity.unlockStartTime = System.currentTimeMillis();
        View view2 = playlatVideoDecActivity.unlockLayout;
        if (view2 != null) {
            view2.setVisibility(8);
        }
        playlatVideoDecActivity.startUnlock();
    }
}
