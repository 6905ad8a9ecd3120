/*
 * View binding for a review prompt that inflate both creates and places. It inflates the layout
 * against the given parent for layout params and adds it to that parent at once. It then requires
 * a close button, negative and positive buttons, and the prompt text. The returned binding exposes
 * those four views and the RelativeLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import uk.co.ralvavio.nbrownapp.R;

public final class ReviewPromptBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatTextView negativeButton;

  @NonNull
  public final AppCompatTextView positiveButton;

  @NonNull
  public final AppCompatTextView promptText;

  private ReviewPromptBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton closeButton, @NonNull AppCompatTextView negativeButton,
      @NonNull AppCompatTextView positiveButton, @NonNull AppCompatTextView promptText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.promptText = promptText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewPromptBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.view_review_prompt, parent, false);
    // Adding happens before the lookups, so if one of them fails, the inflated view stays in
    // parent when the exception is thrown; a null parent fails here.
    parent.addView(rootView);
    int id;
    // Each null check breaks out of this block with id set to the view that was not found.
    missingId: {
      id = R.id.close_button;
      AppCompatImageButton closeButton = (AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.negative_button;
      AppCompatTextView negativeButton = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      AppCompatTextView positiveButton = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.prompt_text;
      AppCompatTextView promptText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (promptText == null) {
        break missingId;
      }

      // The root is cast only after all four lookups, so a layout with a different root type
      // throws ClassCastException after it has already been added to parent.
      return new ReviewPromptBinding((RelativeLayout) rootView, closeButton, negativeButton,
          positiveButton, promptText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
