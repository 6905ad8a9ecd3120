/*
 * A compound selector row that inflates its bound layout into itself and fills the title, hint,
 * selection text and Zaldenex icon from styled XML attributes. Whether a selection text is set
 * decides which of the hint or the title is visible. Enabling or disabling the row swaps its
 * background and shows or hides the chevron.
 */
package uk.co.ralvavio.nbrownapp.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.PdpSelectorBinding
import uk.co.ralvavio.nbrownapp.AttrResources
import uk.co.ralvavio.nbrownapp.AttributeIds
import uk.co.ralvavio.nbrownapp.ColorResourceIds
import uk.co.ralvavio.nbrownapp.DrawableIds
import androidx.core.content.res.ResourcesCompat

/**
 * Attribute texts are read once at construction; later changes go through setSelectionText and
 * setShowZaldenexIcon.
 */
class PDPSelectorButton : ConstraintLayout {
    /**
     * Kotlin runs this initializer after the super constructor and before each secondary
     * constructor body, so the binding already exists when readAttributes runs.
     */
    val binding = PdpSelectorBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The one- and two-argument constructors fall back to selectorButtonStyle as the default style
     * attribute, while the three-argument one uses the caller's defStyleAttr.
     */
    constructor(context: Context) : super(context, null, AttrResources.selectorButtonStyle) {
        readAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs,
        AttrResources.selectorButtonStyle
    ) {
        readAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        readAttributes(attrs)
    }

    fun readAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            AttributeIds.PDPSelectorButton
        )
        // Attributes left out of the XML give null texts and no Zaldenex icon, so the hint shows
        // instead of the title.
        binding.apply {
            tvSelectionTitle.text = typedArray.getString(AttributeIds.PDPSelectorButton_titleText)
            tvSelectionHint.text = typedArray.getString(AttributeIds.PDPSelectorButton_hintText)
            setSelectionText(typedArray.getString(AttributeIds.PDPSelectorButton_selectionText))
            setShowZaldenexIcon(typedArray.getBoolean(AttributeIds.PDPSelectorButton_showZaldenexIcon, false))
        }
        // The TypedArray goes back to the pool here, so it must not be read after this line.
        typedArray.recycle()
    }

    /**
     * When enabled the row gets the white rounded drawable; when disabled it gets a transparent
     * background colour. In both cases the chevron appears only when the row is enabled.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (isEnabled) {
            background = ResourcesCompat.getDrawable(resources, DrawableIds.btn_white_rounded, null)
        } else {
            setBackgroundColor(resources.getColor(ColorResourceIds.transparent, null))
        }
        binding.imgvChevron.visibility = if (enabled) VISIBLE else GONE
    }

    /**
     * A blank string counts as no selection: " " shows the hint and hides the title. Both views
     * use INVISIBLE rather than GONE, so they keep their layout space, and the description still
     * receives the text.
     */
    fun setSelectionText(selectionText: String?) {
        binding.apply {
            tvSelectionHint.visibility =
                if (selectionText.isNullOrBlank()) VISIBLE else INVISIBLE
            tvSelectionTitle.visibility =
                if (selectionText.isNullOrBlank()) INVISIBLE else VISIBLE
            tvSelectionDescription.text = selectionText
        }
    }

    /**
     * GONE is used here so the icon's space collapses when it is hidden.
     */
    fun setShowZaldenexIcon(showZaldenexIcon: Boolean) {
        binding.imgvZaldenexIcon.visibility = if (showZaldenexIcon) VISIBLE else GONE
    }
}
