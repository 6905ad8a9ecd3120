/*
 * Binds a bottom-sheet header that already exists as a view tree. bind looks up the scroll handle,
 * back button and title under the given root, in that order, and treats the root itself as the
 * ConstraintLayout. If every lookup succeeds it builds the binding; otherwise it throws with the
 * resource name of the first id that was not found.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.R;

public final class BottomSheetHeaderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView btnBsHeaderBack;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvBsHeaderTitle;

    /**
     * Only rootLayout, btnBsHeaderBack and tvBsHeaderTitle are kept; in bind, rootLayout and
     * clBsHeaderRoot are the same object.
     */
    private BottomSheetHeaderBinding(@NonNull ConstraintLayout rootLayout, @NonNull View bottomSheetScrollHandle,
            @NonNull AppCompatImageView btnBsHeaderBack, @NonNull ConstraintLayout clBsHeaderRoot,
            @NonNull AppCompatTextView tvBsHeaderTitle) {
        this.rootLayout = rootLayout;
        this.btnBsHeaderBack = btnBsHeaderBack;
        this.tvBsHeaderTitle = tvBsHeaderTitle;
    }

    @NonNull
    public static BottomSheetHeaderBinding bind(@NonNull View root) {
        // id always holds the last id looked up, so after a break it names the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.bottomsheet_scroll_handle;
            View bottomSheetScrollHandle = ViewBindings.findChildViewById(root, id);
            if (bottomSheetScrollHandle == null) {
                // Breaking out of the labelled block skips the return and falls through to the
                // throw below.
                break missingId;
            }

            id = R.id.btn_bs_header_back;
            androidx.appcompat.widget.AppCompatImageView btnBsHeaderBack = ViewBindings.findChildViewById(root, id);
            if (btnBsHeaderBack == null) {
                break missingId;
            }

            // No lookup is done here; a root that is not a ConstraintLayout fails with
            // ClassCastException rather than the missing-view error.
            ConstraintLayout clBsHeaderRoot = (ConstraintLayout) root;

            id = R.id.tv_bs_header_title;
            androidx.appcompat.widget.AppCompatTextView tvBsHeaderTitle = ViewBindings.findChildViewById(root, id);
            if (tvBsHeaderTitle == null) {
                break missingId;
            }

            return new BottomSheetHeaderBinding(
                    clBsHeaderRoot,
                    bottomSheetScrollHandle,
                    btnBsHeaderBack,
                    clBsHeaderRoot,
                    tvBsHeaderTitle
            );
        }
        // getResourceName turns the integer id into its full resource name for the error message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
