/*
 * Binds an already-inflated chevron row. bind looks up the chevron image and the content text
 * under the given root and returns a binding that holds both, plus the root cast to
 * ConstraintLayout. If either child is absent, it throws NullPointerException naming the first
 * missing id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.ralvavio.nbrownapp.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChevronItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView chevron;

  @NonNull
  public final AppCompatTextView contentText;

  private ChevronItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView chevron, @NonNull AppCompatTextView contentText) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Does no inflation, so rootView must already be the root of a layout that has both ids. The
   * chevron is looked up first, so a row missing both views reports imgv_chevron.
   */
  @NonNull
  public static ChevronItemBinding bind(@NonNull View rootView) {
    // Holds the id being checked so the exception after the block can name it.
    int id;
    missingId: {
      id = ResourceIds.imgv_chevron;
      AppCompatImageView chevron = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = ResourceIds.tv_content;
      AppCompatTextView contentText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new ChevronItemBinding((ConstraintLayout) rootView, chevron, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
