/*
 * Inflates a list-row layout with a relative-layout root and binds its description and title text
 * views, throwing with the resource name of the first id that cannot be found. descriptionText is
 * looked up before titleText, so when both are absent the message names the description id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class ItemZenriMexTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView titleText;

  private ItemZenriMexTitleBinding(@NonNull RelativeLayout root,
      @NonNull AppCompatTextView descriptionText, @NonNull AppCompatTextView titleText) {
    this.root = root;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemZenriMexTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull RecyclerView parent) {
    // The view is inflated without being attached, leaving that step to the RecyclerView; the
    // parent only supplies layout parameters.
    View rootView = inflater.inflate(LayoutResources.item_be_inspired_title, parent, false);
    int id;
    missingId: {
      id = ResourceIds.zenriMexDesc;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ResourceIds.zenriMexTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ItemZenriMexTitleBinding((RelativeLayout) rootView, descriptionText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
