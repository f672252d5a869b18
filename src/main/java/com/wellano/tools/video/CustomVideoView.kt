/*
 * Hooks start and pause so the listener hears of each call after VideoView has handled it. With no
 * listener set, both behave as in VideoView.
 */
package com.wellano.tools.video

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

/**
 * A VideoView that tells its listener when playback starts or pauses.
 */
class CustomVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : VideoView(context, attrs, defStyleAttr) {

    interface PlayPauseListener {
        fun onPlay()
        fun onPause()
    }

    private var playPauseListener: PlayPauseListener? = null

    fun setPlayPauseListener(listener: PlayPauseListener) {
        playPauseListener = listener
    }

    override fun start() {
        super.start()
        // Runs on every start() call, whatever state the player is in.
        playPauseListener?.onPlay()
    }

    override fun pause() {
        super.pause()
        playPauseListener?.onPause()
    }
}
