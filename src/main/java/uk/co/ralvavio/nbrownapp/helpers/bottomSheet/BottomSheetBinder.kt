package uk.co.ralvavio.nbrownapp.helpers.bottomSheet

import app.databinding.EmailMissingBottomSheetBinding
import dagger.hilt.android.internal.managers.l_2
import uk.co.ralvavio.nbrownapp.ui.bottomSheet.BottomSheetLauncher

class BottomSheetBinder {

    fun bind(
        viewBinding: EmailMissingBottomSheetBinding?,
        context: l_2,
        bsViewHolder: BottomSheetLauncher,
        contactUsCallback: () -> Unit,
    ) {
        // The listener is attached inside the show callback and only while a dialog exists.
        // viewBinding must be non-null by then, or !! throws.
        bsViewHolder.showBottomSheet(viewBinding, context, {
            if (bsViewHolder.dialog != null) {
                viewBinding!!.contentRoot.setOnClickListener(
                    FunctionClickListener(contactUsCallback, 0)
                )
            }
        })
    }
}
