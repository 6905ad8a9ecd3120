/*
 * Binds the write-review bottom sheet layout, whose views are typed fields, to its generated base
 * class. The static table gives each view id a slot, mapBindings fills a 47-slot array from the
 * root view, and the private constructor casts each slot to its view type for the superclass. The
 * layout declares no variables and observes no fields, so executeBindings only clears dirtyFlags.
 * dirtyFlags is the only mutable state, and every read or write of it happens under this
 * instance's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.WriteReviewSeekBarView;
import uk.co.ralvavio.nbrownapp.screens.productReviews.reviewUiHelper.WriteReviewStarRatingView;

public final class WriteReviewBottomSheetBindingImpl extends WriteReviewBinding {
  /**
   * Maps each layout view id to its slot in the bindings array. The entries fill slots 1 to 46,
   * and slot 0 is not listed because the constructor treats it as the RelativeLayout root
   * container.
   */
  public static final SparseIntArray viewIndexes;
  
  /**
   * Non-zero: a rebind is pending. -1 at first, 1 after invalidateAll(), 0 after executeBindings().
   */
  public long dirtyFlags;
  
  static {
    // The order of the put calls does not matter, but each index must match the cast the private
    // constructor applies to that slot. For example, seekbar_fit goes to 11, which is cast to
    // WriteReviewSeekBarView. Changing one without the other fails with a ClassCastException at
    // construction.
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewIndexes = sparseIntArray;
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.layout_bottom_sheet_title, 1);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.scroll_view, 2);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.tv_star_overall_title, 3);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.overall_star_rating, 4);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.tv_star_quality_title, 5);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.quality_star_rating, 6);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.tv_star_value_title, 7);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.value_star_rating, 8);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.cl_rate_for_fit, 9);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.tv_star_fit_title, 10);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.seekbar_fit, 11);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.ll_fit_values, 12);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.tv_recommend, 13);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.rg_recommend, 14);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.rbtn_yes, 15);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.rbtn_no, 16);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.divider, 17);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.tv_tell_us_more, 18);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.tv_your_review, 19);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.tv_optional, 20);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.et_review, 21);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.tv_minimum_review, 22);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.tv_your_review_title, 23);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.tv_optional_2, 24);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.et_review_title, 25);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.cl_need_some_tips, 26);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.tv_need_some_tips, 27);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.iv_need_some_tips, 28);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.rv_need_some_tips, 29);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.flow_upload_image, 30);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.tv_upload_image, 31);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.tv_optional_3, 32);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.rv_photos, 33);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.divider1, 34);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.flow_where, 35);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.tv_where_did_you_use_item, 36);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.tv_optional_4, 37);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.rv_where_did_you_use_item, 38);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.divider2, 39);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.tv_nickname, 40);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.et_nickname, 41);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.tv_terms_conditions, 42);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.cb_terms, 43);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.cb_data_collection, 44);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.tv_email_info, 45);
    sparseIntArray.put(uk.co.ralvavio.nbrownapp.ResourceIds.btn_submit_review, 46);
  }
  
  public WriteReviewBottomSheetBindingImpl(androidx.databinding.DataBindingComponent component, @NonNull View root) {
    // 47 is the 46 mapped slots plus slot 0. Passing null means the lookup uses no include table.
    this(component, root, mapBindings(component, root, 47, null,
          viewIndexes));
  }
  
  private WriteReviewBottomSheetBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
    // The arguments follow the superclass's parameter order, not slot order: the first is slot 46,
    // the submit button. The 0 declares no observed local fields, which is why onFieldChange has
    // nothing to handle. Slot 1 is wrapped with BottomSheetTitleBinding.bind when present and
    // passed as null otherwise.
    super(component, root, 0, (AppCompatButton)bindings[46], (AppCompatCheckBox)bindings[44], (AppCompatCheckBox)bindings[43], (ConstraintLayout)bindings[26], (ConstraintLayout)bindings[9], (View)bindings[17], (View)bindings[34], (View)bindings[39], (EditText)bindings[41], (EditText)bindings[21], (EditText)bindings[25], (Flow)bindings[30], (Flow)bindings[35], (ImageView)bindings[28], (bindings[1] != null) ? BottomSheetTitleBinding.bind((View)bindings[1]) : null, (LinearLayout)bindings[12], (WriteReviewStarRatingView)bindings[4], (WriteReviewStarRatingView)bindings[6], (AppCompatRadioButton)bindings[16], (AppCompatRadioButton)bindings[15], (RadioGroup)bindings[14], (RecyclerView)bindings[29], (RecyclerView)bindings[33], (RecyclerView)bindings[38], (NestedScrollView)bindings[2], (WriteReviewSeekBarView)bindings[11], (TextView)bindings[45], (TextView)bindings[22], (TextView)bindings[27], (TextView)bindings[40], (TextView)bindings[20], (TextView)bindings[24], (TextView)bindings[32], (TextView)bindings[37], (TextView)bindings[13], (TextView)bindings[10], (TextView)bindings[3], (TextView)bindings[5], (TextView)bindings[7], (TextView)bindings[18], (TextView)bindings[42], (TextView)bindings[31], (TextView)bindings[36], (TextView)bindings[19], (TextView)bindings[23], (WriteReviewStarRatingView)bindings[8]);
    // All bits are set so that hasPendingBindings() is true until the first executeBindings().
    this.dirtyFlags = -1L;
    ((RelativeLayout)bindings[0]).setTag(null);
    // Tags the root with this binding so the data binding library can find it again from the root
    // view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Marks the binding dirty and then calls requestRebind().
    invalidateAll();
  }
  
  @Override
  protected final void executeBindings() {
    // There are no binding expressions to evaluate, so clearing the flag is the whole job.
    synchronized (this) {
      // Cleared under the lock hasPendingBindings() and invalidateAll() use: none sees a half-updated
      // flag.
      this.dirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    // True from construction or invalidateAll() until the next executeBindings().
    synchronized (this) {
      return (this.dirtyFlags != 0L);
    } 
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Only the flag write is inside the lock. requestRebind() runs after the lock is released.
      this.dirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  protected final boolean onFieldChange(int localFieldId, Object obj, int objId) {
    // No fields are observed, so no change ever marks the binding dirty from here.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected, and a false return tells the
        // caller that nothing was set.
        return false;
    }
}
