package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import uk.co.ralvavio.nbrownapp.R;

/**
 * View binding for the summary block of the choose-amount screen: the amount left after the
 * payment, the link and button under it, and the layout holding the pay button.
 */
public final class ChooseAmountSummaryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Content summaryContent;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView summaryLink;

  @NonNull
  public final AppCompatButton summaryButton;

  private ChooseAmountSummaryBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.summaryContent = new Content(rootView.findViewById(R.id.summary_button_layout));
    this.amountText = rootView.findViewById(R.id.amount_text);
    this.summaryLink = rootView.findViewById(R.id.summary_link);
    this.summaryButton = rootView.findViewById(R.id.summary_button);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseAmountSummaryBinding bind(@NonNull View rootView) {
    return new ChooseAmountSummaryBinding(rootView);
  }

  /** The content part of the summary, holding the pay button layout. */
  public static final class Content {
    public final RelativeLayout summaryButtonLayout;

    public Content(RelativeLayout summaryButtonLayout) {
      this.summaryButtonLayout = summaryButtonLayout;
    }
  }
}
