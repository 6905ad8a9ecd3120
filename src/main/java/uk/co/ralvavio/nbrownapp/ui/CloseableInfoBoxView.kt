/*
 * Info box view that inflates its layout into itself, then fills its heading, message, colour bar
 * and close button from XML attributes. Each property setter updates the matching child view and
 * its visibility, and the message setter also shows or hides the whole box. The child views are
 * looked up once in the constructor before any attribute is applied, so every setter runs against
 * bound views.
 */
package uk.co.ralvavio.nbrownapp.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import uk.co.ralvavio.nbrownapp.AttributeIds
import uk.co.ralvavio.nbrownapp.DrawableIds
import uk.co.ralvavio.nbrownapp.LayoutResources
import uk.co.ralvavio.nbrownapp.ResourceIds
import app.ui.components.InfoBoxColor
import app.ui.components.NoOpAction

/**
 * An information box view that has a removable close button and message.
 */
class CloseableInfoBoxView : ConstraintLayout {

    private val infoBoxBackground: ConstraintLayout

    private val messageView: AppCompatTextView

    private val titleView: AppCompatTextView

    private val closeButton: AppCompatImageView

    private var closeClickListener: (() -> Unit)? = null

    /**
     * Sets the leftBarColor of the info box view.
     */
    var leftBarColor: Int = InfoBoxColor.BLUE.ordinal
        set(value) {
            // Any value other than the GREEN, WARNING or ALERT ordinals, including out-of-range
            // integers from XML, falls back to the blue background.
            when (value) {
                InfoBoxColor.GREEN.ordinal -> infoBoxBackground.setBackgroundResource(DrawableIds.info_box_background_green)
                InfoBoxColor.WARNING.ordinal -> infoBoxBackground.setBackgroundResource(DrawableIds.info_box_background_warning)
                InfoBoxColor.ALERT.ordinal -> infoBoxBackground.setBackgroundResource(DrawableIds.info_box_background_alert)
                else -> infoBoxBackground.setBackgroundResource(DrawableIds.info_box_background_blue)
            }
            // The raw value is kept even when it fell back to blue, so 99 is stored but shows
            // blue.
            field = value
        }

    /**
     * Set the heading view of the info box.
     */
    var heading: String?
        get() = titleView.text?.toString()
        set(value) {
            titleView.text = value
            // A null or blank heading hides the title, so a heading of only spaces collapses it.
            titleView.isVisible = !value.isNullOrBlank()
        }

    /**
     * Sets the message of the info box.
     */
    var message: Spanned?
        get() = SpannedString.valueOf(SpannableStringBuilder(messageView.text))
        set(value) {
            messageView.text = value
            // The unqualified isVisible belongs to the whole box, not the message view, so an
            // empty or blank message hides the entire info box.
            isVisible = !value.isNullOrBlank()
        }

    /**
     * Adds a click listener to the close button.
     */
    var onCloseClickListener: (() -> Unit)?
        get() = closeClickListener
        set(value) {
            // A non-null listener makes the button visible and routes clicks to it, while null
            // only changes the stored field.
            if (value != null) {
                closeButton.isVisible = true
                closeButton.setOnClickListener { value() }
            }

            closeClickListener = value
        }

    /**
     * The main constructor for the info box.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Inflation must come first, because the lookups below and every property setter need
        // these children to exist.
        inflate(context, LayoutResources.closeable_info_box, this)

        infoBoxBackground = findViewById<ConstraintLayout>(ResourceIds.info_box_background)!!
        titleView = findViewById<AppCompatTextView>(ResourceIds.info_box_title)!!
        messageView = findViewById<AppCompatTextView>(ResourceIds.info_box_message)!!
        closeButton = findViewById<AppCompatImageView>(ResourceIds.info_box_close_button)!!

        context.obtainStyledAttributes(attrs, AttributeIds.CloseableInfoBoxView).run {
            // A missing message attribute becomes an empty Spanned, which the setter treats as
            // blank and so hides the box.
            message = SpannedString.valueOf(
                SpannableStringBuilder(getString(AttributeIds.CloseableInfoBoxView_message)
                    .orEmpty())
            )
            heading = getString(AttributeIds.CloseableInfoBoxView_heading)
            leftBarColor =
                getInteger(AttributeIds.CloseableInfoBoxView_leftBarColor, InfoBoxColor.BLUE.ordinal)

            // With defaultCloseEnabled, a no-op listener just reveals the close button, and
            // callers can replace it later.
            if (getBoolean(AttributeIds.CloseableInfoBoxView_defaultCloseEnabled, false)) {
                onCloseClickListener = NoOpAction
            }

            // Returns the TypedArray to the system, so it must not be read after this.
            recycle()
        }
    }
}
