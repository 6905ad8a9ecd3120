/*
 * Inflates the title row of a RecyclerView and holds its root ConstraintLayout and title text
 * view. If tv_title is absent, inflate throws a NullPointerException naming it instead of
 * returning.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class HelpfulCriticalTitleBinding implements androidx.viewbinding.ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final TextView titleText;

	private HelpfulCriticalTitleBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText) {
		this.root = root;
		this.titleText = titleText;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}

	@NonNull
	public static HelpfulCriticalTitleBinding inflate(@NonNull LayoutInflater inflater,
			@NonNull RecyclerView parent) {
		// Not attached to parent: the RecyclerView attaches the row, and parent only supplies
		// layout params.
		View root = inflater.inflate(LayoutResources.item_helpful_critical_title, parent, false);
		int id;
		missingId: {
			id = ResourceIds.tv_title;
			TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
			if (titleText == null) {
				break missingId;
			}

			// The root must be a ConstraintLayout in the layout file, or this cast throws
			// ClassCastException.
			return new HelpfulCriticalTitleBinding((ConstraintLayout) root, titleText);
		}
		// Reached only when the title lookup returned null.
		String missingId = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
