/*
 * Applies successful network responses to the video activity, and which decides how the response
 * object is cast. Branch 0 takes an episode list response, stores the ellatia and the episode list
 * on the activity, sets up the episode views and loads the native ad. The other branch takes an
 * unlock response and builds a congratulation message and an optional follow-up hint from
 * freeEpisodeCount, currentEpisode and the episode count. It then spends one unlock attempt, swaps
 * the returned episodes into the activity's list and shows the result. In both branches an
 * exception is printed and the rest of that update is skipped.
 */
package ellatia.ui;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanlevel.ellatia.R;
import com.lanlevel.ellatia.databinding.ActivityPlaylatVideoDecBinding;
import com.lanlevel.ellatia.module.home.dec.activity.PlaylatVideoDecActivity;
import com.lanlevel.ellatia.network.listener.SuccessListener;
import com.lanlevel.ellatia.network.response.Episode;
import com.lanlevel.ellatia.network.response.EpisodeUnlockResp;
import com.lanlevel.ellatia.network.response.EpisodeListData;
import com.lanlevel.ellatia.network.response.EpisodeListResp;
import com.lanlevel.ellatia.network.response.Ellatia;

import java.util.List;

public final class SuccessHandler implements SuccessListener {
    public final int which;
    public final PlaylatVideoDecActivity activity;

    public SuccessHandler(PlaylatVideoDecActivity activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    @Override // com.lanlevel.ellatia.network.listener.SuccessListener
    public final void onSuccess(Object obj) {
        switch (this.which) {
            case 0: {
                PlaylatVideoDecActivity playlatVideoDecActivity = this.activity;
                EpisodeListResp playEpisodeResp = (EpisodeListResp) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playlatVideoDecActivity, "this$0");
                // A null response is ignored without any UI change.
                if (playEpisodeResp != null) {
                    try {
                        // A true result counts as success. An empty episode list leaves
                        // the activity state untouched.
                        if (playEpisodeResp.getResult() && playEpisodeResp.getData() != null && playEpisodeResp.getData().getEpisodeList().size() != 0) {
                            EpisodeListData data = playEpisodeResp.getData();
                            if (data == null) {
                                return;
                            }
                            // ellatia must be assigned before loadAd below, because that call
                            // reads its id from this field.
                            playlatVideoDecActivity.ellatia = data.getEllatiaData();
                            playlatVideoDecActivity.episodes = data.getEpisodeList();
                            playlatVideoDecActivity.setupEpisodes(data.getEpisodeList());
                            if (playlatVideoDecActivity != null) {
                                Ellatia ellatia = playlatVideoDecActivity.ellatia;
                                // If the response carried no ellatia data, this check throws. The
                                // catch below prints it, after episodes and setupEpisodes have
                                // already been applied.
                                kotlin.jvm.internal.Intrinsics.checkNotNull(ellatia);
                                RelativeLayout relativeLayout = ((ActivityPlaylatVideoDecBinding) playlatVideoDecActivity.getBinding()).videoDecAd;
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.videoDecAd");
                                ImageView imageView = ((ActivityPlaylatVideoDecBinding) playlatVideoDecActivity.getBinding()).videoDecAdBg;
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "binding.videoDecAdBg");
                                PlaylatVideoDecActivity.loadNativeAd(playlatVideoDecActivity);
                            }
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            }
            default: {
                PlaylatVideoDecActivity playlatVideoDecActivity = this.activity;
                EpisodeUnlockResp episodeUnlockResp = (EpisodeUnlockResp) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playlatVideoDecActivity, "this$0");
                if (episodeUnlockResp != null) {
                    try {
                        // A code of zero or below with data present counts as success; a positive
                        // code leaves the activity unchanged.
                        if (episodeUnlockResp.getCode() <= 0 && episodeUnlockResp.getData() != null) {
                            List<Episode> episodeList = episodeUnlockResp.getData().getEpisodeList();
                            if (episodeList == null || episodeList.isEmpty()) {
                                return;
                            }
                            List<Episode> unlockedEpisodes = episodeUnlockResp.getData().getEpisodeList();
                            if (unlockedEpisodes == null) {
                                return;
                            }
                            int unlockIndex = playlatVideoDecActivity.freeEpisodeCount;
                            int unlockedCount = unlockIndex - playlatVideoDecActivity.currentEpisode;
                            // Example with freeEpisodeCount 8: currentEpisode 5 gives a difference
                            // of 3 and a message for episodes 6-8, and currentEpisode 7 gives 1
                            // and a message for 7-8. A currentEpisode of 8 or higher falls through
                            // to a single-episode message naming 8. It has one wording when 8
                            // equals the episode count and another otherwise.
                            String unlockMessage = unlockedCount >= 2 ? "恭喜您已经解锁" + (playlatVideoDecActivity.freeEpisodeCount - 2) + '-' + playlatVideoDecActivity.freeEpisodeCount + "集" : unlockedCount == 1 ? "恭喜您已经解锁" + (playlatVideoDecActivity.freeEpisodeCount - 1) + '-' + playlatVideoDecActivity.freeEpisodeCount + "集" : unlockIndex == playlatVideoDecActivity.episodes.size() ? "恭喜您已经解锁第" + playlatVideoDecActivity.freeEpisodeCount + "集" : "当前暂无广告可播，已为您免费解锁第" + playlatVideoDecActivity.freeEpisodeCount + "集";
                            // The hint depends on how many episodes remain beyond
                            // freeEpisodeCount. With 20 episodes and freeEpisodeCount 18 the
                            // difference is 2, so unlock_2 is used; 3 or more uses unlock_3, and 0
                            // or less gives an empty hint.
                            int size = playlatVideoDecActivity.episodes.size() - playlatVideoDecActivity.freeEpisodeCount;
                            String hint = "";
                            String nextHint;
                            if (size >= 3) {
                                nextHint = playlatVideoDecActivity.getString(R.string.unlock_3);
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nextHint, "getString(R.string.unlock_3)");
                            } else if (playlatVideoDecActivity.episodes.size() - playlatVideoDecActivity.freeEpisodeCount == 2) {
                                nextHint = playlatVideoDecActivity.getString(R.string.unlock_2);
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nextHint, "getString(R.string.unlock_2)");
                            } else if (playlatVideoDecActivity.episodes.size() - playlatVideoDecActivity.freeEpisodeCount == 1) {
                                nextHint = playlatVideoDecActivity.getString(R.string.unlock_1);
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nextHint, "getString(R.string.unlock_1)");
                            } else {
                                nextHint = "";
                            }
                            // The follow-up hint is only shown while unlock attempts remain
                            int unlockTimes = playlatVideoDecActivity.unlockTimes;
                            if (unlockTimes > 0) {
                                hint = nextHint;
                            }
                            // The count drops on every successful unlock even when it is already
                            // zero, so it can go negative. For example, 1 shows the hint and
                            // becomes 0, after which no hint is shown.
                            unlockTimes--;
                            playlatVideoDecActivity.unlockTimes = unlockTimes;
                            // Replace the unlocked episodes in place (episode indexes are 1-based)
                            for (Episode episode : unlockedEpisodes) {
                                if (episode != null) {
                                    // A non-numeric index, or one outside 1 to episodes.size(),
                                    // throws here. The catch then skips showUnlockResult, while
                                    // unlockTimes is already decremented and the earlier episodes
                                    // stay replaced.
                                    int episodeIndex = Integer.parseInt(episode.getEpisodeIndex());
                                    // An episode index of "5" replaces the element at position 4.
                                    playlatVideoDecActivity.episodes.set(episodeIndex - 1, episode);
                                }
                            }
                            // The message and hint appear only after every returned episode is in
                            // place, so the list already reflects the unlock when the result is
                            // shown.
                            playlatVideoDecActivity.showUnlockResult(unlockMessage, hint, true);
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            }
        }
    }
}
