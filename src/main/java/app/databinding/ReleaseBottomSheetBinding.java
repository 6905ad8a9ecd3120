/*
 * View binding for the release-notice bottom sheet. inflate() creates the layout with no parent
 * and checks six child views by id in a fixed order. The root, button, image, title and
 * description are kept as fields. The scroll handle, top container and loading view must be
 * present, but they are not kept, and the root is passed twice, once as the sheet container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.ralvavio.nbrownapp.ResourceIds;
import uk.co.ralvavio.nbrownapp.ui.LoadingView;

public final class ReleaseBottomSheetBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton releaseButton;

    @NonNull
    public final AppCompatImageView releaseImage;

    @NonNull
    public final AppCompatTextView releaseTitleText;

    @NonNull
    public final AppCompatTextView releaseDescText;

    /**
     * Takes nine views but stores five; the rest are only required to exist.
     */
    private ReleaseBottomSheetBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull View bottomSheetScrollHandle,
                                      @NonNull AppCompatButton releaseButton,
                                      @NonNull ConstraintLayout clBottomSheetTop,
                                      @NonNull ConstraintLayout clBottomSheet,
                                      @NonNull AppCompatImageView releaseImage,
                                      @NonNull LoadingView lvBottomSheetLoading,
                                      @NonNull AppCompatTextView releaseTitleText,
                                      @NonNull AppCompatTextView releaseDescText) {
        this.rootView = rootView;
        this.releaseButton = releaseButton;
        this.releaseImage = releaseImage;
        this.releaseTitleText = releaseTitleText;
        this.releaseDescText = releaseDescText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    public static ReleaseBottomSheetBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's layout params from the XML are dropped, and the view is
        // returned unattached.
        View rootView = inflater.inflate(uk.co.ralvavio.nbrownapp.LayoutResources.item_homepage_notification_bottomsheet, null, false);
        // id always holds the last id tried, so after a failed lookup it names the missing view.
        int id;
        id = ResourceIds.bottomsheet_scroll_handle;
        // Kept as a plain View, since only its presence matters.
        View bottomSheetScrollHandle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (bottomSheetScrollHandle != null) {
            id = ResourceIds.btn_release;
            AppCompatButton releaseButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (releaseButton != null) {
                id = ResourceIds.cl_bottomsheet_top;
                ConstraintLayout clBottomSheetTop = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (clBottomSheetTop != null) {
                    // This is the root itself, not a lookup. id is left unchanged, so no
                    // missing-view error can name it, but a non-ConstraintLayout root fails here
                    // with ClassCastException.
                    ConstraintLayout clBottomSheet = (ConstraintLayout) rootView;
                    id = ResourceIds.imgv_release_image;
                    AppCompatImageView releaseImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (releaseImage != null) {
                        id = ResourceIds.lv_bottom_sheet_loading;
                        LoadingView lvBottomSheetLoading = (LoadingView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (lvBottomSheetLoading != null) {
                            id = ResourceIds.tv_release_change_title;
                            AppCompatTextView releaseTitleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (releaseTitleText != null) {
                                id = ResourceIds.tv_release_desc;
                                AppCompatTextView releaseDescText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (releaseDescText != null) {
                                    // The same root object fills both the rootView and the
                                    // clBottomSheet parameters.
                                    return new ReleaseBottomSheetBinding(clBottomSheet,
                                            bottomSheetScrollHandle,
                                            releaseButton,
                                            clBottomSheetTop,
                                            clBottomSheet,
                                            releaseImage,
                                            lvBottomSheetLoading,
                                            releaseTitleText,
                                            releaseDescText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: every view up to the image is found but the loading view is missing, so id is
        // lv_bottom_sheet_loading when the message is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
