/*
 * Inflates the loyalty opt-out bottom sheet with no parent and exposes its root, submit button and
 * reason text field. inflate checks child views by ID in a fixed order, using the inflated root
 * itself as the parent layout. It throws a NullPointerException naming the first ID not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class LoyaltyOptOutBinding implements androidx.viewbinding.ViewBinding {
	@NonNull
	public final AppCompatButton submitButton;

	@NonNull
	public final TextInputEditText reasonEditText;

	@NonNull
	public final ConstraintLayout root;

	/**
	 * In the only call shown, root and clParent are the same object, passed in both positions by
	 * inflate.
	 */
	private LoyaltyOptOutBinding(@NonNull ConstraintLayout root, @NonNull View bottomsheetScrollHandle, @NonNull AppCompatButton submitButton, @NonNull ConstraintLayout clBottomsheetTop, @NonNull TextInputLayout cvFeedbackTextContainer, @NonNull ConstraintLayout clParent, @NonNull TextInputEditText reasonEditText, @NonNull AppCompatTextView tvLoyaltyOptOutFeedbackMsg, @NonNull AppCompatTextView tvOptOutTitle, @NonNull AppCompatTextView tvReasonForOptingOutTitle, @NonNull AppCompatTextView tvSorryToSeeYouGo) {
		this.root = root;
		this.submitButton = submitButton;
		this.reasonEditText = reasonEditText;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}

	@NonNull
	public static LoyaltyOptOutBinding inflate(@NonNull LayoutInflater inflater) {
		// With a null parent no LayoutParams are generated for the inflated root, so its layout_
		// attributes are not applied until the host attaches it.
		View rootView = inflater.inflate(LayoutResources.loyalty_opt_out_bottomsheet, null, false);
		int id;
		missingId: {
			// The scroll handle is taken as a plain View, so no cast is needed and only its
			// presence is checked.
			id = ResourceIds.bottomsheet_scroll_handle;
			View bottomsheetScrollHandle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (bottomsheetScrollHandle == null) {
				break missingId;
			}

			id = ResourceIds.btn_opt_out_submit;
			AppCompatButton submitButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (submitButton == null) {
				break missingId;
			}

			id = ResourceIds.cl_bottomsheet_top;
			ConstraintLayout clBottomsheetTop = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (clBottomsheetTop == null) {
				break missingId;
			}

			// The feedback container is a TextInputLayout. The edit text is looked up separately
			// by its own ID, not through the container.
			id = ResourceIds.cv_feedback_text_container;
			TextInputLayout cvFeedbackTextContainer = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (cvFeedbackTextContainer == null) {
				break missingId;
			}

			// clParent needs no lookup because it is the inflated root itself. The cast throws
			// ClassCastException if the layout's root is not a ConstraintLayout, before any later
			// lookup runs.
			ConstraintLayout clParent = (ConstraintLayout) rootView;

			id = ResourceIds.et_opt_out_reason;
			TextInputEditText reasonEditText = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (reasonEditText == null) {
				break missingId;
			}

			id = ResourceIds.tv_loyalty_opt_out_feedback_msg;
			AppCompatTextView tvLoyaltyOptOutFeedbackMsg = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (tvLoyaltyOptOutFeedbackMsg == null) {
				break missingId;
			}

			id = ResourceIds.tv_opt_out_title;
			AppCompatTextView tvOptOutTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (tvOptOutTitle == null) {
				break missingId;
			}

			id = ResourceIds.tv_reason_for_opting_out_title;
			AppCompatTextView tvReasonForOptingOutTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (tvReasonForOptingOutTitle == null) {
				break missingId;
			}

			id = ResourceIds.tv_sorry_to_see_you_go;
			AppCompatTextView tvSorryToSeeYouGo = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (tvSorryToSeeYouGo == null) {
				break missingId;
			}

			// clParent fills both the root and clParent parameters, so getRoot() returns the very
			// view that was inflated.
			return new LoyaltyOptOutBinding(clParent, bottomsheetScrollHandle, submitButton, clBottomsheetTop, cvFeedbackTextContainer, clParent, reasonEditText, tvLoyaltyOptOutFeedbackMsg, tvOptOutTitle, tvReasonForOptingOutTitle, tvSorryToSeeYouGo);
		}
		// id names the lookup that returned null, since each step assigns it before searching.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
