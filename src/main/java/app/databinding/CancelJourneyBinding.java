/*
 * View binding for the cancel-journey bottom sheet. inflate builds the layout with no parent,
 * looks up the included title and two buttons by ID, and wraps them in one immutable holder. If
 * any of these views is absent, construction stops with a NullPointerException that names the
 * missing resource. A layout edit that drops or renames one of these IDs therefore fails at
 * inflation rather than later.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import uk.co.ralvavio.nbrownapp.R;

public final class CancelJourneyBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ZaldenexBottomSheetBinding bottomSheetTitle;

  @NonNull
  public final AppCompatButton btnCancelJourney;

  @NonNull
  public final AppCompatButton btnExitJourney;

  private CancelJourneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZaldenexBottomSheetBinding bottomSheetTitle,
      @NonNull AppCompatButton btnCancelJourney, @NonNull AppCompatButton btnExitJourney) {
    this.rootView = rootView;
    this.bottomSheetTitle = bottomSheetTitle;
    this.btnCancelJourney = btnCancelJourney;
    this.btnExitJourney = btnExitJourney;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is returned
    // unattached.
    View rootView = inflater.inflate(R.layout.bottomsheet_cancel_journey, null, false);
    int id;
    // Each lookup sets id before its check, so a break out of this block leaves id holding the
    // first missing view; the code after the block turns that ID into a resource name.
    missingId: {
      id = R.id.bottomsheet_title;
      View bottomSheetTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }
      ZaldenexBottomSheetBinding bottomSheetTitleBinding = ZaldenexBottomSheetBinding
          .bind(bottomSheetTitle);

      id = R.id.btn_cancel_journey;
      AppCompatButton btnCancelJourney = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnCancelJourney == null) {
        break missingId;
      }

      id = R.id.btn_exit_journey;
      AppCompatButton btnExitJourney = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnExitJourney == null) {
        break missingId;
      }

      return new CancelJourneyBinding((ConstraintLayout) rootView, bottomSheetTitleBinding,
          btnCancelJourney, btnExitJourney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
