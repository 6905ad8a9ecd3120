/*
 * Forwards a reset or apply button click to the given callback, with the row's position read at
 * click time. Both branches make the same call, so the action depends only on which callback the
 * adapter supplied.
 */
package uk.co.ralvavio.nbrownapp.dev

import android.view.View

class ResetApplyClickListener(
    private val callback: (Int) -> Unit,
    private val holder: DropDownViewHolder,
    private val actionType: Int
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when(actionType) {
            0 -> /* Btn Reset click */ {
                callback(holder.absoluteAdapterPosition)
            }
            else -> /** Btn Apply click */ {
                callback(holder.absoluteAdapterPosition)
            }
        }
    }
}
