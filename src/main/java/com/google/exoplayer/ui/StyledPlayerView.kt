/*
 * A PlayerView that builds its own player lazily and reports three events to one
 * PlayCompleteListener: end of playback, first rendered frame and end of a progress-bar drag. It
 * releases the player when the view leaves its window. playVideo reuses an existing player, so
 * later calls swap the media item on the same instance. After release or detach, the next
 * playVideo builds a fresh one.
 */
package com.google.exoplayer.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.ui.R
import com.google.android.exoplayer2.ui.TimeBar

/**
 * 剧集播放器：每个页面一个，离开窗口即释放
 */
class StyledPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    PlayerView(context, attrs), Player.Listener, TimeBar.OnScrubListener {
    private var playComplete: PlayCompleteListener? = null

    // 当前播放位置
    val timeBar: Long
        get() = player?.currentPosition ?: 0L

    /**
     * Both getters return 0 without a player; with one, duration is C.TIME_UNSET, a negative
     * constant, until the media's length is known.
     */
    val duration: Long
        get() = player?.duration ?: 0L

    /**
     * Scrub events come only from an exo_progress view that is a TimeBar; without one,
     * SlideCallback never fires.
     */
    init {
        (findViewById<View>(R.id.exo_progress) as? TimeBar)?.addListener(this)
    }

    fun playVideo(context: Context, url: String, loop: Boolean) {
        // The listener is added only when the player is built here; a player assigned from outside
        // would not report events to this view.
        val exoPlayer = player ?: SimpleExoPlayer.Builder(context).build().also {
            it.addListener(this)
            player = it
        }
        // REPEAT_MODE_ONE replays the item indefinitely, so STATE_ENDED, and with it PlayComplete,
        // does not occur while looping.
        exoPlayer.repeatMode = if (loop) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
        // setMediaItem replaces any current item; prepare and play then start loading and
        // playback.
        exoPlayer.setMediaItem(MediaItem.fromUri(url))
        exoPlayer.prepare()
        exoPlayer.play()
    }

    fun setPlayComplete(listener: PlayCompleteListener) {
        playComplete = listener
    }

    fun hidePauseButton() {
        // This hides the whole controller, the same as setShowBottomBar(false).
        useController = false
    }

    fun setShowBottomBar(show: Boolean) {
        useController = show
    }

    fun setShowTimeBar(show: Boolean) {
        findViewById<View>(R.id.exo_progress)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun release() {
        player?.release()
        // Clearing player detaches it from the view and lets the next playVideo build a new one; a
        // second release finds null and does nothing.
        player = null
    }

    override fun onPlaybackStateChanged(state: Int) {
        if (state == Player.STATE_ENDED) playComplete?.PlayComplete()
    }

    override fun onRenderedFirstFrame() {
        playComplete?.VideoShow(true)
    }

    override fun onScrubStart(timeBar: TimeBar, position: Long) {}

    override fun onScrubMove(timeBar: TimeBar, position: Long) {}

    /**
     * This fires at every drag end, including canceled drags.
     */
    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
        playComplete?.SlideCallback()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detach, the player is gone, so a reattached view shows nothing until playVideo is
        // called again.
        release()
    }
}
