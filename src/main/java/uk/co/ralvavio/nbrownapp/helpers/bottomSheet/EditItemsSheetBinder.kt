/*
 * Wires the edit-bag bottom sheet for one bag item. It lists the item's edit options with an
 * adapter whose selections go through an option lambda built from the constants, binding, edit
 * context, launcher, item and callback. It also hooks up the back button and loads the item image.
 * All of this wiring happens only while the launcher holds a dialog.
 */
package uk.co.ralvavio.nbrownapp.helpers.bottomSheet

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import app.databinding.EditBagDrawerBottomSheetBinding
import app.edititem.EditItem
import app.edititem.EditItemAdapter
import uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen.BagWishlistDependencies
import uk.co.ralvavio.nbrownapp.DrawableIds
import uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen.BagWishlistPageObject
import uk.co.ralvavio.nbrownapp.ui.bottomSheet.BottomSheetLauncher

internal class EditItemsSheetBinder (
    private val constants: BottomSheetConstants,
    private val binding: ViewBinding,
    private val context: Context,
    private val bsViewHolder: BottomSheetLauncher,
    private val editItems : ArrayList<EditItem>,
    private val bagItem: BagWishlistPageObject,
    private val editContext: Context,
    private val callback: BagWishlistDependencies
): () -> Unit {

    override fun invoke() {
        // The cast throws ClassCastException unless binding is an EditBagDrawerBottomSheetBinding.
        val bagEditBinding = binding as EditBagDrawerBottomSheetBinding
        val itemViewCtx = context
        val itemViewDrawer = bsViewHolder
        val editItemsList = editItems
        val bagItemsObj = bagItem
        // Built before the dialog check, so it is created even when nothing gets wired.
        val itemSelectListener = BagItemEditOptionLambda(constants, binding, editContext, bsViewHolder, bagItem, callback)
        if (itemViewDrawer.dialog != null) {
            bagEditBinding.editItemsList.layoutManager = LinearLayoutManager(itemViewCtx)
            // Back button returns from the selected option page to the item list
            bagEditBinding.backButton.setOnClickListener {
                // Only hides the option page; the item list underneath stays as it was.
                bagEditBinding.selectedOptionPage.visibility = View.GONE
            }
            val adapter = EditItemAdapter(editItemsList, bagItemsObj, EditBagItemSelectedLambda(itemSelectListener))
            bagEditBinding.editItemsList.adapter = adapter
            // Loads the image at its original size rather than the view's size; if loading fails,
            // the error drawable is shown.
            Glide.with(itemViewCtx).load(bagItemsObj.imageUrl)
                .apply(RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL))
                .error(DrawableIds.ic_error_image_not_found).into(bagEditBinding.itemImage)
        }
    }

}
