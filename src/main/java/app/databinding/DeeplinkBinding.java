/*
 * Wraps an already-inflated card and resolves its required child widgets by resource id into final
 * fields. bind looks each child up in a fixed order and keeps the id it is currently seeking in a
 * local, so that when a lookup returns null the thrown message can name exactly that id. The root
 * itself is cast to CardView and serves as both the root and the card argument. getRoot hands back
 * that same card, as ViewBinding requires.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class DeeplinkBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final AppCompatButton copyResponsysButton;

  @NonNull
  public final AppCompatButton deeplinkButton;

  @NonNull
  public final AppCompatEditText deeplinkEditText;

  @NonNull
  public final AppCompatTextView deeplinkText;

  private DeeplinkBinding(@NonNull CardView root, @NonNull AppCompatButton copyResponsysButton,
      @NonNull AppCompatButton deeplinkButton, @NonNull CardView deeplinkCard,
      @NonNull AppCompatEditText deeplinkEditText, @NonNull AppCompatTextView deeplinkText) {
    this.root = root;
    this.copyResponsysButton = copyResponsysButton;
    this.deeplinkButton = deeplinkButton;
    this.deeplinkEditText = deeplinkEditText;
    this.deeplinkText = deeplinkText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static DeeplinkBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and lands on the throw below, with id
    // still holding the lookup that failed.
    missingId: {
      id = ResourceIds.btn_copy_responsys;
      AppCompatButton copyResponsysButton = ViewBindings.findChildViewById(rootView, id);
      if (copyResponsysButton == null) {
        break missingId;
      }

      id = ResourceIds.btn_deeplink;
      AppCompatButton deeplinkButton = ViewBindings.findChildViewById(rootView, id);
      if (deeplinkButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a CardView,
      // before the remaining ids are checked.
      CardView deeplinkCard = (CardView) rootView;

      id = ResourceIds.edt_deeplink;
      AppCompatEditText deeplinkEditText = ViewBindings.findChildViewById(rootView, id);
      if (deeplinkEditText == null) {
        break missingId;
      }

      id = ResourceIds.tv_deeplink;
      AppCompatTextView deeplinkText = ViewBindings.findChildViewById(rootView, id);
      if (deeplinkText == null) {
        break missingId;
      }

      return new DeeplinkBinding(deeplinkCard, copyResponsysButton, deeplinkButton,
          deeplinkCard, deeplinkEditText, deeplinkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
