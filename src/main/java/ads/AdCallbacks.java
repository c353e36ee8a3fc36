/*
 * Implements a set of unrelated callback and factory interfaces in one class, with an int passed
 * to the constructor choosing a branch in some methods. Only the no-argument createExtractors and
 * onLoading change with that value. Every other method behaves the same for all instances: it
 * checks arguments for null and ignores them, records the OAID, or forwards to a stock ExoPlayer
 * factory or creator. The class keeps no mutable state of its own; the OAID handler writes to
 * MyApplication and AppPrefs.
 */
package ads;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.lanlevel.ellatia.app.MyApplication;
import com.lanlevel.ellatia.module.home.dec.DefaultFooter;
import com.lanlevel.ellatia.network.listener.ApiException;
import com.lanlevel.ellatia.network.listener.ApiExceptionListener;
import com.lanlevel.ellatia.network.listener.LoadingListener;
import com.lanlevel.ellatia.network.listener.OtherExceptionListener;
import com.lanlevel.ellatia.station.StationManage;
import com.lanlevel.ellatia.util.AppPrefs;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor;
import com.google.android.exoplayer2.util.Consumer;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;

public final class AdCallbacks implements OtherExceptionListener, LoadingListener, ApiExceptionListener, OnGetOaidListener, DefaultRefreshFooterCreator, Consumer, ExtractorsFactory, Id3Decoder.FramePredicate, Bundleable.Creator, ChunkExtractor.Factory {
    // Selects which of the implemented behaviours this instance provides.
    public final int type;

    public AdCallbacks(int type) {
        this.type = type;
    }

    @Override // com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator
    public final DefaultFooter createRefreshFooter(Context context, RefreshLayout host) {
        // Both checks throw when their argument is null. The refresh layout is otherwise unused,
        // so the footer depends only on the context.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(host, "<anonymous parameter 1>");
        return new DefaultFooter(context);
    }

    /**
     * The error is null-checked, then dropped; nothing is rethrown.
     */
    @Override // com.lanlevel.ellatia.network.listener.ApiExceptionListener
    public final void onError(ApiException apiException) {
        Intrinsics.checkNotNullParameter(apiException, "apiException");
    }

    @Override // com.umeng.commonsdk.listener.OnGetOaidListener
    public final void onGetOaid(String str) {
        // Concatenating with "" turns a null argument into the text "null", so MyApplication.oaid
        // is never null after this call. The stored preference is only written when a real value
        // arrives.
        String oaid = "" + str;
        MyApplication.oaid = oaid;
        if (str != null) {
            AppPrefs.putString("oaid", str);
        }
    }

    @Override // com.lanlevel.ellatia.network.listener.OtherExceptionListener
    public final void onError(Throwable exception) {
        // Same contract as the ApiException handler: a null argument throws, and anything else is
        // discarded.
        Intrinsics.checkNotNullParameter(exception, "exception");
    }

    @Override // com.google.android.exoplayer2.util.Consumer
    public final void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysLoaded();
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        // 10 maps to MP3, 11 to MP4 and 12 to AC-4. Every other value, including 0 and negatives,
        // maps to WAV.
        switch (this.type) {
            case 10:
                return Mp3Extractor.FACTORY.createExtractors();
            case 11:
                return Mp4Extractor.FACTORY.createExtractors();
            case 12:
                return Ac4Extractor.FACTORY.createExtractors();
            default:
                return WavExtractor.FACTORY.createExtractors();
        }
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors(Uri uri, Map map) {
        // Every branch ignores the URI and response headers and defers to the no-argument version,
        // so the content itself never changes the choice.
        switch (this.type) {
            case 10:
                return createExtractors();
            case 11:
                return createExtractors();
            case 12:
                return createExtractors();
            default:
                return createExtractors();
        }
    }

    @Override // com.google.android.exoplayer2.source.chunk.ChunkExtractor.Factory
    public final ChunkExtractor createProgressiveMediaExtractor(int primaryTrackType, Format format, boolean enableEventMessageTrack, List closedCaptionFormats, TrackOutput trackOutput) {
        // Forwards every argument unchanged to the MediaParser-based chunk extractor factory,
        // whatever this instance's type.
        return MediaParserChunkExtractor.FACTORY.createProgressiveMediaExtractor(primaryTrackType, format, enableEventMessageTrack, closedCaptionFormats, trackOutput);
    }

    @Override // com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Returns whatever the library's no-frames predicate returns for the same five values,
        // whatever this instance's type.
        return Id3Decoder.NO_FRAMES_PREDICATE.evaluate(majorVersion, id0, id1, id2, id3);
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Rebuilds an AdPlaybackState from the bundle for every type.
        return AdPlaybackState.CREATOR.fromBundle(bundle);
    }

    @Override // com.lanlevel.ellatia.network.listener.LoadingListener
    public final void onLoading() {
        // Types 1, 2, 3 and 7 do nothing. Every other value, including 4–6
        // and 10–12, notifies StationManage.
        switch (this.type) {
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 7:
                return;
            default:
                StationManage.notifyLoading();
                return;
        }
    }
}
