/*
 * Packs one of four deferred tasks into a Runnable so a handler can run it later: kind picks the
 * task, target is the object acted on and payload is its argument. Kind 0 marks a received ellatia
 * as followed, saves it, records the collect and opens its video screen at the watched episode.
 * The other kinds forward audio, DRM or video renderer events to ExoPlayer dispatchers. Both
 * fields are cast according to kind at run time, so a mismatched pairing fails with a
 * ClassCastException.
 */
package app.main.ui;

import com.lanlevel.ellatia.module.home.dec.activity.PlaylatVideoDecActivity;
import com.lanlevel.ellatia.module.home.MainActivity;
import com.lanlevel.ellatia.module.home.video.collect.CollectModel;
import com.lanlevel.ellatia.network.response.SendPlayResp;
import com.lanlevel.ellatia.station.AnalyticsManage;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import repository.CollectionRepository;

public final class DispatchRunnable implements Runnable {
    public final Object payload;
    public final Object target;
    // selects which task run() performs
    public final int kind;

    public DispatchRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any kind outside 0 to 2 falls to the video branch, not only 3.
        switch (this.kind) {
            case 0: {
                MainActivity activity = (MainActivity) this.target;
                SendPlayResp resp = (SendPlayResp) this.payload;
                // There are no null checks here; this relies on the poster having checked data and
                // ellatia, as MainNavigationListener does before posting.
                AnalyticsManage.INSTANCE.presentInterfaceSucceed(activity, resp.getData().getEllatiaData().getId());
                // Setting the flag before the DAO update means the stored row carries following =
                // 1.
                resp.getData().getEllatiaData().setFollowing(1);
                CollectionRepository.getDao().update(resp.getData().getEllatiaData());
                CollectModel.instance.collect(resp.getData().getEllatiaData().getId(), 1);
                // The player starts with 0L as its first argument and false as its last. The id
                // and the episode index are passed as strings, so index 3 becomes "3".
                PlaylatVideoDecActivity.Launcher.start(0L, activity,
                        resp.getData().getEllatiaData().getWatchingEpisodeVideoUrl(),
                        String.valueOf(resp.getData().getEllatiaData().getId()),
                        String.valueOf(resp.getData().getEllatiaData().getWatchingEpisodeIndex()), false);
                return;
            }
            // Cases 1 to 3 pass target and payload unchanged to the matching dispatcher.
            case 1:
                ((AudioRendererEventListener.EventDispatcher) this.target).audioSinkError(
                        (Exception) this.payload);
                return;
            case 2:
                ((DrmSessionEventListener) this.payload).onDrmKeysLoaded(((DrmSessionEventListener.EventDispatcher) this.target).windowIndex,
                        ((DrmSessionEventListener.EventDispatcher) this.target).mediaPeriodId);
                return;
            default:
                ((VideoRendererEventListener.EventDispatcher) this.target).enabled(
                        (DecoderCounters) this.payload);
                return;
        }
    }
}
