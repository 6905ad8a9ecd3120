/*
 * Fills a release bottom sheet with a title, description and image, and implements Function0 so it
 * can be passed wherever a () -> Unit callback is expected. Each call reads the launcher's dialog;
 * when that is null nothing is bound.
 */
package uk.co.ralvavio.nbrownapp.helpers.bottomSheet

import android.content.Context
import app.databinding.ReleaseBottomSheetBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import uk.co.ralvavio.nbrownapp.ui.bottomSheet.BottomSheetLauncher

internal class BottomSheetContentBinder(
    private val owner: BottomSheetPlaceholder,
    private val binding: ReleaseBottomSheetBinding,
    private val context: Context,
    private val bsViewHolder: BottomSheetLauncher,
    private val title: String,
    private val imageUrl: String,
    private val description: String
) : Function0<Unit> {

    override fun invoke() {
        val sheetDialog = bsViewHolder.dialog
        if (sheetDialog != null) {
            binding.releaseTitleText.text = title
            binding.releaseDescText.text = description
            Glide.with(context)
                .load(imageUrl)
                .apply(RequestOptions().override(Int.MIN_VALUE, Int.MIN_VALUE))
                .into(binding.releaseImage)
            // The click listener closes over the dialog read at the start of this call, not
            // whatever dialog the launcher holds later.
            binding.releaseButton.setOnClickListener { sheetDialog.dismiss() }
        }
    }
}
