/*
 * View binding for the unlimited-delivery bottom sheet. inflate builds the layout with no parent
 * and resolves ten child views one after another. Two of those views are included layouts: the
 * header is wrapped with BottomSheetHeaderBinding.bind, and the info box goes through
 * DataBindingUtil. The results are passed to a private constructor, which keeps eight of them
 * along with the root. A missing view ends the chain and throws with that view's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class DeliveryInfoUnlimitedNewStateBinding implements ViewBinding {

    public final AppCompatButton addToBagButton;
    public final RelativeLayout addToBagLayout;
    public final BottomSheetHeaderBinding bottomSheetTitle;
    public final TitleBinding provisionalCardBox;
    public final RecyclerView deliveryPromoList;
    public final AppCompatTextView signUpAgreementText;
    public final AppCompatTextView unlimitedSubtitle;
    public final AppCompatTextView unlimitedTitle;
    public final RelativeLayout root;

    /**
     * deliveryLogo and layoutTop are required by inflate but are not stored, so callers cannot
     * reach them through this binding.
     */
    private DeliveryInfoUnlimitedNewStateBinding(@NonNull RelativeLayout root, @NonNull AppCompatButton addToBagButton, @NonNull AppCompatImageView deliveryLogo, @NonNull RelativeLayout addToBagLayout, @NonNull BottomSheetHeaderBinding bottomSheetTitle, @NonNull TitleBinding provisionalCardBox, @NonNull ConstraintLayout layoutTop, @NonNull RecyclerView deliveryPromoList, @NonNull AppCompatTextView signUpAgreementText, @NonNull AppCompatTextView unlimitedSubtitle, @NonNull AppCompatTextView unlimitedTitle) {
        this.root = root;
        this.addToBagButton = addToBagButton;
        this.addToBagLayout = addToBagLayout;
        this.bottomSheetTitle = bottomSheetTitle;
        this.provisionalCardBox = provisionalCardBox;
        this.deliveryPromoList = deliveryPromoList;
        this.signUpAgreementText = signUpAgreementText;
        this.unlimitedSubtitle = unlimitedSubtitle;
        this.unlimitedTitle = unlimitedTitle;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static DeliveryInfoUnlimitedNewStateBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from a container and is not attached
        // anywhere. The caller has to place getRoot() in its own host view.
        View rootView = inflater.inflate(LayoutResources.bottom_sheet_delivery_info_unlimited_new_state, null, false);
        // id is updated before each lookup so that the exception at the end reports whichever ID
        // failed first.
        int id = ResourceIds.btn_add_to_bag;
        AppCompatButton addToBagButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (addToBagButton != null) {
            id = ResourceIds.iv_unlimited_delivery_logo;
            AppCompatImageView deliveryLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (deliveryLogo != null) {
                id = ResourceIds.layout_add_to_bag;
                RelativeLayout addToBagLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                if (addToBagLayout != null) {
                    id = ResourceIds.layout_bottom_sheet_title;
                    View title = ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        // The header is an include, so the found view is turned into its own
                        // nested binding. Callers then reach its children through bottomSheetTitle
                        // instead of through this class.
                        BottomSheetHeaderBinding bottomSheetTitle = BottomSheetHeaderBinding.bind(title);
                        id =ResourceIds.layout_provisional_card_box;
                        View provisionalCardBox = ViewBindings.findChildViewById(rootView, id);
                        if (provisionalCardBox != null) {
                            // The info box is an included data-binding layout, bound through the mapper
                            TitleBinding provisionalCardBoxBinding = androidx.databinding.DataBindingUtil.bind(provisionalCardBox);
                            id = ResourceIds.layout_top;
                            ConstraintLayout layoutTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (layoutTop != null) {
                                id =ResourceIds.recycler_delivery_promo;
                                RecyclerView deliveryPromoList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                if (deliveryPromoList != null) {
                                    id =ResourceIds.tv_sign_up_agreement_text;
                                    AppCompatTextView signUpAgreementText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (signUpAgreementText != null) {
                                        id = ResourceIds.tv_unlimited_subtitle;
                                        AppCompatTextView unlimitedSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (unlimitedSubtitle != null) {
                                            id =ResourceIds.tv_unlimited_title;
                                            AppCompatTextView unlimitedTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (unlimitedTitle != null) {
                                                // The root view is cast to RelativeLayout here, so
                                                // the layout's top-level element has to be a
                                                // RelativeLayout or this cast fails.
                                                return new DeliveryInfoUnlimitedNewStateBinding((RelativeLayout) rootView, addToBagButton, deliveryLogo, addToBagLayout, bottomSheetTitle, provisionalCardBoxBinding, layoutTop, deliveryPromoList, signUpAgreementText, unlimitedSubtitle, unlimitedTitle);

                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if layout_top is absent, every earlier check has passed, id equals
        // layout_top, and that resource name ends up in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
