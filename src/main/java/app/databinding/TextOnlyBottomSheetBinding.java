/*
 * Inflates a text-only bottom sheet layout with no parent and wraps it. It binds the included
 * title layout through its own binding and finds the body text view, and a missing id is named in
 * a thrown exception.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class TextOnlyBottomSheetBinding
implements ViewBinding {
    public final LinearLayout rootView;
    
    public final BottomSheetTitleBinding bottomSheetTitle;
    
    public final AppCompatTextView tvBodyText;
    
    private TextOnlyBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull BottomSheetTitleBinding bottomSheetTitleBinding, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = rootView;
        this.bottomSheetTitle = bottomSheetTitleBinding;
        this.tvBodyText = appCompatTextView;
    }
    
    public static TextOnlyBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, the root's own XML layout parameters are not applied, so the
        // surrounding container decides its size.
        View inflated = layoutInflater.inflate(LayoutResources.text_only_bottom_sheet, null, false);
        int id = ResourceIds.layout_bottom_sheet_title;
        View view13 = ViewBindings.findChildViewById(inflated, id);
        if(view13 != null) {
            // The title include is wrapped before the body text is looked up, so a missing title
            // id stops inflation first.
            BottomSheetTitleBinding bottomSheetTitleBinding = BottomSheetTitleBinding.bind(view13);
            id = ResourceIds.tv_body_text;
            AppCompatTextView view20 = (AppCompatTextView)ViewBindings.findChildViewById(inflated, id);
            if(view20 != null) {
                return new TextOnlyBottomSheetBinding((LinearLayout)inflated, bottomSheetTitleBinding, view20);
            }
        }
        // id holds whichever lookup failed, either the title include or the body text.
        String label = inflated.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(label));
    }
    
    @Override
    public final View getRoot() {
        return this.rootView;
    }
    
    
}
