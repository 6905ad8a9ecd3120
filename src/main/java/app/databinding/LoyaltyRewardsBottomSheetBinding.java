/*
 * Inflates a rewards bottom sheet and collects its views into one object, failing fast if any
 * required view is absent. The constructor is private, so inflate is the only entry point. inflate
 * looks up fourteen child views in a fixed order, each lookup nested inside the previous success,
 * and wraps the included two-button layout in a LeftCtaBinding. It builds the binding only when
 * every lookup succeeds. On the first missing view it falls out of the nesting and throws a
 * NullPointerException naming that view's id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class LoyaltyRewardsBottomSheetBinding implements ViewBinding {

    /**
     * The inflated root; getRoot returns it, and inflate casts the same object to RelativeLayout.
     */
    public final RelativeLayout rootView;

    /**
     * A nested binding for the included two-button layout rather than a view, made by
     * LeftCtaBinding.bind from the view found under rewards_two_buttons.
     */
    public final LeftCtaBinding includeRewardsButtons;

    /**
     * Each text view is required, because inflate throws before construction if any is missing, so
     * none of these fields is null for an instance built by inflate.
     */
    public final AppCompatTextView tvRewardTitle;

    public final AppCompatTextView tvRewardsDescription;

    public final AppCompatTextView tvRewardsDescriptionTitle;

    public final AppCompatTextView tvRewardsExpires;

    public final AppCompatTextView tvRewardsExpiresDate;

    public final AppCompatTextView tvRewardsInstructions;

    public final AppCompatTextView tvRewardsInstructionsTitle;

    public final AppCompatTextView tvRewardsTerms;

    public final AppCompatTextView tvRewardsTermsTitle;

    /**
     * Private so that inflate alone creates instances, after every argument has been found; the
     * container argument is the same object as rootView.
     */
    private LoyaltyRewardsBottomSheetBinding(@NonNull RelativeLayout rootView,
                                             @NonNull View bottomsheetScrollHandle,
                                             @NonNull ConstraintLayout clBottomsheetTop,
                                             @NonNull RelativeLayout rlBottomSheetContainer,
                                             @NonNull LinearLayoutCompat llButton,
                                             @NonNull NestedScrollView rewardsBottomsheetScrollView,
                                             @NonNull LeftCtaBinding includeRewardsButtons,
                                             @NonNull AppCompatTextView tvRewardTitle,
                                             @NonNull AppCompatTextView tvRewardsDescription,
                                             @NonNull AppCompatTextView tvRewardsDescriptionTitle,
                                             @NonNull AppCompatTextView tvRewardsExpires,
                                             @NonNull AppCompatTextView tvRewardsExpiresDate,
                                             @NonNull AppCompatTextView tvRewardsInstructions,
                                             @NonNull AppCompatTextView tvRewardsInstructionsTitle,
                                             @NonNull AppCompatTextView tvRewardsTerms,
                                             @NonNull AppCompatTextView tvRewardsTermsTitle) {
        this.rootView = rootView;
        this.includeRewardsButtons = includeRewardsButtons;
        this.tvRewardTitle = tvRewardTitle;
        this.tvRewardsDescription = tvRewardsDescription;
        this.tvRewardsDescriptionTitle = tvRewardsDescriptionTitle;
        this.tvRewardsExpires = tvRewardsExpires;
        this.tvRewardsExpiresDate = tvRewardsExpiresDate;
        this.tvRewardsInstructions = tvRewardsInstructions;
        this.tvRewardsInstructionsTitle = tvRewardsInstructionsTitle;
        this.tvRewardsTerms = tvRewardsTerms;
        this.tvRewardsTermsTitle = tvRewardsTermsTitle;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static LoyaltyRewardsBottomSheetBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, LayoutInflater has no parent to build layout
        // parameters from, so the root's layout attributes are not applied, and the caller must
        // attach getRoot() to its own container.
        View view = inflater.inflate(LayoutResources.loyalty_rewards_bottomsheet, null, false);
        // id tracks the view currently being looked up and is reassigned before every lookup, so
        // when a lookup returns null and control drops out of the nested ifs, id still holds the
        // id that failed.
        int id = ResourceIds.bottomsheet_scroll_handle;
        // findChildViewById searches the inflated tree for the id and returns null when it is
        // absent, which is what each if below tests.
        View bottomsheetScrollHandle = ViewBindings.findChildViewById(view, id);

        if (bottomsheetScrollHandle != null) {
            id = ResourceIds.cl_bottomsheet_top;
            ConstraintLayout clBottomsheetTop = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (clBottomsheetTop != null) {
                // The root is cast, not looked up; a layout whose root is not a RelativeLayout
                // throws ClassCastException here, not the missing-view exception.
                RelativeLayout rlBottomSheetContainer = (RelativeLayout) view;
                id = ResourceIds.ll_button;
                LinearLayoutCompat llButton = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
                if (llButton != null) {
                    id = ResourceIds.rewards_bottomsheet_scroll_view;
                    NestedScrollView rewardsBottomsheetScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                    if (rewardsBottomsheetScrollView != null) {
                        id = ResourceIds.rewards_two_buttons;
                        // The include's root is fetched as a plain View and checked for null
                        // before LeftCtaBinding.bind runs, so an absent include gets the
                        // missing-view message.
                        View rewardsTwoButtonsView = ViewBindings.findChildViewById(view, id);
                        if (rewardsTwoButtonsView != null) {
                            LeftCtaBinding includeRewardsButtons = LeftCtaBinding.bind(rewardsTwoButtonsView);
                            // The remaining lookups are all text views in a fixed order, and that
                            // order decides which id is reported when several are missing, since
                            // only the first failure is reached.
                            id = ResourceIds.tv_reward_title;
                            AppCompatTextView tvRewardTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (tvRewardTitle != null) {
                                id = ResourceIds.tv_rewards_description;
                                AppCompatTextView tvRewardsDescription = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                if (tvRewardsDescription != null) {
                                    id = ResourceIds.tv_rewards_description_title;
                                    AppCompatTextView tvRewardsDescriptionTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                    if (tvRewardsDescriptionTitle != null) {
                                        id = ResourceIds.tv_rewards_expires;
                                        AppCompatTextView tvRewardsExpires = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                        if (tvRewardsExpires != null) {
                                            id = ResourceIds.tv_rewards_expires_date;
                                            AppCompatTextView tvRewardsExpiresDate = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                            if (tvRewardsExpiresDate != null) {
                                                id = ResourceIds.tv_rewards_instructions;
                                                AppCompatTextView tvRewardsInstructions = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                if (tvRewardsInstructions != null) {
                                                    id = ResourceIds.tv_rewards_instructions_title;
                                                    AppCompatTextView tvRewardsInstructionsTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                    if (tvRewardsInstructionsTitle != null) {
                                                        id = ResourceIds.tv_rewards_terms;
                                                        AppCompatTextView tvRewardsTerms = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                        if (tvRewardsTerms != null) {
                                                            id = ResourceIds.tv_rewards_terms_title;
                                                            AppCompatTextView tvRewardsTermsTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                            if (tvRewardsTermsTitle != null) {
                                                                return new LoyaltyRewardsBottomSheetBinding(rlBottomSheetContainer,
                                                                                                            bottomsheetScrollHandle,
                                                                                                            clBottomsheetTop,
                                                                                                            rlBottomSheetContainer, llButton,
                                                                                                            rewardsBottomsheetScrollView,
                                                                                                            includeRewardsButtons, tvRewardTitle,
                                                                                                            tvRewardsDescription,
                                                                                                            tvRewardsDescriptionTitle,
                                                                                                            tvRewardsExpires,
                                                                                                            tvRewardsExpiresDate,
                                                                                                            tvRewardsInstructions,
                                                                                                            tvRewardsInstructionsTitle,
                                                                                                            tvRewardsTerms,
                                                                                                            tvRewardsTermsTitle);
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
                    }
                }
            }
        }

        // Reached only when a lookup returned null. If tv_rewards_terms is absent, for example,
        // the chain stops at its if, id equals tv_rewards_terms, and the message ends with that
        // id's full package:type/entry resource name.
        String resourceName = view.getResources().getResourceName(id);
        // The exception type is NullPointerException although nothing was dereferenced; callers
        // find the failing id only in the message text.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
