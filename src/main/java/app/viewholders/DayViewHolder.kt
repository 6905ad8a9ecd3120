/*
 * Holds a nominated-day row bound as a NominatedDayBinding, an optional day slot, and a callback
 * that needs a non-null slot, so a null day must be resolved before calling it.
 */
package app.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.checkout2.NominatedDaySlot
import app.databinding.NominatedDayBinding

class DayViewHolder(
    val parentView: View,
    val day: NominatedDaySlot?,
    val onNominatedDaySelected: (NominatedDaySlot) -> Unit,
) : RecyclerView.ViewHolder(parentView) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val binding: NominatedDayBinding = NominatedDayBinding.bind(parentView)


}
