/*
 * Inflates one predictive or recent search row for a RecyclerView and exposes its RelativeLayout
 * root, arrow and search icons, category text and suggestion text. inflate checks children in a
 * fixed order (arrow, search icon, category text, separator, suggestion text, result layout) and
 * builds the binding only when all of them are present. The first missing child ends the chain,
 * and its ID is resolved to a resource name for the NullPointerException message.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.R;

public final class PredictiveRecentSearchItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatTextView categoryText;

  @NonNull
  public final AppCompatTextView predictiveText;

  @NonNull
  public final AppCompatImageView searchIcon;

  private PredictiveRecentSearchItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView arrowIcon, @NonNull AppCompatImageView searchIcon,
      @NonNull AppCompatTextView categoryText, @NonNull RelativeLayout rootView1,
      @NonNull View separator, @NonNull AppCompatTextView predictiveText,
      @NonNull LinearLayout resultLayout) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.categoryText = categoryText;
    this.predictiveText = predictiveText;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PredictiveRecentSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull RecyclerView parent) {
    final View view = inflater.inflate(R.layout.view_predictive_recent_search_item, parent, false);
    int id = R.id.arrowAutoCompleteIV;
    AppCompatImageView arrowIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
    if (arrowIcon != null) {
      id = R.id.iv_search;
      AppCompatImageView searchIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (searchIcon != null) {
        id = R.id.predictiveSearchCategoryTV;
        AppCompatTextView categoryText =
            (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (categoryText != null) {
          // The root is cast partway through, after the first three lookups succeed. A root that
          // is not a RelativeLayout throws ClassCastException only at that point, while a missing
          // earlier view throws the missing-view error first.
          RelativeLayout rootView = (RelativeLayout) view;
          id = R.id.predictiveSearchSeparator;
          // Looked up as a plain View, so any view type with this ID passes the check.
          View separator = ViewBindings.findChildViewById(view, id);
          if (separator != null) {
            id = R.id.predictiveSearchTV;
            AppCompatTextView predictiveText =
                (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (predictiveText != null) {
              id = R.id.verticalPredictiveResultLayout;
              LinearLayout resultLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
              if (resultLayout != null) {
                // rootView is passed twice, once as the root and once in the constructor's second
                // RelativeLayout slot.
                return new PredictiveRecentSearchItemBinding(rootView, arrowIcon, searchIcon,
                    categoryText, rootView, separator, predictiveText, resultLayout);
              }
            }
          }
        }
      }
    }
    // id names the lookup that failed; for example, if the category text is absent, id is
    // predictiveSearchCategoryTV and the message names that resource.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
