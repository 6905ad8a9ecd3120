/*
 * Lists quantity choices as text rows, one for each entry in qtyList, in list order. Every holder
 * it creates gets onClickListener. Each bound row is given a TaggedClickListener built from its
 * holder, its quantity and the constant 1.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BagQuantityOptionBinding
import logging.Logger2
import uk.co.ralvavio.nbrownapp.screens.accountScreen.TaggedClickListener

class QuantityAdapter(
    val qtyList: List<Int>,
    val onClickListener: (qty: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = qtyList.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val qty = qtyList[position]
        // Only QuantityViewHolder rows are bound; any other holder is logged and left untouched.
        when (holder) {
            is QuantityViewHolder -> {
                holder.binding.let {
                    it.bagQuantityText.text = qty.toString()
                    it.root.setOnClickListener(TaggedClickListener(holder, qty, 1))
                }
            }
            else -> Logger2.d("Unable to bind item as it doesn't match the expected view holder")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parent must be a RecyclerView, or the cast throws ClassCastException. viewType is
        // ignored, so every row uses this layout.
        BagQuantityOptionBinding.inflate(
            LayoutInflater.from(parent.context), parent as RecyclerView
        ).let {
            return QuantityViewHolder(it, onClickListener)
        }
    }
}
