/*
 * Shows a fixed list of tips, one row each, with a bullet character before each tip's text. The
 * list is given at construction and not changed here. Every row uses view type 0 and a
 * NeedTipsViewHolder.
 */
package uk.co.ralvavio.nbrownapp.screens.productReviews

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NeedTipsBinding
import app.reviews.model.NeedSomeTipsItem

class NeedTipsAdapter(
    private val items: List<NeedSomeTipsItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {}

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NeedTipsViewHolder -> {
                // Positions map straight onto items because this list has no header row.
                val tip = items[position]
                // The bullet is joined to the tip text by concatenation rather than a string
                // resource, which is why the SetTextI18n lint warning is suppressed.
                holder.binding.tvBullet.text = "\u2022 " + tip.text
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return NeedTipsViewHolder(
            this,
            NeedTipsBinding.inflate(inflater, parent as RecyclerView)
        )

    }
}
