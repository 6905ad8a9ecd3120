/*
 * Abstract data-binding base for an info box layout, keeping three section containers and a
 * CloseableInfoBoxView for subclasses and callers.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView;

public abstract class InfoBoxBindingBase extends ViewDataBinding {

  // views
  @NonNull
  public final ConstraintLayout leftSection;
  @NonNull
  public final ConstraintLayout centerSection;
  @NonNull
  public final ConstraintLayout rightSection;
  @NonNull
  public final CloseableInfoBoxView infoBox;

  /**
   * Also receives the icon container and six text views, but stores only the three sections and
   * the info box; the header, message, footnote and head-part text views are not kept as fields.
   */
  public InfoBoxBindingBase(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount,
      ConstraintLayout leftSection, ConstraintLayout centerSection,
      ConstraintLayout rightSection, ConstraintLayout clInfoIcons, CloseableInfoBoxView infoBox,
      AppCompatTextView tvInfoHeader, AppCompatTextView tvInfoMessage, AppCompatTextView tvFootnote,
      AppCompatTextView headPart1, AppCompatTextView headPlus, AppCompatTextView headPart2) {
    super(bindingComponent, root, localFieldCount);
    this.leftSection = leftSection;
    this.centerSection = centerSection;
    this.rightSection = rightSection;
    this.infoBox = infoBox;
  }

}
