/*
 * Drives a looping, muted-by-default video banner inside a RecyclerView row. bind() stores the
 * model, keeps the thumbnail sized to the model's ratio, wires the mute and play/pause clicks and
 * loads the thumbnail image. If the row is already attached, bind() also starts the video.
 * loadVideo() sets the video URI once per load cycle and autoplays only on Wi-Fi.
 * VideoPreparedListener later supplies the MediaPlayer, and release() drops it so the next
 * loadVideo() can reload. playing and muted mirror the controls and are changed only through
 * setPlaying and setMuted.
 */
package app.ui.components

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.view.ViewTreeObserver
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VideoBannerBinding
import uk.co.ralvavio.nbrownapp.AppAccess
import uk.co.ralvavio.nbrownapp.DrawableIds
import uk.co.ralvavio.nbrownapp.helpers.UrlHelper
import uk.co.ralvavio.nbrownapp.network.objects.cms.CarouselImage

abstract class VideoBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding: VideoBannerBinding = VideoBannerBinding.bind(itemView)
    var videoModel: CarouselImage? = null
    /**
     * The JVM setter is renamed because the property's default setter would clash with
     * setPlaying(Boolean) below; muted is handled the same way.
     */
    @set:JvmName("storePlaying") var playing = false
    /**
     * Stops loadVideo from setting the URI twice; only release() resets it.
     */
    var loadRequested = false
    @set:JvmName("storeMuted") var muted = true
    /**
     * Null until the video is prepared and again after release(); the click handlers ignore input
     * while it is null.
     */
    var mediaPlayer: MediaPlayer? = null
    var analyticsSource: String? = null
    var analyticsId = ""
    val videoView: VideoView = binding.vvVideo
    private var thumbnailLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    fun loadVideo() {
        if (loadRequested) {
            return
        }

        videoModel?.let {
            loadRequested = true

            val itemUri = Uri.parse(UrlHelper.withBaseUrl(it.filename))
            videoView.setVideoURI(itemUri)
            // Keeps the VideoView from requesting audio focus when playback starts, so other audio
            // is not interrupted.
            videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
            binding.progressBarVideo.visibility = View.VISIBLE

            videoView.setOnPreparedListener(VideoPreparedListener(this))

            /**
             * Autoplay only on Wi-Fi; otherwise show the thumbnail
             * and the play button, and play when the user clicks play
             */
            val connectivityManager =
                AppAccess.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

            // With no active network the capabilities are null, so the video does not autoplay.
            val defaultState = networkCapabilities != null && networkCapabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_WIFI,
            )
            if (!defaultState) {
                binding.ivVideoBannerThumbnail.visibility = View.VISIBLE
            }
            setPlaying(defaultState)
        } ?: run {
            // With no model bound, only the thumbnail is shown and loadRequested stays false, so a
            // later call can still load.
            binding.ivVideoBannerThumbnail.visibility = View.VISIBLE
        }
    }

    /**
     * Ends the load cycle, so the next loadVideo() sets the URI again.
     */
    fun release() {
        playing = false
        mediaPlayer = null
        videoView.stopPlayback()
        loadRequested = false
    }

    /**
     * Volume changes only once a player exists; before that, only the icon and the flag change.
     */
    fun setMuted(isMuted: Boolean) {
        if (isMuted) {
            mediaPlayer?.setVolume(0F, 0F)
            binding.ivVideoMute.setImageResource(DrawableIds.ic_audio_muted)
            binding.ivVideoMute.contentDescription = "Unmute"
        } else {
            mediaPlayer?.setVolume(1F, 1F)
            binding.ivVideoMute.setImageResource(DrawableIds.ic_audio_on)
            binding.ivVideoMute.contentDescription = "Mute"
        }
        muted = isMuted
    }

    /**
     * Showing the controls and hiding the thumbnail happen only on play; pausing leaves them as
     * they are.
     */
    fun setPlaying(shouldPlay: Boolean) {
        if (shouldPlay) {
            binding.ivVideoPlayPause.visibility = View.VISIBLE
            binding.ivVideoMute.visibility = View.VISIBLE
            binding.ivVideoBannerThumbnail.visibility = View.INVISIBLE
            videoView.start()
            binding.ivVideoPlayPause.setImageResource(DrawableIds.pause_button)
            binding.ivVideoPlayPause.contentDescription = "Pause"
        } else {
            videoView.pause()
            binding.ivVideoPlayPause.setImageResource(DrawableIds.play_button)
            binding.ivVideoPlayPause.contentDescription = "Play"
        }
        playing = shouldPlay
    }

    companion object {
        /**
         * The action type that VideoBannerClickListener treats as the mute toggle.
         */
        const val DEFAULT_STATE = 0
    }

    fun bind(videoDataModel: CarouselImage) {
        videoModel = videoDataModel
        itemView.visibility = View.VISIBLE

        // Drops the previous bind's listener, so a recycled holder stops resizing for the old
        // model.
        thumbnailLayoutListener?.let {
            binding.ivVideoBannerThumbnail.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // The thumbnail's height follows its laid-out width by the model's height ratio.
            val thumbnail = binding.ivVideoBannerThumbnail
            val height = (thumbnail.width * videoDataModel.thumbnailHeightRatio).toInt()
            // Skips a zero width before layout and an unchanged height, so requestLayout is not
            // looped; width 1000 at ratio 0.5 sets the height to 500.
            if (height > 0 && thumbnail.layoutParams.height != height) {
                thumbnail.layoutParams.height = height
                thumbnail.requestLayout()
            }
        }
        thumbnailLayoutListener = layoutListener
        binding.ivVideoBannerThumbnail.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        binding.ivVideoMute.setOnClickListener(
            VideoBannerClickListener(
                this,
                DEFAULT_STATE,
            )
        )
        binding.ivVideoPlayPause.setOnClickListener(
            VideoBannerClickListener(
                this,
                1,
            )
        )

        // An unattached holder does not start loading here; loadVideo() has to run later for
        // playback.
        if (itemView.isAttachedToWindow) {
            loadVideo()
        }

        val thumbnailUrl = UrlHelper.withBaseUrl(videoDataModel.thumbnail)
        // Thumbnail is decoded as ARGB_8888 and centre-cropped into its view.
        com.bumptech.glide.Glide.with(itemView.context)
            .load(thumbnailUrl)
            .apply(com.bumptech.glide.request.RequestOptions().format(com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888).centerCrop())
            .into(binding.ivVideoBannerThumbnail)
    }
}
