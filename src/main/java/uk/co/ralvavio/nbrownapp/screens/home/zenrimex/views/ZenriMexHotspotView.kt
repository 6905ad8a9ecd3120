/*
 * RelativeLayout that inflates the hotspot bubble layout into itself at construction and keeps the
 * binding; ZenriMexLookPictureView holds these in a list and shows one at a time.
 */
package uk.co.ralvavio.nbrownapp.screens.home.zenrimex.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.databinding.HotspotBubbleBinding

class ZenriMexHotspotView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    internal val binding: HotspotBubbleBinding

    init {
        binding = HotspotBubbleBinding.inflate(LayoutInflater.from(context), this)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
