/*
 * Wraps an inflated info box root and its single text view. bind looks up the text by id, and
 * getText and setText pass straight through to that view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uk.co.ralvavio.nbrownapp.R;

/**
 * View binding for the info box under the make-a-payment amount: a coloured box holding one text.
 */
public final class AmountInfoBoxBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor is private, so instances come only from bind.
   */
  private AmountInfoBoxBinding(@NonNull View rootView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @Nullable
  public CharSequence getText() {
    return titleText.getText();
  }

  public void setText(@Nullable CharSequence text) {
    titleText.setText(text);
  }

  @NonNull
  public static AmountInfoBoxBinding bind(@NonNull View rootView) {
    // Finds info_box_text by id under the root; the root itself is stored unchanged as getRoot's
    // result.
    return new AmountInfoBoxBinding(rootView, rootView.findViewById(R.id.info_box_text));
  }
}
