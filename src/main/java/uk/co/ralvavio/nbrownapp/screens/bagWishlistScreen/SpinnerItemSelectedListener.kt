/*
 * Forwards a spinner size choice to the row holder's onSizeChange. It only fires when the position
 * differs from the one held in the shared previousPosition ref.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import android.view.View
import android.widget.AdapterView
import kotlin.jvm.internal.Ref

internal class SpinnerItemSelectedListener(private val previousPosition: Ref.IntRef, private val holder: BagWishlistItemViewHolder, private val item: BagWishlistPageObject, private val sizes: List<String>) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(av: AdapterView<*>?, v: View?, position: Int, id: Long) {
        // The position indexes sizes directly, so sizes must match the spinner adapter order. The
        // ref is not updated here.
        if (position != previousPosition.element) {
            holder.onSizeChange.invoke(item, sizes[position])
        }
    }

    override fun onNothingSelected(av: AdapterView<*>?) {
    }
}
