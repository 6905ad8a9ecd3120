/*
 * Inflates the nominated-day bottom sheet and exposes its root, its day RecyclerView and a nested
 * header binding. inflate first finds the header container and binds it through
 * BottomSheetHeaderBinding.bind, then finds the list. A null lookup throws a NullPointerException
 * naming the ID tried last.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.R;

public final class DeliveryNominatedDayBottomSheetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView dayList;

    @NonNull
    public final BottomSheetHeaderBinding nominatedTop;

    private DeliveryNominatedDayBottomSheetBinding(@NonNull ConstraintLayout root,
            @NonNull BottomSheetHeaderBinding nominatedTop, @NonNull ConstraintLayout layout,
            @NonNull RecyclerView dayList) {
        this.root = root;
        this.nominatedTop = nominatedTop;
        this.dayList = dayList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static DeliveryNominatedDayBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.delivery_nominated_day_bottom_sheet, null, false);
        int id = R.id.cl_nominated_top;
        View nominatedTop = ViewBindings.findChildViewById(root, id);
        if (nominatedTop != null) {
            BottomSheetHeaderBinding nominatedTopBinding =
                    BottomSheetHeaderBinding.bind(nominatedTop);
            // root is cast to ConstraintLayout here, before the list lookup. A root of another
            // type therefore throws ClassCastException before the list is even looked for.
            ConstraintLayout layout = (ConstraintLayout) root;
            id = R.id.rv_nominated_day_bottom_sheet;
            RecyclerView dayList = ViewBindings.findChildViewById(root, id);
            if (dayList != null) {
                return new DeliveryNominatedDayBottomSheetBinding((ConstraintLayout) root,
                        nominatedTopBinding, layout, dayList);
            }
        }
        // Reached only when a lookup returned null. id then names cl_nominated_top or
        // rv_nominated_day_bottom_sheet, whichever failed.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
