/*
 * Checks that DispatchRunnable kinds 1 to 3 deliver their payload to an ExoPlayer listener, and
 * that CallbackDispatcher returns the object it wraps from its factory methods. Each listener adds
 * what it receives to seen, so one set comparison covers all three kinds.
 */
package app.main.ui

import android.os.Handler
import android.os.Looper
import app.ui.callbacks.CallbackDispatcher
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.video.VideoRendererEventListener
import okhttp3.EventListener
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DispatchRunnableTest {
    @Test
    fun kindsOneToThreeReachTheListener() {
        val seen = mutableSetOf<Any>()
        val handler = Handler(Looper.getMainLooper())
        val error = Exception("sink")
        val counters = DecoderCounters()
        // Kind 1 sends the exception as an audio sink error through the audio dispatcher bound to
        // the main-looper handler.
        DispatchRunnable(1, AudioRendererEventListener.EventDispatcher(handler, object : AudioRendererEventListener {
            override fun onAudioSinkError(e: Exception) { seen += e }
        }), error).run()
        // Kind 2 takes the listener itself as its argument, and window index 4 from withParameters
        // must reach onDrmKeysLoaded.
        DispatchRunnable(2, DrmSessionEventListener.EventDispatcher().withParameters(4, null), object : DrmSessionEventListener {
            override fun onDrmKeysLoaded(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) { seen += windowIndex }
        }).run()
        DispatchRunnable(3, VideoRendererEventListener.EventDispatcher(handler, object : VideoRendererEventListener {
            override fun onVideoEnabled(c: DecoderCounters) { seen += c }
        }), counters).run()
        // The audio and video dispatchers post through the handler, so the looper is drained
        // before comparing.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(setOf(error, 4, counters), seen)
    }

    @Test
    fun callbackDispatcherHandsBackItsTarget() {
        val listener = object : EventListener() {}
        val call = OkHttpClient().newCall(Request.Builder().url("http://localhost/").build())
        // Both factory calls must return the very instance given, whatever call or media item is
        // passed.
        assertSame(listener, CallbackDispatcher(listener, 0).create(call))
        val drm = DrmSessionManager.DRM_UNSUPPORTED
        assertSame(drm, CallbackDispatcher(drm, 0).get(MediaItem.fromUri("http://localhost/a.m3u8")))
    }
}
