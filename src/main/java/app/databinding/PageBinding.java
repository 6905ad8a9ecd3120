/*
 * Abstract data binding for a page layout that keeps the included summary box binding and the item
 * list as final fields.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PageBinding extends androidx.databinding.ViewDataBinding {
  public static final int ROOT_FLAGS = 0;

  public final ZaldenexBottomSheetBinding summaryBox;
  public final RecyclerView itemList;

  public PageBinding(Object bindingComponent, View root, int localFieldCount,
      ZaldenexBottomSheetBinding summaryBox,
      RecyclerView itemList, NestedScrollView scroll) {
    super(bindingComponent, root, localFieldCount);
    this.summaryBox = summaryBox;
    this.itemList = itemList;
  }
}
