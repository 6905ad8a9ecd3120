/*
 * Inflates the review seekbar layout into a given parent and keeps its root. It always adds the
 * root to the parent, then checks that the seekbar and the included section background exist. If
 * one is missing, it throws with that view's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WriteReviewSeekbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  private WriteReviewSeekbarBinding(@NonNull ConstraintLayout rootView, @NonNull SeekBar seekbar,
      @NonNull VerticalDividersBinding backgroundWithSections) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteReviewSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    View root = inflater.inflate(LayoutResources.write_review_seekbar_view, parent, false);
    // The root joins the parent before any lookup, so it stays attached even when a lookup below
    // throws.
    parent.addView(root);
    int id;
    missingId: {
      id = ResourceIds.seekbar;
      SeekBar seekbar = (SeekBar) ViewBindings.findChildViewById(root, id);
      if (seekbar == null) {
        break missingId;
      }

      id = ResourceIds.seekbar_background_with_sections;
      View backgroundWithSections = ViewBindings.findChildViewById(root, id);
      if (backgroundWithSections == null) {
        break missingId;
      }
      // Wraps the included layout found just above in its own binding.
      VerticalDividersBinding binding_backgroundWithSections = VerticalDividersBinding.bind(backgroundWithSections);

      return new WriteReviewSeekbarBinding((ConstraintLayout) root, seekbar,
          binding_backgroundWithSections);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
