/*
 * Renders one refine option chip. bind sets its label, colours it by selection state, reports taps
 * with the option and its facet name, and shows a colour swatch when a colour list is supplied.
 * applyColourSwatch turns the colour strings into a GradientDrawable sized from a dimension
 * resource, and hides the swatch when any string fails to parse.
 */
package uk.co.ralvavio.nbrownapp.screens.plp.filters

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import app.databinding.RefinementOptionBinding
import logging.Logger
import network.objects.searchservice.Facet
import network.objects.searchservice.RefineOption
import uk.co.ralvavio.nbrownapp.ColorResourceIds
import uk.co.ralvavio.nbrownapp.Dimens

class FilterOptionViewHolder(
    itemView: View,
    val onClickListener: (FilterOptionAndGroup) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    val binding: RefinementOptionBinding = RefinementOptionBinding.bind(itemView)

    fun bind(option: RefineOption, list: List<String>?, category: Facet) {
        binding.optionTextView.text = option.name
        val textView = binding.optionTextView
        val cardView = binding.swatchContainerView
        // Selected options get the nb_info background with white text; unselected ones are white
        // with black text. Both branches set both colours because a recycled holder keeps the
        // previous option's state.
        if (option.selected) {
            cardView.setCardBackgroundColor(
                ContextCompat.getColor(itemView.context, ColorResourceIds.nb_info)
            )
            textView.setTextColor(ContextCompat.getColor(itemView.context, ColorResourceIds.nb_white))
        } else {
            cardView.setCardBackgroundColor(
                ContextCompat.getColor(itemView.context, ColorResourceIds.nb_white)
            )
            textView.setTextColor(ContextCompat.getColor(itemView.context, ColorResourceIds.nb_black))
        }
        cardView.setOnClickListener { onClickListener(FilterOptionAndGroup(category.name, option)) }
        val colourSwatchImage = binding.colourSwatchImage
        val card = binding.colourSwatchContainer
        // A null or empty list hides the swatch; two colours draw a left-to-right linear gradient
        // (type 0), and any other count uses type 2, which is a sweep gradient in
        // GradientDrawable.
        list?.let { colours ->

            if (colours.isNotEmpty()) {
                if (colours.size == 2) {
                    applyColourSwatch(colours, colourSwatchImage, card, 0)
                } else {
                    applyColourSwatch(colours, colourSwatchImage, card, 2)
                }
            } else {
                card.visibility = View.GONE
            }
        }
                ?: run { card.visibility = View.GONE }
    }

    fun applyColourSwatch(
        colors: List<String>,
        imageView: AppCompatImageView,
        swatchCard: CardView,
        gradientType: Int
    ) {
        val shape = GradientDrawable()
        try {
            // A value without '#' gets one prefixed, so 'abc123' and '#abc123' parse alike;
            // Color.parseColor throws IllegalArgumentException on a string it cannot read.
            shape.colors =
                    colors.map { colorString ->
                        if (colorString.contains("#")) {
                            Color.parseColor(colorString)
                        } else {
                            Color.parseColor("#${colorString}")
                        }
                    }
                            .toIntArray()
        } catch (ex: Exception) {
            // One bad colour hides the whole swatch and skips the new drawable, leaving any
            // earlier image in place but invisible.
            Logger.logError(ex)
            swatchCard.visibility = View.GONE
            return
        }
        if (gradientType == 0) {
            shape.orientation = GradientDrawable.Orientation.LEFT_RIGHT
        }
        shape.gradientType = gradientType
        // The swatch is square, with the dimension truncated to whole pixels for setSize.
        val swatchCardSize =
                itemView.resources
                        .getDimension(Dimens.colour_swatch_size)
                        .toInt()
        shape.setSize(swatchCardSize, swatchCardSize)

        imageView.setImageDrawable(shape)
        swatchCard.visibility = View.VISIBLE
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
