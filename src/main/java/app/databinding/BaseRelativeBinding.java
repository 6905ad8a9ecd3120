/*
 * Abstract data binding base that keeps two of its layout's views as fields: a content layout and
 * an overlay frame. The subclass's constructor call sets both once.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseRelativeBinding extends ViewDataBinding {
  /**
   * The static initializer fixes this at zero, and nothing else in this class reads it.
   */
  public static final int DEFAULT_ID;

  static {
    DEFAULT_ID = 0x0;
  }

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final FrameLayout overlayFrame;

  public BaseRelativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView countryCodeImage, RelativeLayout contentLayout, ImageButton dismissButton,
      FrameLayout overlayFrame, RelativeLayout pickerLayout, RelativeLayout searchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.overlayFrame = overlayFrame;
  }
}
