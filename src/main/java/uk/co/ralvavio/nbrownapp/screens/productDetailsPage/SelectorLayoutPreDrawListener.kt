/*
 * Decides once, just before drawing, whether the colour and size selector buttons sit side by side
 * or stacked. Side by side is kept only when the colour and size lists are both empty or both
 * non-empty, with null counted as non-empty. It also requires that the selected colour, the
 * selected size and the select-size prompt each fit inside half the header width minus padding and
 * chevron. The result is applied to llActions, which is then shown, and the listener removes
 * itself.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import uk.co.ralvavio.nbrownapp.Dimens
import uk.co.ralvavio.nbrownapp.ResourceIds
import uk.co.ralvavio.nbrownapp.StringResourceIds
import utils.ViewUtils

class SelectorLayoutPreDrawListener(private val productDetailsFragment: ProductDetailsFragment) : android.view.ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Stack the selectors vertically when exactly one of the colour/size lists is empty
        if ((productDetailsFragment.viewModel.colourOptions.value?.isEmpty() != true || productDetailsFragment.viewModel.sizeOptions.value?.isEmpty() == true) &&
            (productDetailsFragment.viewModel.colourOptions.value?.isEmpty() == true || productDetailsFragment.viewModel.sizeOptions.value?.isEmpty() != true)
        ) {
            // Both lookups use !!, so the root must contain these ids or this throws.
            val textViewMeasure = productDetailsFragment.binding.root.findViewById<AppCompatTextView>(ResourceIds.tv_selection_description)!!
            val selectionIndicatorMeasure = productDetailsFragment.binding.root.findViewById<ImageView>(ResourceIds.imgv_chevron)!!

            // Half the header's measured width is the room one button gets in a row. Pre-draw runs
            // after measuring, so measuredWidth is already set.
            val parentWidth = productDetailsFragment.binding.rlHeader.measuredWidth / 2
            // Worked example: a header 1000 px wide gives parentWidth 500. If ViewUtils reports 40
            // for the colour button, buttonSize is 460. Text spacing 20 and a 24 px chevron then
            // give textAreaWidth 416.
            val buttonSize = parentWidth - ViewUtils.getHorizontalSpacing(productDetailsFragment.binding.selectorButtonColour)
            val textAreaWidth = buttonSize - ViewUtils.getHorizontalSpacing(textViewMeasure) - selectionIndicatorMeasure.measuredWidth

            // The prompt is only measured when size options are not known to be empty and no size
            // is selected.
            val isSelectSizeTakingMoreSpaceThanAvailable = if (productDetailsFragment.viewModel.sizeOptions.value?.isEmpty() != true &&
                productDetailsFragment.viewModel.selectedSize.value.isNullOrEmpty()
            ) {
                // This is the same budget as textAreaWidth, but it subtracts the chevron dimension
                // resource instead of the chevron view's measured width.
                ViewUtils.measureTextWidth(textViewMeasure, productDetailsFragment.getString(StringResourceIds.select_size)) >
                    parentWidth - ViewUtils.getHorizontalSpacing(productDetailsFragment.binding.selectorButtonColour) -
                    ViewUtils.getHorizontalSpacing(textViewMeasure) - productDetailsFragment.resources.getDimension(Dimens.medium_chevron_size)
            } else {
                false
            }

            // The colour is null when no variant is selected, and it is passed to measureTextWidth
            // as it is.
            val colorSelected = productDetailsFragment.viewModel.selectedVariant.value?.colour
            val isColorTakingMoreSpaceThanAvailable = ViewUtils.measureTextWidth(textViewMeasure, colorSelected) > textAreaWidth

            val isTextSizeTakingMoreSpaceThanAvailable = ViewUtils.measureTextWidth(textViewMeasure, productDetailsFragment.viewModel.selectedSize.value) > textAreaWidth

            // Any single overflow stacks both buttons. For example, a colour name 430 px wide
            // against textAreaWidth 416 forces the vertical layout.
            if (isColorTakingMoreSpaceThanAvailable || isTextSizeTakingMoreSpaceThanAvailable || isSelectSizeTakingMoreSpaceThanAvailable) {
                productDetailsFragment.binding.llActions.orientation = androidx.appcompat.widget.LinearLayoutCompat.VERTICAL
                productDetailsFragment.binding.selectorButtonColour.layoutParams.width = androidx.appcompat.widget.LinearLayoutCompat.LayoutParams.MATCH_PARENT
                productDetailsFragment.binding.selectorButtonSize.layoutParams.width = androidx.appcompat.widget.LinearLayoutCompat.LayoutParams.MATCH_PARENT
            } else {
                productDetailsFragment.binding.llActions.orientation = androidx.appcompat.widget.LinearLayoutCompat.HORIZONTAL
                // Width 0 is the LinearLayout convention for letting layout_weight split a
                // horizontal row.
                productDetailsFragment.binding.selectorButtonColour.layoutParams.width = 0
                productDetailsFragment.binding.selectorButtonSize.layoutParams.width = 0
            }
        } else {
            productDetailsFragment.binding.llActions.orientation = androidx.appcompat.widget.LinearLayoutCompat.VERTICAL
            productDetailsFragment.binding.selectorButtonColour.layoutParams.width = androidx.appcompat.widget.LinearLayoutCompat.LayoutParams.MATCH_PARENT
            productDetailsFragment.binding.selectorButtonSize.layoutParams.width = androidx.appcompat.widget.LinearLayoutCompat.LayoutParams.MATCH_PARENT
        }

        // llActions is shown only after its orientation and button widths are settled.
        productDetailsFragment.binding.llActions.visibility = android.view.View.VISIBLE
        // After removal, later layout passes do not repeat this choice; returning true lets the
        // current frame draw.
        productDetailsFragment.binding.llActions.viewTreeObserver.removeOnPreDrawListener(this)

        return true
    }
}
