package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import uk.co.ralvavio.nbrownapp.R;

/**
 * View binding for the header of the other-amount screen: the amount title, the back and continue
 * buttons, and the layout holding the pay button.
 */
public final class OtherAmountHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View leftButton;

  @NonNull
  public final View rightButton;

  @NonNull
  public final Content content;

  private OtherAmountHeaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.title = rootView.findViewById(R.id.header_title);
    this.leftButton = rootView.findViewById(R.id.header_left_button);
    this.rightButton = rootView.findViewById(R.id.header_right_button);
    this.content = new Content(rootView.findViewById(R.id.header_button_layout));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The content part of the header, holding the pay button layout. */
  public static final class Content {
    public final RelativeLayout buttonLayout;

    Content(RelativeLayout buttonLayout) {
      this.buttonLayout = buttonLayout;
    }
  }

  @NonNull
  public static OtherAmountHeaderBinding bind(@NonNull View rootView) {
    return new OtherAmountHeaderBinding(rootView);
  }
}
