/*
 * Binds a bottom sheet that prompts for an update. inflate creates the sheet with no parent and
 * finds the download button, the title (an included layout) and the message text. It returns a
 * binding, or throws naming the first view it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SuggestedUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView downloadButton;

  /**
   * A nested binding for the included title layout, giving access to that layout's own child
   * views.
   */
  @NonNull
  public final ZaldenexBottomSheetBinding suggestedUpdateTitle;

  private SuggestedUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView downloadButton,
      @NonNull ZaldenexBottomSheetBinding suggestedUpdateTitle,
      @NonNull AppCompatTextView suggestedUpdateMessage) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.suggestedUpdateTitle = suggestedUpdateTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestedUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so no layout params come from a container; the caller places the root,
    // for example as a bottom sheet's content.
    View root = inflater.inflate(LayoutResources.bottomsheet_suggested_update, null, false);
    int id;
    missingId: {
      id = ResourceIds.btn_download_update;
      AppCompatTextView downloadButton = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = ResourceIds.layout_suggested_update_title;
      View suggestedUpdateTitle = ViewBindings.findChildViewById(root, id);
      if (suggestedUpdateTitle == null) {
        break missingId;
      }
      // The included root was found just above, so bind receives a non-null view.
      ZaldenexBottomSheetBinding binding_suggestedUpdateTitle = ZaldenexBottomSheetBinding.bind(suggestedUpdateTitle);

      id = ResourceIds.tv_suggested_update_message;
      AppCompatTextView suggestedUpdateMessage = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (suggestedUpdateMessage == null) {
        break missingId;
      }

      return new SuggestedUpdateBinding((ConstraintLayout) root, downloadButton,
          binding_suggestedUpdateTitle, suggestedUpdateMessage);
    }
    // Example: if the title layout is present but the message is not, id holds
    // tv_suggested_update_message, and that id's resource name goes into the exception.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
