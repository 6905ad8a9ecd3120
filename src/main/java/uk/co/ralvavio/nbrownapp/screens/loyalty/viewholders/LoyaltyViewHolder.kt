/*
 * Base class for every loyalty row. The adapter calls bind each time a holder is reused, so
 * subclasses must set every view state they use.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.loyalty2.LoyaltyObject

internal abstract class LoyaltyViewHolder(view : View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(loyaltyObject: LoyaltyObject)
}
