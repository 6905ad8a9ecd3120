/*
 * Inflates the credit feature list item under a RecyclerView parent and wraps its root
 * ConstraintLayout and content text view. inflate looks up each required child by ID in a fixed
 * order. The first missing child aborts construction with a NullPointerException naming that
 * resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class CreditFeatureBinding implements androidx.viewbinding.ViewBinding {
	@NonNull
	public final AppCompatTextView creditFeatureContent;

	@NonNull
	public final ConstraintLayout root;

	private CreditFeatureBinding(@NonNull ConstraintLayout root,
			@NonNull AppCompatImageView imgvCreditFeature,
			@NonNull AppCompatTextView creditFeatureContent) {
		this.root = root;
		this.creditFeatureContent = creditFeatureContent;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}

	@NonNull
	public static CreditFeatureBinding inflate(@NonNull LayoutInflater inflater,
			@NonNull RecyclerView parent) {
		// attachToRoot is false, so the parent only supplies layout params and the RecyclerView
		// attaches the row itself.
		View root = inflater.inflate(LayoutResources.item_payment_credit_acc_feature, parent, false);
		int id;
		// id always holds the ID looked up last, so breaking out of this block reports exactly the
		// view that was absent.
		missingId: {
			id = ResourceIds.imgv_credit_feature;
			AppCompatImageView imgvCreditFeature = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
			if (imgvCreditFeature == null) {
				break missingId;
			}

			id = ResourceIds.tv_credit_feature_content;
			AppCompatTextView creditFeatureContent = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
			if (creditFeatureContent == null) {
				break missingId;
			}

			// The root must be a ConstraintLayout in the layout file, or this cast throws
			// ClassCastException.
			return new CreditFeatureBinding((ConstraintLayout) root, imgvCreditFeature,
					creditFeatureContent);
		}
		String missingId = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
