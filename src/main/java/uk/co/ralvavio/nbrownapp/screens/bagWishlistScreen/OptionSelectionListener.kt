package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import android.view.View
import android.widget.AdapterView
import kotlin.jvm.internal.Ref

// Spinner selection listener for a bag item option
class OptionSelectionListener(
    private val selectedPosition: Ref.IntRef,
    private val callback: BagWishlistItemViewHolder,
    private val item: BagWishlistPageObject,
    private val options: List<String>
) :
    AdapterView.OnItemSelectedListener {
    /**
     * Choosing the position already held in selectedPosition does nothing. The shared Ref is read
     * on every callback, so changes made to it elsewhere take effect.
     */
    override fun onItemSelected(adapterView: AdapterView<*>?, v: View?, pos: Int, id: Long) {
        // Only notify when a different option is selected
        if (pos != selectedPosition.element) {
            val newValue = options[pos]
            callback.onColourChange(item, newValue)
        }
    }

    /**
     * A cleared selection is ignored.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
