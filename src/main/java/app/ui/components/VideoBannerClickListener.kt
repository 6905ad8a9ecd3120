/*
 * Click handler for a video banner's controls: actionType 0 toggles mute, and any other value
 * toggles play/pause. Each toggle then sends a matching analytics event. A click is ignored until
 * the holder's view is attached and its media player has been prepared.
 */
package app.ui.components

import analytics.AnalyticsProvider
import android.view.View
import app.config.AnalyticsEventData

class VideoBannerClickListener(
    private val owner: VideoBannerViewHolder,
    private val actionType: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionType) {
            0 -> {
                if (owner.itemView.isAttachedToWindow && owner.mediaPlayer != null) {
                    owner.setMuted(!owner.muted)
                    sendAnalyticsEvent()
                }
            }
            else -> {
                if (owner.itemView.isAttachedToWindow && owner.mediaPlayer != null) {
                    owner.setPlaying(!owner.playing)
                    sendAnalyticsEvent()
                }
            }
        }
    }

    /**
     * Runs after the toggle, so the name reflects the new state: unmuting gives
     * video_banner_unmute.
     */
    fun sendAnalyticsEvent() {
        val eventName = when (actionType) {
            0 -> if (owner.muted) {
                "video_banner_mute"
            } else {
                "video_banner_unmute"
            }
            else -> if (owner.playing) {
                "video_banner_play"
            } else {
                "video_banner_pause"
            }
        }

        // Tags the event with the holder's analyticsId, using analyticsSource as the campaign
        // title.
        val eventData = AnalyticsEventData(
            eventName,
            owner.analyticsId,
            campaignTitle = owner.analyticsSource,
        )
        AnalyticsProvider.getInstance().trackEvent(eventData)
    }
}
