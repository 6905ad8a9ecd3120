/*
 * Inflates the tabbed bottom-sheet layout and exposes its root, tab strip and view pager as typed
 * fields. inflate builds the view tree without attaching it, then looks up four children in a
 * fixed order. Only when all four are found does it call the private constructor; otherwise it
 * throws an exception naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class BottomSheetTabbedViewPagerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes all four children that inflate looked up, but keeps only the root, the tab layout and
   * the view pager; the scroll handle and the tabs container serve only as presence checks.
   */
  private BottomSheetTabbedViewPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomsheetScrollHandle, @NonNull ConstraintLayout layoutBottomsheetTabs,
      @NonNull TabLayout tabTitleDeliveryInfo, @NonNull ViewPager viewpagerBottomsheet) {
    this.root = rootView;
    this.tabLayout = tabTitleDeliveryInfo;
    this.viewPager = viewpagerBottomsheet;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static BottomSheetTabbedViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false the tree is detached, so the root's layout params
    // are not resolved against any container, and the caller must add getRoot() somewhere itself.
    View root = inflater.inflate(LayoutResources.bottomsheet_tabbed_view_pager, null, false);
    // id is reassigned before each lookup, so after a failed check it still holds the id of the
    // view that was not found; for example, if the tab layout is missing, the message names
    // tab_title_delivery_info.
    int id = ResourceIds.bottomsheet_scroll_handle;
    View bottomsheetScrollHandle = ViewBindings.findChildViewById(root, id);
    if (bottomsheetScrollHandle != null) {
      id = ResourceIds.layout_bottomsheet_tabs;
      ConstraintLayout layoutBottomsheetTabs = ViewBindings.findChildViewById(root, id);
      if (layoutBottomsheetTabs != null) {
        id = ResourceIds.tab_title_delivery_info;
        TabLayout tabTitleDeliveryInfo = ViewBindings.findChildViewById(root, id);
        if (tabTitleDeliveryInfo != null) {
          id = ResourceIds.viewpager_bottomsheet;
          ViewPager viewpagerBottomsheet = ViewBindings.findChildViewById(root, id);
          if (viewpagerBottomsheet != null) {
            // The cast needs the layout's top-level element to be a RelativeLayout; any other root
            // type fails here with ClassCastException.
            return new BottomSheetTabbedViewPagerBinding((RelativeLayout) root, bottomsheetScrollHandle, layoutBottomsheetTabs, tabTitleDeliveryInfo, viewpagerBottomsheet);
          }
        }
      }
    }
    // getResourceName turns the numeric id into its full resource name so the exception text is
    // readable.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
