/*
 * Inflates one inner-level category row under a RecyclerView and keeps its category text view.
 * inflate requires both the text view and the chevron image to be present, checked in that order.
 * It throws a NullPointerException naming the first ID it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

/**
 * View binding for one inner-level category row; getRoot() always returns the inflated
 * RelativeLayout root.
 */
public final class InnerLevelCategoryBinding implements androidx.viewbinding.ViewBinding {
	@NonNull
	public final AppCompatTextView categoryTV;

	@NonNull
	public final RelativeLayout root;

	private InnerLevelCategoryBinding(@NonNull RelativeLayout root,
			@NonNull AppCompatTextView categoryTV, @NonNull AppCompatImageView chevronIV) {
		this.root = root;
		this.categoryTV = categoryTV;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}

	@NonNull
	public static InnerLevelCategoryBinding inflate(@NonNull LayoutInflater inflater,
			@NonNull RecyclerView parent) {
		// attachToRoot is false, so the RecyclerView does the attaching and parent only provides
		// layout params.
		View root = inflater.inflate(LayoutResources.view_inner_level_category, parent, false);
		int id;
		missingId: {
			id = ResourceIds.categoryTV;
			AppCompatTextView categoryTV = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
			if (categoryTV == null) {
				break missingId;
			}

			// The chevron must exist for inflate to succeed.
			id = ResourceIds.chevronIV;
			AppCompatImageView chevronIV = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
			if (chevronIV == null) {
				break missingId;
			}

			// The root must be a RelativeLayout in the layout file, or this cast throws
			// ClassCastException.
			return new InnerLevelCategoryBinding((RelativeLayout) root, categoryTV, chevronIV);
		}
		// Runs only after a break; id still holds the ID whose lookup returned null.
		String missingId = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
