package app.edititem

import androidx.recyclerview.widget.RecyclerView
import app.databinding.EditBagOptionBinding
import uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen.BagWishlistPageObject

/**
 * EditItemViewHolder holds the widgets used in the UI
 *
 * @param binding     The widgets to bind
 */
class EditItemViewHolder(
  val binding: EditBagOptionBinding,
  val onClickListener: (SheetAction?, BagWishlistPageObject?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

  /**
   * Zero is the only view type; onCreateViewHolder ignores its viewType argument.
   */
  companion object {
    @JvmField
    val viewType: Int = 0
  }
}
