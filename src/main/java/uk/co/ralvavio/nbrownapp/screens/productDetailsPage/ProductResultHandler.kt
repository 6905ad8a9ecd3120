/*
 * Dispatches activity results to the product details fragment by "EXTRA_REQUEST_CODE". Code 1
 * brings the image list to a returned position. Code 2039 handles size selection: a successful add
 * that returns a variant makes it the selection and adds it to the bag, and a click without
 * success or without a variant shows a size error. Any other code is ignored.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.content.model.ProductVariant
import logging.Logger2
import uk.co.ralvavio.nbrownapp.helpers.BagMessage
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivityForFragment

class ProductResultHandler(
    val fragment: ProductDetailsFragment
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        // This is -1 with no intent and 1001 without the extra; neither value matches a branch.
        val requestCode = data?.getIntExtra("EXTRA_REQUEST_CODE", 1001) ?: -1

        when (requestCode) {
            1 -> handleMediaPagerResult(data)
            // size selection result
            2039 -> handleSizeSelectionResult(data)
        }
    }

    private fun handleMediaPagerResult(data: Intent?) {
        try {
            val index = data?.getIntExtra("EXTRA_INDEX", 0)
            // A null index means position 0; failures are logged and not rethrown.
            fragment.binding.rvImages.scrollToPosition(index ?: 0)
        } catch (exception: Exception) {
            Logger2.e(exception)
        }
    }

    private fun handleSizeSelectionResult(data: Intent?) {
        val wasSuccess = data?.getBooleanExtra("was_success", false)
        val addToBagClicked = data?.getBooleanExtra("ADD_TO_BAG_CLICKED", false)
        val variant = if (data?.hasExtra("PRODUCT_VARIANT") == true) {
            data.getSerializableExtra("PRODUCT_VARIANT") as ProductVariant?
        } else null

        // The sheet is dismissed whatever the outcome, and Zaldenex data is refetched at the end in
        // every case.
        fragment.bottomSheetHelper.dismissDialog()
        val vm = fragment.viewModel

        if (addToBagClicked == true && wasSuccess == true && variant != null) {
            // Both the size and the variant come from the returned variant before the add to bag
            // starts.
            vm.selectedSize.value = variant.size
            vm.selectedVariant.value = variant
            fragment.addToBag()
        } else if (addToBagClicked == true) {
            val errorMsg = BagMessage.ERROR_ADDING_SIZE
            fragment.mainActivity?.let { activity ->
                BaseActivityForFragment.showSnackbarEnum(activity, errorMsg)
            }
        }

        val zaldeNexWrapper = fragment.zaldenexWrapper
        // The refetch runs in every case, including when nothing was clicked.
        vm.fetchZaldenexData(zaldeNexWrapper)
    }
}
