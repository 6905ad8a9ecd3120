/*
 * When the video is ready, hands its MediaPlayer to the holder, loops it, mutes it and hides the
 * spinner.
 */
package app.ui.components

import android.media.MediaPlayer
import android.view.View

class VideoPreparedListener(
    private val owner: VideoBannerViewHolder,
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        owner.mediaPlayer = mediaPlayer
        mediaPlayer.isLooping = true
        owner.setMuted(true)
        owner.binding.progressBarVideo.visibility = View.GONE
    }
}
