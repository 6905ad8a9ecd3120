/*
 * Wraps an inflated RecyclerView item layout and exposes its buttons, title, arrow, nested
 * RecyclerView and containers as final fields. inflate is the only way to build one. It inflates
 * the layout, looks up seven child views by id and passes them to the private constructor. If any
 * lookup fails, no binding is returned; a NullPointerException naming the first missing id is
 * thrown instead.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

/**
 * A view binding class for the drop down parent view
 */
public final class DropDownParentBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Root of the inflated item layout, returned by getRoot(). inflate casts the layout root to
     * ConstraintLayout, so the layout's top element must be one.
     */
    public final ConstraintLayout rootView;

    /**
     * The drop down selector view
     */
    public final ConstraintLayout dropDownViewSelector;

    /**
     * The image view for the drop down arrow
     */
    public final ImageView ivDropDownArrow;

    /**
     * The linear layout for the reset and apply buttons
     */
    public final LinearLayout llResetApply;

    /**
     * Recycler view for the drop down child elements
     */
    public final RecyclerView rvDropdownChild;

    /**
     * Text view for the drop down title
     */
    public final TextView tvDropDownTitle;

    /**
     * The apply button
     */
    public final AppCompatButton btnApply;

    /**
     * The reset button
     */
    public final AppCompatButton btnReset;

    /**
     * Only stores references. inflate is the sole caller and has already checked every argument
     * for null, so every field is non-null.
     */
    private DropDownParentBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnApply,
                                  @NonNull AppCompatButton btnReset, @NonNull ConstraintLayout dropDownViewSelector,
                                  @NonNull ImageView ivDropDownArrow, @NonNull LinearLayout llResetApply,
                                  @NonNull RecyclerView rvDropdownChild, @NonNull TextView tvDropDownTitle) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.btnReset = btnReset;
        this.dropDownViewSelector = dropDownViewSelector;
        this.ivDropDownArrow = ivDropDownArrow;
        this.llResetApply = llResetApply;
        this.rvDropdownChild = rvDropdownChild;
        this.tvDropDownTitle = tvDropDownTitle;
    }

    @Override
    public final View getRoot() {
        // Returns the same view that inflate cast to ConstraintLayout.
        return rootView;
    }

    /**
     * attachToRoot is false, so parent only supplies layout parameters. The caller must add the
     * returned root itself, as a RecyclerView adapter does.
     */
    public static DropDownParentBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        View root = inflater.inflate(LayoutResources.item_test_util_drop_down_parent, parent, false);
        int id;
        // Each lookup runs only after the one before it succeeded, so the checks follow a fixed
        // order: btn_apply, btn_reset, dropdownViewSelector, iv_drop_down_arrow, ll_reset_apply,
        // rv_dropdown_child, tv_drop_down_title. The first null records its id and control falls
        // out of this block to the throw, so later views are never looked up. For example, if
        // btn_reset and tv_drop_down_title are both missing, only btn_reset is reported.
        missingId:
        {
            // findChildViewById searches the descendants of root. A view that exists but has the
            // wrong type fails at the cast with a ClassCastException, not with the missing-view
            // error.
            AppCompatButton btnApply = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(root, ResourceIds.btn_apply);
            if (btnApply != null) {
                AppCompatButton btnReset = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(root, ResourceIds.btn_reset);
                if (btnReset != null) {
                    ConstraintLayout dropdownViewSelector = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, ResourceIds.dropdownViewSelector);
                    if (dropdownViewSelector != null) {
                        ImageView ivDropDownArrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, ResourceIds.iv_drop_down_arrow);
                        if (ivDropDownArrow != null) {
                            LinearLayout llResetApply = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, ResourceIds.ll_reset_apply);
                            if (llResetApply != null) {
                                RecyclerView rvDropdownChild = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, ResourceIds.rv_dropdown_child);
                                if (rvDropdownChild != null) {
                                    TextView tvDropDownTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, ResourceIds.tv_drop_down_title);
                                    if (tvDropDownTitle != null) {
                                        // Reached only when all seven lookups returned non-null.
                                        return new DropDownParentBinding((ConstraintLayout) root,
                                                btnApply, btnReset, dropdownViewSelector, ivDropDownArrow,
                                                llResetApply, rvDropdownChild, tvDropDownTitle);
                                    }
                                    id = ResourceIds.tv_drop_down_title;
                                } else {
                                    id = ResourceIds.rv_dropdown_child;
                                }
                            } else {
                                id = ResourceIds.ll_reset_apply;
                            }
                        } else {
                            id = ResourceIds.iv_drop_down_arrow;
                        }
                    } else {
                        id = ResourceIds.dropdownViewSelector;
                    }
                } else {
                    id = ResourceIds.btn_reset;
                }
            } else {
                id = ResourceIds.btn_apply;
            }
        }

        // getResourceName gives the full package:type/entry form, so the message reads like
        // "Missing required view with ID: <package>:id/btn_reset".
        String resourceName = root.getResources().getResourceName(id);
        // The exception is unchecked, so a caller of inflate sees a missing view as a crash rather
        // than as a null return.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
