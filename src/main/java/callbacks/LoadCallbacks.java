/*
 * Groups adapters for a second set of interfaces behind one kind number. They cover refresh-header
 * creation, API and generic error handlers, SQLite database and statement calls, ExoPlayer
 * extractor, bundle, progressive-extractor and HLS tracker factories, an ID3 frame filter, and
 * listener-set and DRM-reference hooks. Switching methods pick one delegate per kind and send
 * unmatched values to their default branch, while several methods ignore kind entirely. Apart from
 * building the header, only onError(ApiException) calls into app code, by logging through
 * StationManage. The only stored state is kind.
 */
package callbacks;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanlevel.ellatia.R;
import com.lanlevel.ellatia.module.home.dec.DefaultHeader;
import com.lanlevel.ellatia.network.listener.ApiException;
import com.lanlevel.ellatia.network.listener.ApiExceptionListener;
import com.lanlevel.ellatia.network.listener.LoadingListener;
import com.lanlevel.ellatia.network.listener.OtherExceptionListener;
import com.lanlevel.ellatia.station.StationManage;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.MediaParserExtractorAdapter;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.ExoFlags;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Map;

import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

import kotlin.jvm.internal.Intrinsics;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Shared callback implementation; the behaviour of each method is selected by {@code kind}.
 */
public final class LoadCallbacks implements Function, LoadingListener, DefaultRefreshHeaderCreator, ApiExceptionListener, OtherExceptionListener,
        Bundleable.Creator, ListenerSet.IterationFinishedEvent, DrmSessionManager.DrmSessionReference,
        ExtractorsFactory, Id3Decoder.FramePredicate, ProgressiveMediaExtractor.Factory, HlsPlaylistTracker.Factory {
    /**
     * Fixed at construction. Each method interprets it independently, so kind 23 selects FLAC in
     * createExtractors but falls to the default branch in apply and fromBundle.
     */
    public final int kind;

    public LoadCallbacks(int kind) {
        this.kind = kind;
    }

    /**
     * Both branches build an identical header, whatever the kind.
     * layout must be a SmartRefreshLayout or the cast throws.
     */
    @Override
    public final DefaultHeader createRefreshHeader(Context context, RefreshLayout layout) {
        switch (this.kind) {
            case 6:
                {
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intrinsics.checkNotNullParameter(layout, "layout");
                    ((SmartRefreshLayout) layout).setPrimaryColorsId(R.color.refresh_primary, android.R.color.white);
                    return new DefaultHeader(context);
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intrinsics.checkNotNullParameter(layout, "layout");
                    ((SmartRefreshLayout) layout).setPrimaryColorsId(R.color.refresh_primary, android.R.color.white);
                    return new DefaultHeader(context);
                }
        }
    }

    /**
     * Kinds 7 and 10 only null-check the error. Every other kind passes the whole exception to
     * StationManage.logApiError.
     */
    @Override
    public final void onError(ApiException apiException) {
        switch (this.kind) {
            case 7:
                {
                    Intrinsics.checkNotNullParameter(apiException, "apiException");
                    return;
                }
            case 10:
                {
                    Intrinsics.checkNotNullParameter(apiException, "apiException");
                    return;
                }
            default:
                // On this path the exception is not null-checked before being handed to
                // logApiError.
                StationManage.logApiError(apiException);
                return;
        }
    }

    /**
     * This behaves the same for every kind: the throwable is null-checked, then dropped.
     */
    @Override
    public final void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "exception");
    }

    /**
     * Kinds 0 to 2 need a SupportSQLiteDatabase: 0 returns the attached databases, 1 the
     * integrity-check result and 2 the file path. Kinds 3 and above need a compiled statement.
     * Kind 3 executes it as an UPDATE or DELETE and returns the affected row count, so calling it
     * runs SQL. Any other kind runs it as a query and returns the single long it yields.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((SupportSQLiteDatabase) obj).getAttachedDbs();
            case 1:
                return ((SupportSQLiteDatabase) obj).isDatabaseIntegrityOk();
            case 2:
                return ((SupportSQLiteDatabase) obj).getPath();
            case 3:
                return ((SupportSQLiteStatement) obj).executeUpdateDelete();
            default:
                return ((SupportSQLiteStatement) obj).simpleQueryForLong();
        }
    }

    /**
     * Kind 23 asks the FLAC factory for its extractors; every other kind asks the ADTS factory.
     */
    @Override
    public final Extractor[] createExtractors() {
        switch (this.kind) {
            case 23:
                return FlacExtractor.FACTORY.createExtractors();
            default:
                return AdtsExtractor.FACTORY.createExtractors();
        }
    }

    /**
     * The uri and headers are ignored, so the extractors chosen depend only on kind, through the
     * no-argument overload.
     */
    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        switch (this.kind) {
            case 23:
                return createExtractors();
            default:
                return createExtractors();
        }
    }

    /**
     * Ignores kind and builds a new MediaParser-backed adapter on every call, so no two callers
     * share an extractor.
     */
    @Override
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor() {
        return new MediaParserExtractorAdapter();
    }

    /**
     * Ignores kind and passes all three arguments unchanged into a new default HLS playlist
     * tracker on every call.
     */
    @Override
    public final HlsPlaylistTracker createTracker(HlsDataSourceFactory dataSourceFactory,
            LoadErrorHandlingPolicy loadErrorHandlingPolicy, HlsPlaylistParserFactory playlistParserFactory) {
        return new DefaultHlsPlaylistTracker(dataSourceFactory, loadErrorHandlingPolicy, playlistParserFactory);
    }

    /**
     * The ID3 decoder only decodes frames this accepts. COMM and MLLT match for any version. With
     * majorVersion 2, only the first three characters are checked: C,O,M followed by any id3
     * passes, whereas C,O,M,X with majorVersion 3 fails.
     */
    @Override
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        return (id0 == 'C' && id1 == 'O' && id2 == 'M' && (id3 == 'M' || majorVersion == 2)) || (id0 == 'M' && id1 == 'L' && id2 == 'L' && (id3 == 'T' || majorVersion == 2));
    }

    /**
     * The creator is chosen by kind alone: 18 clipping properties, 19 Rating, 20 Timeline window
     * and 27 ad group. Any other value, such as 21, reads a VideoSize.
     */
    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 18:
                return MediaItem.ClippingProperties.CREATOR.fromBundle(bundle);
            case 19:
                return Rating.CREATOR.fromBundle(bundle);
            case 20:
                return Timeline.Window.CREATOR.fromBundle(bundle);
            case 27:
                return AdPlaybackState.AdGroup.CREATOR.fromBundle(bundle);
            default:
                return VideoSize.CREATOR.fromBundle(bundle);
        }
    }

    /**
     * Does nothing for every kind; the event object and flags are both ignored.
     */
    @Override
    public final void invoke(Object obj, ExoFlags flags) {
    }

    /**
     * Every branch only returns. Nothing here depends on the load itself.
     */
    @Override
    public final void onLoading() {
        switch (this.kind) {
            case 5:
                {
                    return;
                }
            case 8:
                {
                    return;
                }
            case 9:
                {
                    return;
                }
            case 12:
                {
                    return;
                }
            case 13:
                {
                    return;
                }
            case 15:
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
     * Ignores kind and forwards the release to the library's shared EMPTY reference.
     */
    @Override
    public final void release() {
        DrmSessionManager.DrmSessionReference.EMPTY.release();
    }
}
