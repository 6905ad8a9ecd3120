package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.R;
import uk.co.ralvavio.nbrownapp.ui.LoadingView;

public final class RecyclerLoadingBinding extends RecyclerLoadingBaseBinding {
  /**
   * Maps view ids to slots in the bindings array: 1 is the inner recycler and 2 the loading view;
   * slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * All bits start set, so the first pass counts as dirty.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.rv_inner_Categories, 1);
    sViewsWithIds.put(R.id.view_loading, 2);
  }

  @Override
  public final void f() {
    // No variables are bound, so a pass only clears the flags.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  public RecyclerLoadingBinding(androidx.databinding.g_2 bindingComponent, @NonNull View root) {
    // 3 is the slot count, slots 0 to 2 as read in the constructor.
    this(bindingComponent, root, androidx.databinding.k0_2.n(root, 3, null, sViewsWithIds));
  }

  private RecyclerLoadingBinding(androidx.databinding.g_2 bindingComponent, View root,
      Object[] bindings) {
    // The slot indexes must match sViewsWithIds, or the casts get the wrong views.
    super(bindingComponent, root, 0, (RecyclerView) bindings[1], (LoadingView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(q2.a_2.dataBinding, this);
    k();
  }

  @Override
  public final void k() {
    synchronized(this) {
          mDirtyFlags = 0x2L;
    }
    q();
  }

  @Override
  public final boolean i() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void setLoadingState() {
  }

  @Override
  public final boolean o(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
