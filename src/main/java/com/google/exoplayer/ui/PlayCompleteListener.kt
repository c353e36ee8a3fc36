package com.google.exoplayer.ui

/**
 * Events StyledPlayerView reports: playback end, first frame, scrub end.
 */
interface PlayCompleteListener {
    // 播放结束
    fun PlayComplete()

    // 首帧画面出现
    fun VideoShow(b: Boolean)

    // 拖动进度条结束
    fun SlideCallback()
}
