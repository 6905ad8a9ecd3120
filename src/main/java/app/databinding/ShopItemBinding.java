/*
 * Abstract data-binding base that keeps four views of its layout plus a public rawData variable.
 * The constructor accepts twelve views but stores only the button, icon, title text and subtitle
 * text. A concrete subclass supplies setViewModel, which takes no argument here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ShopItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /** The payment-confirmation layout's variable: the screen's text and Google Pay flag. */
  public app.balance.MainViewModel rawData;

  public ShopItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton button, ConstraintLayout contentLayout, ConstraintLayout extraLayout,
      ImageView icon, ImageView image, ConstraintLayout card, TextView titleText,
      TextView footerText, TextView subtitleText, TextView priceText, TextView footnoteText,
      TextView toolbarList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Takes no parameters, so an implementation can bind only from fields it can already reach.
   */
  public abstract void setViewModel();
}
