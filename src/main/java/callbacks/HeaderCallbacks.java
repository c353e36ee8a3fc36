/*
 * Bundles small adapters for several unrelated callback interfaces into one class, where a kind
 * number fixed at construction picks which delegate each method runs. The adapters cover a
 * refresh-header factory, an API error handler, DRM event dispatch, SQLite database queries,
 * ExoPlayer extractor and bundle factories, and loading and success hooks. No method reads any
 * state other than kind, and the methods need no particular call order. A kind chosen for one
 * interface still gives a default result from every other method, because unmatched values fall to
 * each switch's default branch.
 */
package callbacks;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.lanlevel.ellatia.R;
import com.lanlevel.ellatia.module.home.dec.DefaultHeader;
import com.lanlevel.ellatia.network.listener.ApiException;
import com.lanlevel.ellatia.network.listener.ApiExceptionListener;
import com.lanlevel.ellatia.network.listener.LoadingListener;
import com.lanlevel.ellatia.network.listener.SuccessListener;
import com.lanlevel.ellatia.network.request.StationDataReq;
import com.lanlevel.ellatia.station.StationManage;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.HeartRating;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.util.Consumer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

import kotlin.jvm.internal.Intrinsics;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Shared callback implementation; the behaviour of each method is selected by {@code kind}.
 */
public final class HeaderCallbacks implements Function, ApiExceptionListener, SuccessListener, LoadingListener, DefaultRefreshHeaderCreator,
        Bundleable.Creator, Consumer, ExtractorsFactory, ChunkExtractor.Factory {
    /**
     * Set once by the constructor and never changed. Each switching method compares it with its
     * own case labels, so a value such as 13 affects only accept; every other method sends it to
     * its default branch.
     */
    public final int kind;

    public HeaderCallbacks(int kind) {
        this.kind = kind;
    }

    /**
     * Ignores kind. Both arguments are null-checked first, then the layout is cast to
     * SmartRefreshLayout, so any other RefreshLayout throws a ClassCastException. The two color
     * resources are applied before a new header is returned for the context.
     */
    @Override
    public final DefaultHeader createRefreshHeader(Context context, RefreshLayout layout) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(layout, "layout");
        ((SmartRefreshLayout) layout).setPrimaryColorsId(R.color.refresh_primary, android.R.color.white);
        return new DefaultHeader(context);
    }

    /**
     * Every kind only null-checks the error here; nothing is rethrown.
     */
    @Override
    public final void onError(ApiException apiException) {
        Intrinsics.checkNotNullParameter(apiException, "apiException");
    }

    /**
     * The argument must be a DRM EventDispatcher or the cast throws. Kind 13 reports that keys
     * were removed; any other kind, for example 14, reports that keys were restored.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 13:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRemoved();
                return;
            default:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRestored();
                return;
        }
    }

    /**
     * Kind 0 returns whether the calling thread holds the database lock, boxed as a Boolean. Any
     * other kind returns the database page size, boxed as a Long. The argument must be a
     * SupportSQLiteDatabase for both branches.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((SupportSQLiteDatabase) obj).isDbLockedByCurrentThread();
            default:
                return ((SupportSQLiteDatabase) obj).getPageSize();
        }
    }

    /**
     * Each kind asks one library factory for its extractors: 15 gives AMR, 16 Matroska, 17
     * fragmented MP4 and 18 AC-3. Anything else, including 0, gives the TS extractors.
     */
    @Override
    public final Extractor[] createExtractors() {
        switch (this.kind) {
            case 15:
                return AmrExtractor.FACTORY.createExtractors();
            case 16:
                return MatroskaExtractor.FACTORY.createExtractors();
            case 17:
                return FragmentedMp4Extractor.FACTORY.createExtractors();
            case 18:
                return Ac3Extractor.FACTORY.createExtractors();
            default:
                return TsExtractor.FACTORY.createExtractors();
        }
    }

    /**
     * The uri and response headers are never read, and every branch calls the no-argument
     * overload. The result therefore depends on kind alone, exactly as above.
     */
    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        switch (this.kind) {
            case 15:
                return createExtractors();
            case 16:
                return createExtractors();
            case 17:
                return createExtractors();
            case 18:
                return createExtractors();
            default:
                return createExtractors();
        }
    }

    /**
     * Ignores kind and hands all five arguments unchanged to the library's bundled chunk extractor
     * factory, returning whatever that factory builds.
     */
    @Override
    public final ChunkExtractor createProgressiveMediaExtractor(int primaryTrackType, Format representationFormat,
            boolean enableEventMessageTrack, List closedCaptionFormats, TrackOutput playerEmsgTrackOutput) {
        return BundledChunkExtractor.FACTORY.createProgressiveMediaExtractor(primaryTrackType, representationFormat, enableEventMessageTrack,
                closedCaptionFormats, playerEmsgTrackOutput);
    }

    /**
     * The creator is chosen by kind alone: 8 HeartRating, 9 MediaMetadata, 10 PlaybackParameters,
     * 11 Timeline, and anything else AudioAttributes. The bundle's contents play no part in that
     * choice.
     */
    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 8:
                return HeartRating.CREATOR.fromBundle(bundle);
            case 9:
                return MediaMetadata.CREATOR.fromBundle(bundle);
            case 10:
                return PlaybackParameters.CREATOR.fromBundle(bundle);
            case 11:
                return Timeline.CREATOR.fromBundle(bundle);
            default:
                return AudioAttributes.CREATOR.fromBundle(bundle);
        }
    }

    /**
     * Kind 4 and the default branch both return at once, so starting a load triggers nothing for
     * any kind.
     */
    @Override
    public final void onLoading() {
        switch (this.kind) {
            case 4:
                {
                    return;
                }
            default:
                {
                    return;
                }
        }
    }

    /**
     * Every kind casts the result to StationDataReq, so a result of another type throws. Kind 3
     * stops after the cast, while every other kind passes the request to
     * StationManage.handleStationData.
     */
    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 3:
                {
                    StationDataReq stationDataReq = (StationDataReq) obj;
                    return;
                }
            default:
                StationManage.handleStationData((StationDataReq) obj);
                return;
        }
    }
}
