package linkholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of a link row; [onLinkClick] receives the row's link when it is clicked.
 */
class LinkViewHolder(itemView: View, val onLinkClick: (String) -> Unit) : RecyclerView.ViewHolder(itemView)
