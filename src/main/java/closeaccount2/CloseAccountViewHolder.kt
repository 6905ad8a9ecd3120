/*
 * Common parent that lets the close-account list hold several holder types, each filling its views
 * from one CloseAccountNetworkObject.
 */
package closeaccount2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import closeaccount.CloseAccountNetworkObject

abstract class CloseAccountViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(item: CloseAccountNetworkObject)
}
