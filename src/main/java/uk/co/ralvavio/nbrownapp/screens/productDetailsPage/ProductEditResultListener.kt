/*
 * Handles a returned activity result the same way as ProductEditResultCallback: it opens the
 * write-review sheet only for request code 2000 with RESULT_OK.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ProductEditResultListener(val productPage: ProductDetailsFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.data != null) {
            // A missing EXTRA_REQUEST_CODE extra reads as 1001, so the sheet stays closed, and
            // null data skips everything.
            val requestCode: Int = result.data!!.getIntExtra(
                "EXTRA_REQUEST_CODE",
                1001
            )
            if (requestCode == 2000) {
                if (result.resultCode == Activity.RESULT_OK) {
                    productPage.showWriteReviewSheet()
                }
            }
        }
    }
}
