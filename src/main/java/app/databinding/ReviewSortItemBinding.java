/*
 * Inflates one review sort option row under a RecyclerView and holds its root, selected-option
 * icon, option text and separator view. inflate checks the three children in order and throws a
 * NullPointerException naming the first absent ID, so callers never receive a binding with a null
 * view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class ReviewSortItemBinding implements androidx.viewbinding.ViewBinding {
	@NonNull
	public final ImageView optionSelectedIcon;

	@NonNull
	public final TextView sortOptionText;

	@NonNull
	public final View separator;

	@NonNull
	public final ConstraintLayout root;

	private ReviewSortItemBinding(@NonNull ConstraintLayout root,
			@NonNull ImageView optionSelectedIcon, @NonNull TextView sortOptionText,
			@NonNull View separator) {
		this.root = root;
		this.optionSelectedIcon = optionSelectedIcon;
		this.sortOptionText = sortOptionText;
		this.separator = separator;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}

	@NonNull
	public static ReviewSortItemBinding inflate(@NonNull LayoutInflater inflater,
			@NonNull RecyclerView parent) {
		// attachToRoot is false, so the RecyclerView attaches the row and parent only supplies
		// layout params.
		View root = inflater.inflate(LayoutResources.item_review_sort, parent, false);
		int id;
		missingId: {
			id = ResourceIds.iv_option_selected;
			ImageView optionSelectedIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
			if (optionSelectedIcon == null) {
				break missingId;
			}

			id = ResourceIds.tv_sort_option;
			TextView sortOptionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
			if (sortOptionText == null) {
				break missingId;
			}

			id = ResourceIds.v_separator;
			// The separator is taken as a plain View with no cast, so any view type under
			// v_separator satisfies the check.
			View separator = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
			if (separator == null) {
				break missingId;
			}

			// The root must be a ConstraintLayout, or this cast throws ClassCastException before
			// the binding is built.
			return new ReviewSortItemBinding((ConstraintLayout) root, optionSelectedIcon,
					sortOptionText, separator);
		}
		// id still holds the ID whose lookup returned null.
		String missingId = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
