/*
 * Inflates the returns message row of the bag checkout list under a RecyclerView and holds its
 * root, title and subtext views. inflate looks up the icon, the subtext and the title in that
 * order. It stops at the first missing one with a NullPointerException naming its resource, so a
 * returned binding always has every field set.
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

public final class ReturnMessageBinding implements androidx.viewbinding.ViewBinding {
	@NonNull
	public final AppCompatTextView returnsSubtext;

	@NonNull
	public final AppCompatTextView returnsTitle;

	@NonNull
	public final ConstraintLayout root;

	private ReturnMessageBinding(@NonNull ConstraintLayout root,
			@NonNull AppCompatImageView imgvReturnsIcon, @NonNull AppCompatTextView returnsSubtext,
			@NonNull AppCompatTextView returnsTitle) {
		this.root = root;
		this.returnsSubtext = returnsSubtext;
		this.returnsTitle = returnsTitle;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return root;
	}

	@NonNull
	public static ReturnMessageBinding inflate(@NonNull LayoutInflater inflater,
			@NonNull RecyclerView parent) {
		// attachToRoot is false, so the RecyclerView attaches the row and parent only supplies
		// layout params.
		View root = inflater.inflate(LayoutResources.item_bag_checkout_return_message, parent, false);
		int id;
		missingId: {
			// The icon must be present for inflate to succeed.
			id = ResourceIds.imgv_returns_icon;
			AppCompatImageView imgvReturnsIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
			if (imgvReturnsIcon == null) {
				break missingId;
			}

			id = ResourceIds.tv_returns_subtext;
			AppCompatTextView returnsSubtext = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
			if (returnsSubtext == null) {
				break missingId;
			}

			id = ResourceIds.tv_returns_title;
			AppCompatTextView returnsTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
			if (returnsTitle == null) {
				break missingId;
			}

			// The constructor takes subtext before title. Both are AppCompatTextView, so swapping
			// them would still compile and put each view into the other's field.
			return new ReturnMessageBinding((ConstraintLayout) root, imgvReturnsIcon, returnsSubtext,
					returnsTitle);
		}
		// Reached only through a break, with id holding the absent view's ID.
		String missingId = root.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
