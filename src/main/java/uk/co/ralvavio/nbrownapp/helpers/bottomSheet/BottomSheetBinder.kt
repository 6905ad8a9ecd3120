package uk.co.ralvavio.nbrownapp.helpers.bottomSheet

import android.content.Context
import app.databinding.EmailMissingBottomSheetBinding
import uk.co.ralvavio.nbrownapp.ui.bottomSheet.BottomSheetLauncher

class BottomSheetBinder {

    fun bind(
        viewBinding: EmailMissingBottomSheetBinding?,
        context: Context,
        bsViewHolder: BottomSheetLauncher,
        contactUsCallback: () -> Unit,
    ) {
        // The listener is attached inside the show callback and only while a dialog exists.
        // viewBinding must be non-null, or !! throws before the sheet is built.
        bsViewHolder.showBottomSheet(viewBinding!!, context, {
            if (bsViewHolder.dialog != null) {
                viewBinding.clContactUs.setOnClickListener(
                    FunctionClickListener(contactUsCallback, 0)
                )
            }
        })
    }
}
