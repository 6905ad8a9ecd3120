/*
 * View binding for a layout made of a single text view, inflated detached for use as a
 * RecyclerView row; the root view and the link view are the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;

public final class CloseAccountUrlLinkBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView linkView;

  private CloseAccountUrlLinkBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView linkView) {
    this.rootView = rootView;
    this.linkView = linkView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseAccountUrlLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable RecyclerView parent) {
    // With attachToRoot false the parent only supplies layout params, and the RecyclerView
    // attaches the row itself.
    View root = inflater.inflate(LayoutResources.item_close_account_url_link, parent, false);
    if (root == null) {
      throw new NullPointerException("rootView");
    }
    // No child lookup is needed because the link is the root; the cast throws ClassCastException
    // if the layout's root is not an AppCompatTextView.
    AppCompatTextView linkView = (AppCompatTextView) root;

    return new CloseAccountUrlLinkBinding((AppCompatTextView) root, linkView);
  }
}
