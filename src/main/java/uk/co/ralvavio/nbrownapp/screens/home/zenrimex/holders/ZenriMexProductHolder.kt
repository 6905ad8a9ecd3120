/*
 * Carries a look-item binding plus the callback and wishlist repository that ProductClickHandler
 * and WishlistCheckHandler read; the repository defaults to WishListRepository.getInstance().
 */
package uk.co.ralvavio.nbrownapp.screens.home.zenrimex.holders

import androidx.recyclerview.widget.RecyclerView
import callbacks.BeInspiredCallback
import app.databinding.ZenriMexLookItemBinding
import uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem.WishListRepository

class ZenriMexProductHolder(
    val binding: ZenriMexLookItemBinding,
    val callback: BeInspiredCallback,
    val wishListItemHelper: WishListRepository = WishListRepository.getInstance(),
) :
    RecyclerView.ViewHolder(binding.rootView)
