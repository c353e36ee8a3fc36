/*
 * Routes clicks from several screens through one View.OnClickListener: the kind given at
 * construction picks the branch, which casts the stored target to its screen or dialog class.
 * Branches retry a category list load, open the detail player from the recommend feed and log
 * playback events, close the search screen, handle a privacy disagreement, or dismiss a
 * force-update dialog. The target field's type is an interface that Android fragments, activities
 * and dialogs all implement, so any of them fits.
 */
package app.ui.callbacks;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lanlevel.ellatia.app.MyApplication;
import com.lanlevel.ellatia.module.classify.ClassifyCommonFragment;
import com.lanlevel.ellatia.module.classify.ClassifyListModel;
import com.lanlevel.ellatia.module.home.dec.activity.PlaylatVideoDecActivity;
import com.lanlevel.ellatia.module.home.video.fragment.RecommendFragment;
import com.lanlevel.ellatia.module.search.SearchActivity;
import com.lanlevel.ellatia.module.splash.SplashInfoDialog;
import com.lanlevel.ellatia.network.response.Ellatia;
import com.lanlevel.ellatia.station.AnalyticsManage;
import com.lanlevel.ellatia.updateself.view.ForceUpdateDialog;
import com.lanlevel.ellatia.util.AppPrefs;
import com.lanlevel.ellatia.util.KeyboardUtils;
import com.google.android.exoplayer2.Player;
import com.google.exoplayer.ui.StyledPlayerView;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

// Shared click listener; kind selects which target and action are handled.
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final View.OnCreateContextMenuListener target;

    public ClickDispatcher(View.OnCreateContextMenuListener target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ClassifyCommonFragment classifyCommonFragment = (ClassifyCommonFragment) this.target;
                Intrinsics.checkNotNullParameter(classifyCommonFragment, "this$0");
                // The loading state is shown before reloading the same page and classifyId;
                // listModel must already be set, since checkNotNull throws when it is null.
                classifyCommonFragment.showState(classifyCommonFragment.loadingState);
                ClassifyListModel classifyListModel = classifyCommonFragment.listModel;
                Intrinsics.checkNotNull(classifyListModel);
                Integer num = classifyCommonFragment.page;
                classifyListModel.loadList(classifyCommonFragment.classifyId, num);
                return;
            case 1:
                RecommendFragment recommendFragment = (RecommendFragment) this.target;
                Intrinsics.checkNotNullParameter(recommendFragment, "this$0");
                List<Ellatia> list = recommendFragment.ellatiaList;
                // With no feed list loaded the click does nothing.
                if (list != null) {
                    StyledPlayerView styledPlayerView = recommendFragment.playerView;
                    // The preview player is paused, when present, before the detail screen opens.
                    if (!(styledPlayerView == null || styledPlayerView.getPlayer() == null)) {
                        Player player = styledPlayerView.getPlayer();
                        Intrinsics.checkNotNull(player);
                        player.pause();
                    }
                    Context context = recommendFragment.getContext();
                    if (context != null) {
                        try {
                            // Every value below is read from list at currentPosition, so an
                            // out-of-range position throws and ends the click in the catch below.
                            PlaylatVideoDecActivity.Launcher.start(recommendFragment.playerView.getTimeBar(), context, list.get(recommendFragment.currentPosition).getWatchingEpisodeVideoUrl(), String.valueOf(list.get(recommendFragment.currentPosition).getId()), String.valueOf(list.get(recommendFragment.currentPosition).getWatchingEpisodeIndex()), false);
                            AnalyticsManage analyticsManage = AnalyticsManage.INSTANCE;
                            // The source argument is 2 only when Playlat_Play_Last holds a
                            // non-empty value and the first item is clicked; any other position,
                            // or an empty preference, gives 1.
                            analyticsManage.playerOpen(MyApplication.getContext(), list.get(recommendFragment.currentPosition).getId(), String.valueOf(list.get(recommendFragment.currentPosition).getWatchingEpisodeIndex()), Integer.valueOf(list.get(recommendFragment.currentPosition).getWatchingEpisodeIndex()), (TextUtils.isEmpty(AppPrefs.prefs.getString("Playlat_Play_Last", "")) || recommendFragment.currentPosition != 0) ? "1" : "2", String.valueOf(recommendFragment.channelType), String.valueOf(recommendFragment.channelId), null, 1);
                            StyledPlayerView playerView = recommendFragment.playerView;
                            Intrinsics.checkNotNull(playerView);
                            if (playerView.getPlayer() != null) {
                                // Progress is the time bar value over duration as a float
                                // percentage truncated to int: 30000 of 120000 gives 25; a zero
                                // duration yields infinity or NaN, which the int cast clamps or
                                // turns into 0.
                                analyticsManage.playerPlayEnd(MyApplication.getContext(), Integer.valueOf(list.get(recommendFragment.currentPosition).getId()), String.valueOf(list.get(recommendFragment.currentPosition).getWatchingEpisodeIndex()), Integer.valueOf(list.get(recommendFragment.currentPosition).getWatchingEpisodeIndex()), (int) ((recommendFragment.playerView.getTimeBar() / ((float) recommendFragment.playerView.getDuration())) * 100.0f), 1);
                            }
                            // The second-to-last argument is currentPosition / 20 in integer
                            // division, so position 45 gives 2.
                            analyticsManage.resourceEllatiaClick(MyApplication.getContext(), list.get(recommendFragment.currentPosition).getId(), recommendFragment.channelType, "1", String.valueOf(recommendFragment.currentPosition), recommendFragment.channelId, "0", null, recommendFragment.currentPosition / 20, 1);
                            return;
                        } catch (Throwable unused) {
                            // Any Throwable from launching or logging is swallowed, so the events
                            // after the failing step are not sent.
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                SearchActivity searchActivity = (SearchActivity) this.target;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                // The keyboard is hidden while the activity is still alive, then the activity
                // finishes.
                KeyboardUtils.hide(searchActivity);
                searchActivity.finish();
                return;
            case 3:
                SplashInfoDialog splashInfoDialog = (SplashInfoDialog) this.target;
                Intrinsics.checkNotNullParameter(splashInfoDialog, "this$0");
                // Dismissal and the disagree event always happen; onDisagree runs last and only
                // when it was set.
                splashInfoDialog.dismiss();
                AnalyticsManage analyticsManage = AnalyticsManage.INSTANCE;
                analyticsManage.launchPrivacyDisagreeClick(MyApplication.getContext());
                Function0<Unit> zeroArgFunction = splashInfoDialog.onDisagree;
                if (zeroArgFunction != null) {
                    zeroArgFunction.invoke();
                    return;
                }
                return;
            // Any kind other than 0 to 3 lands here, and the target must be a ForceUpdateDialog.
            default:
                ((ForceUpdateDialog) this.target).dismiss();
                return;
        }
    }
}
