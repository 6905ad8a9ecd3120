/*
 * Wraps an inflated show-more row, requiring one AppCompatButton child and exposing it as
 * showMoreButton alongside the LinearLayoutCompat root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import uk.co.ralvavio.nbrownapp.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShowMoreButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton showMoreButton;

  private ShowMoreButtonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnShowMore) {
    this.rootView = rootView;
    this.showMoreButton = btnShowMore;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowMoreButtonBinding bind(@NonNull View rootView) {
    final int id_btn_show_more = ResourceIds.btn_show_more;
    AppCompatButton btnShowMore = ViewBindings.findChildViewById(rootView, id_btn_show_more);

    // A missing button aborts with its resource name in the NullPointerException message, before
    // the root is ever cast.
    if (btnShowMore == null) {
      final String missingId = rootView.getResources().getResourceName(id_btn_show_more);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the given view is not a LinearLayoutCompat.
    final var viewRoot = (LinearLayoutCompat) rootView;
    return new ShowMoreButtonBinding(viewRoot, btnShowMore);
  }
}
