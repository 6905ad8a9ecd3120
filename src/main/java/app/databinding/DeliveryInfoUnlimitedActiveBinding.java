/*
 * Inflates the unlimited-delivery bottom sheet layout with no parent and checks that eight
 * required child views exist. The header child is wrapped in its own BottomSheetHeaderBinding.
 * Only the add-to-bag button, the header binding and the expiry text are kept as fields. The other
 * looked-up views are passed to the constructor, which requires the factory to find them, and are
 * then dropped. Instances come only from inflate().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

/**
 * Binds the unlimited-delivery active bottom sheet; getRoot() returns its RelativeLayout root.
 */
public final class DeliveryInfoUnlimitedActiveBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout rootView;
    public final AppCompatButton btnAddToBag;
    public final BottomSheetHeaderBinding bottomSheetTitle;
    public final AppCompatTextView tvDeliveryExpiry;
    /**
     * The logo, top layout, both status texts and the separator are accepted but not stored; they
     * exist as parameters so a layout lacking them cannot produce a binding.
     */
    private DeliveryInfoUnlimitedActiveBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton btnAddToBag,
            @NonNull AppCompatImageView ivUnlimitedDeliveryLogo,
            @NonNull BottomSheetHeaderBinding bottomSheetTitle,
            @NonNull ConstraintLayout layoutTop,
            @NonNull AppCompatTextView tvDeliveryExpiry,
            @NonNull AppCompatTextView tvStatusInfo,
            @NonNull AppCompatTextView tvUnlimitedDeliveryStatus,
            @NonNull View vSeparator) {
        this.rootView = rootView;
        this.btnAddToBag = btnAddToBag;
        this.bottomSheetTitle = bottomSheetTitle;
        this.tvDeliveryExpiry = tvDeliveryExpiry;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * With a null parent, no parent layout params are generated for the root, so sizing is left to
     * whatever hosts the sheet.
     */
    public static DeliveryInfoUnlimitedActiveBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(LayoutResources.bottom_sheet_delivery_info_unlimited_active, null, false);
        // Every required child view must be present; the first missing one is reported below.
        int id;
        missingId: {
            id = ResourceIds.btn_add_to_bag;
            AppCompatButton btnAddToBag = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btnAddToBag == null) {
                break missingId;
            }
            id = ResourceIds.iv_unlimited_delivery_logo;
            AppCompatImageView ivUnlimitedDeliveryLogo = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivUnlimitedDeliveryLogo == null) {
                break missingId;
            }
            id = ResourceIds.layout_bottom_sheet_title;
            // Looked up as a plain View because its children are reached through the nested header
            // binding, not through this class.
            View layoutBottomSheetTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomSheetTitle == null) {
                break missingId;
            }
            // The header is bound before the remaining lookups, so if
            // BottomSheetHeaderBinding.bind fails, that failure surfaces ahead of the checks for
            // layout_top and the later ids.
            BottomSheetHeaderBinding bottomSheetHeaderBinding = BottomSheetHeaderBinding.bind(layoutBottomSheetTitle);
            id = ResourceIds.layout_top;
            ConstraintLayout layoutTop = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }
            id = ResourceIds.tv_delivery_expiry;
            AppCompatTextView tvDeliveryExpiry = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryExpiry == null) {
                break missingId;
            }
            id = ResourceIds.tv_status_info;
            AppCompatTextView tvStatusInfo = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvStatusInfo == null) {
                break missingId;
            }
            id = ResourceIds.tv_unlimited_delivery_status;
            AppCompatTextView tvUnlimitedDeliveryStatus = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvUnlimitedDeliveryStatus == null) {
                break missingId;
            }
            id = ResourceIds.v_separator;
            View vSeparator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (vSeparator == null) {
                break missingId;
            }
            // The cast to RelativeLayout happens only after every lookup succeeds, so a root of
            // the wrong type is reported here as a ClassCastException.
            return new DeliveryInfoUnlimitedActiveBinding((RelativeLayout) rootView, btnAddToBag,
                    ivUnlimitedDeliveryLogo, bottomSheetHeaderBinding, layoutTop, tvDeliveryExpiry, tvStatusInfo,
                    tvUnlimitedDeliveryStatus, vSeparator);
        }
        // The id left from the failed lookup is resolved to its resource name, so the message
        // shows which child the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
