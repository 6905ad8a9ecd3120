package app.edititem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EditBagOptionBinding
import app.logging.Logger
import com.bumptech.glide.Glide
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen.BagWishlistPageObject
import com.bumptech.glide.request.RequestOptions

/**
 * EditItemAdapter takes a list of edit item objects and binds them to the item view ui
 *
 * @param editItems     The data to show in the UI
 * @param bagItem       the basket object for this adapter
 * @param onEditItemSelected    The clickListener
 */
class EditItemAdapter(
  private val editItems: List<EditItem>,
  private val bagItem: BagWishlistPageObject,
  private val onEditItemSelected: (SheetAction?, BagWishlistPageObject?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  override fun getItemCount(): Int {
    return editItems.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The position indexes editItems directly, which holds because getItemCount returns its size.
    val editItem: EditItem = editItems[position]

    // Only EditItemViewHolder is ever created here, so the else branch just logs and leaves the
    // row unbound.
    if (holder is EditItemViewHolder) {
      holder.binding.title.text = editItem.title

      val requestOptions =
        RequestOptions().override(Int.MIN_VALUE, Int.MIN_VALUE)

      Glide
          .with(holder.itemView.context)
          .load(editItem.img)
          .apply(requestOptions)
          .error(R.drawable.ic_error_image_not_found)
          .into(holder.binding.icon)

      // The listener is reset on every bind so a reused holder reports its current row's action,
      // always paired with this adapter's single bagItem.
      holder.binding.root.setOnClickListener {
        holder.onClickListener(editItem.editItemOption, bagItem)
      }

    } else {
      Logger.d("Unable to bind item as it doesn't match the expected view holder")
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {

    val binding = EditBagOptionBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView)
    return EditItemViewHolder(binding, onEditItemSelected)
  }
}
