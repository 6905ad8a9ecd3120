/*
 * Inflates a bottom sheet layout for a loyalty competition and gathers its views into one object.
 * inflate builds the view tree without a parent, then looks up each required child by id in a
 * fixed order. The constructor is called only when every lookup succeeds; otherwise the method
 * throws. The finished object keeps the root plus the enter button, the thanks-for-entering box
 * and five text views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;
import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoyaltyCompetitionsBinding implements ViewBinding {
    /**
     * The same RelativeLayout as the inflated root; getRoot() returns it.
     */
    public final RelativeLayout rootView;
    public final AppCompatButton btnEnterCompetition;
    public final CloseableInfoBoxView thanksForEntering;
    public final AppCompatTextView tvCompetitionDescription;
    public final AppCompatTextView tvCompetitionDescriptionTitle;
    public final AppCompatTextView tvCompetitionTerms;
    public final AppCompatTextView tvCompetitionTermsTitle;
    public final AppCompatTextView tvCompetitionTitle;

    /**
     * Takes every looked-up view, but only the root, the button, the info box and the five text
     * views are kept in fields. The first and sixth arguments are the same root object.
     */
    private LoyaltyCompetitionsBinding(@NonNull RelativeLayout relativeLayout, @NonNull View view, @NonNull AppCompatButton appCompatButton, @NonNull ConstraintLayout constraintLayout, @NonNull NestedScrollView nestedScrollView, @NonNull RelativeLayout relativeLayout2, @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull CloseableInfoBoxView closeableInfoBoxView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView appCompatTextView4, @NonNull AppCompatTextView appCompatTextView5) {
        this.rootView = relativeLayout;
        this.btnEnterCompetition = appCompatButton;
        this.thanksForEntering = closeableInfoBoxView;
        this.tvCompetitionDescription = appCompatTextView;
        this.tvCompetitionDescriptionTitle = appCompatTextView2;
        this.tvCompetitionTerms = appCompatTextView3;
        this.tvCompetitionTermsTitle = appCompatTextView4;
        this.tvCompetitionTitle = appCompatTextView5;
    }

    public static LoyaltyCompetitionsBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false returns the layout's own root detached, so the
        // caller decides where to add it. Without a parent, the root's layout parameters from XML
        // are not applied.
        View inflate = layoutInflater.inflate(LayoutResources.loyalty_competitions_bottomsheet, null, false);
        // id is reassigned before each lookup, so when a lookup fails it still holds the missing
        // id, and the exception below names that exact view.
        int id = ResourceIds.bottomsheet_scroll_handle;
        View scrollHandle = ViewBindings.findChildViewById(inflate, id);
        // Each lookup is nested inside the previous success. The first null stops the chain, and
        // views later in the order are never searched.
        if (scrollHandle != null) {
            id = ResourceIds.btn_enter_competition;
            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, id);
            if (appCompatButton != null) {
                id = ResourceIds.cl_bottomsheet_top;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, id);
                if (constraintLayout != null) {
                    id = ResourceIds.competition_bottomsheet_scroll_view;
                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate, id);
                    if (nestedScrollView != null) {
                        // The inflated root is cast here, so the layout's top-level element must
                        // be a RelativeLayout; otherwise a ClassCastException is thrown instead of
                        // the missing-view error.
                        RelativeLayout relativeLayout = (RelativeLayout) inflate;
                        id = ResourceIds.ll_button;
                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, id);
                        if (linearLayoutCompat != null) {
                            id = ResourceIds.thanks_for_entering;
                            CloseableInfoBoxView closeableInfoBoxView = (CloseableInfoBoxView) ViewBindings.findChildViewById(inflate, id);
                            if (closeableInfoBoxView != null) {
                                id = ResourceIds.tv_competition_description;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, id);
                                if (appCompatTextView != null) {
                                    id = ResourceIds.tv_competition_description_title;
                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, id);
                                    if (appCompatTextView2 != null) {
                                        id = ResourceIds.tv_competition_terms;
                                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, id);
                                        if (appCompatTextView3 != null) {
                                            id = ResourceIds.tv_competition_terms_title;
                                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, id);
                                            if (appCompatTextView4 != null) {
                                                id = ResourceIds.tv_competition_title;
                                                AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, id);
                                                if (appCompatTextView5 != null) {
                                                    // Reached only when all eleven children were found.
                                                    // The root is passed twice, to fill both the root
                                                    // and the RelativeLayout parameters.
                                                    return new LoyaltyCompetitionsBinding(relativeLayout, scrollHandle, appCompatButton, constraintLayout, nestedScrollView, relativeLayout, linearLayoutCompat, closeableInfoBoxView, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5);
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
        // getResourceName turns the stored id into its full resource name for the message. The
        // failure surfaces as a NullPointerException, not as a null binding.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
