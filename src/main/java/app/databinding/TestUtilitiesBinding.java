/*
 * Builds the test utilities screen. inflate creates its layout with no parent, checks five child
 * ids in a fixed order, and returns a binding over the root and the back image once all five are
 * found. On the first missing id it throws a NullPointerException naming that id, and the root
 * must be a LinearLayout for the final cast to succeed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import uk.co.ralvavio.nbrownapp.ResourceIds;
import uk.co.ralvavio.nbrownapp.LayoutResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TestUtilitiesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backImage;

  private TestUtilitiesBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backImage,
      @NonNull LinearLayout cmsEnvironmentLayout,
      @NonNull FragmentContainerView fragmentScreenTools,
      @NonNull ConstraintLayout internalConfigToolbar,
      @NonNull AppCompatImageView mainLogoImage) {
    this.rootView = rootView;
    this.backImage = backImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout_ attributes get no
   * LayoutParams. The caller places getRoot() itself.
   */
  @NonNull
  public static TestUtilitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the attachToRoot flag has no effect, and the returned view is the
    // layout's own root.
    View rootView = inflater.inflate(LayoutResources.activity_test_utilities, null, false);
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // back_IV is checked first, so its absence is reported even when later ids such as
      // main_logo_image are missing too.
      id = ResourceIds.back_IV;
      AppCompatImageView backImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = ResourceIds.cms_environment_layout;
      LinearLayout cmsEnvironmentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cmsEnvironmentLayout == null) {
        break missingId;
      }

      id = ResourceIds.fragment_screen_test_tools;
      FragmentContainerView fragmentScreenTools = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentScreenTools == null) {
        break missingId;
      }

      // Each cast matches a declared type; an id placed on a view of another class throws
      // ClassCastException here rather than the missing-view exception.
      id = ResourceIds.internalConfigToolbar;
      ConstraintLayout internalConfigToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (internalConfigToolbar == null) {
        break missingId;
      }

      id = ResourceIds.main_logo_image;
      AppCompatImageView mainLogoImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (mainLogoImage == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups, so missing ids are reported before a wrong
      // root type.
      return new TestUtilitiesBinding((LinearLayout) rootView, backImage, cmsEnvironmentLayout,
          fragmentScreenTools, internalConfigToolbar, mainLogoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
