package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class PageCellWithImageBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView pageTitle;

  private PageCellWithImageBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatTextView pageTitle) {
    this.rootView = rootView;
    this.pageTitle = pageTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflated without attaching to parent. The root must be a ConstraintLayout holding page_title
   * as an AppCompatTextView, or a cast throws ClassCastException.
   */
  public static PageCellWithImageBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final RecyclerView parent) {
    final View root = inflater.inflate(LayoutResources.view_page_cell_with_image, parent, false);

    final int missingId;
    final AppCompatTextView pageTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, ResourceIds.page_title);
    if (pageTitle == null) {
      missingId = ResourceIds.page_title;
    } else {
      return new PageCellWithImageBinding((ConstraintLayout) root, pageTitle);
    }

    // Reached only when page_title came back null; the exception message carries that id's
    // resource name.
    final String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
