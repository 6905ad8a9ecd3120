/*
 * Opens the write-review sheet when a returned activity result carries request code 2000 in its
 * EXTRA_REQUEST_CODE extra and has RESULT_OK.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ProductEditResultCallback(val productPage: ProductDetailsFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        result.data?.let { data ->
            val requestCode: Int = data.getIntExtra(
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
