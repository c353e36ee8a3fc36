/*
 * Implements several unrelated callback and factory interfaces in one class, with an int chosen at
 * construction deciding which stock ExoPlayer factory or creator some methods use.
 * createExtractors and fromBundle switch on that value. The footer, error, loading and device-info
 * callbacks either build a plain footer or do nothing, and the cache-key and HLS methods forward
 * to library defaults. The two switches use different values, so each instance has a fixed
 * pairing: type 11, for example, gives FLV extractors but rebuilds DeviceInfo from bundles.
 */
package ads;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.anythink.core.api.DeviceInfoCallback;
import com.lanlevel.ellatia.module.home.dec.DefaultFooter;
import com.lanlevel.ellatia.network.listener.LoadingListener;
import com.lanlevel.ellatia.network.listener.OtherExceptionListener;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.StarRating;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor;
import com.google.android.exoplayer2.source.hls.MediaParserHlsMediaChunkExtractor;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;

public final class MultiTypeFactory implements LoadingListener, DefaultRefreshFooterCreator, OtherExceptionListener, Bundleable.Creator, ExtractorsFactory, HlsExtractorFactory, CacheKeyFactory, DeviceInfoCallback {
    // Selects which of the implemented behaviours this instance provides.
    public final int type;

    public MultiTypeFactory(int type) {
        this.type = type;
    }

    @Override // com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator
    public final DefaultFooter createRefreshFooter(Context context, RefreshLayout host) {
        // Every branch returns a footer built from the context alone. The host is null-checked but
        // not used. Types 1, 3 and any other value do the same. Case 3 is still matched even
        // though it follows default.
        switch (this.type) {
            case 1:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(host, "<anonymous parameter 1>");
                return new DefaultFooter(context);
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(host, "<anonymous parameter 1>");
                return new DefaultFooter(context);
            case 3:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(host, "<anonymous parameter 1>");
                return new DefaultFooter(context);
        }
    }

    /**
     * The exception is null-checked, then dropped. Nothing is rethrown, so the failure ends here.
     */
    @Override // com.lanlevel.ellatia.network.listener.OtherExceptionListener
    public final void onError(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
    }

    /**
     * Does nothing for every type, so loading events end here.
     */
    @Override // com.lanlevel.ellatia.network.listener.LoadingListener
    public final void onLoading() {
    }

    @Override // com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
    public final String buildCacheKey(DataSpec dataSpec) {
        // Uses the library's default key for the data spec, for every type.
        return CacheKeyFactory.DEFAULT.buildCacheKey(dataSpec);
    }

    @Override // com.google.android.exoplayer2.source.hls.HlsExtractorFactory
    public final HlsMediaChunkExtractor createExtractor(Uri uri, Format format, List list, TimestampAdjuster timestampAdjuster, Map map, ExtractorInput extractorInput) throws java.io.IOException {
        // Forwards all six arguments unchanged to the MediaParser-based HLS extractor factory, so
        // format, timestamp adjustment and the sniffed input are all handled there.
        return MediaParserHlsMediaChunkExtractor.FACTORY.createExtractor(uri, format, list, timestampAdjuster, map, extractorInput);
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        // 10 returns the empty factory's result, an array with no extractors, so no container is
        // recognised. 11 gives FLV, 12 gives Ogg, and every other value gives MPEG-PS.
        switch (this.type) {
            case 10:
                return ExtractorsFactory.EMPTY.createExtractors();
            case 11:
                return FlvExtractor.FACTORY.createExtractors();
            case 12:
                return OggExtractor.FACTORY.createExtractors();
            default:
                return PsExtractor.FACTORY.createExtractors();
        }
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors(Uri uri, Map map) {
        // The URI and headers are ignored; every branch calls the no-argument method.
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

    /**
     * Reported device info is discarded for every type.
     */
    @Override // com.anythink.core.api.DeviceInfoCallback
    public final void deviceInfo(String str) {
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // 5 rebuilds a live configuration and 6 to 8 the three rating kinds. Any other value,
        // including the extractor values 10 to 12, rebuilds a DeviceInfo.
        switch (this.type) {
            case 5:
                return MediaItem.LiveConfiguration.CREATOR.fromBundle(bundle);
            case 6:
                return PercentageRating.CREATOR.fromBundle(bundle);
            case 7:
                return StarRating.CREATOR.fromBundle(bundle);
            case 8:
                return ThumbRating.CREATOR.fromBundle(bundle);
            default:
                return DeviceInfo.CREATOR.fromBundle(bundle);
        }
    }
}
