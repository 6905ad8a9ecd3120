/*
 * View binding for a nominated-day delivery option. bind wraps an existing, already inflated view
 * rather than inflating one itself. It checks ten child IDs in sequence and stops at the first one
 * that is missing. The root ConstraintLayout serves both as root and as nominatedDayLayout.
 * Several views are only required to exist and are not kept in fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class NominatedDayBinding implements ViewBinding {
    public final ConstraintLayout nominatedDayLayout;
    public final ConstraintLayout nominatedDayChild;
    public final AppCompatImageView rightIcon;
    public final RecyclerView timeSlotsList;
    public final TextView nomUnavailableText;
    public final AppCompatTextView nominatedDayTitle;
    public final AppCompatTextView nominatedDaySubtitle;
    public final ConstraintLayout root;

    /**
     * rightContent, timeSlots, chooseTimeSlotText and nominatedDaySelected are taken as arguments
     * but not stored, so they are checked to exist without being exposed.
     */
    private NominatedDayBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout nominatedDayLayout, @NonNull ConstraintLayout nominatedDayChild, @NonNull ConstraintLayout rightContent, @NonNull ConstraintLayout timeSlots, @NonNull AppCompatImageView rightIcon, @NonNull RecyclerView timeSlotsList, @NonNull TextView chooseTimeSlotText, @NonNull TextView nomUnavailableText, @NonNull AppCompatTextView nominatedDayTitle, @NonNull AppCompatTextView nominatedDaySubtitle, @NonNull View nominatedDaySelected) {
        this.root = root;
        this.nominatedDayLayout = nominatedDayLayout;
        this.nominatedDayChild = nominatedDayChild;
        this.rightIcon = rightIcon;
        this.timeSlotsList = timeSlotsList;
        this.nomUnavailableText = nomUnavailableText;
        this.nominatedDayTitle = nominatedDayTitle;
        this.nominatedDaySubtitle = nominatedDaySubtitle;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static NominatedDayBinding bind(@NonNull View rootView) {
        // This cast needs the passed view to be a ConstraintLayout; any other type fails here,
        // before any ID lookup runs.
        ConstraintLayout root = (ConstraintLayout) rootView;
        // id records the ID of the current lookup so the exception at the end can name the first
        // one that failed.
        int id = ResourceIds.cl_nominated_day_child;
        ConstraintLayout nominatedDayChild = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (nominatedDayChild != null) {
            id = ResourceIds.cl_right_content;
            ConstraintLayout rightContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (rightContent != null) {
                id = ResourceIds.cl_time_slots;
                ConstraintLayout timeSlots = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (timeSlots != null) {
                    id = ResourceIds.iv_nominated_day_right_icon;
                    AppCompatImageView rightIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (rightIcon != null) {
                        id = ResourceIds.rv_time_slots;
                        RecyclerView timeSlotsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (timeSlotsList != null) {
                            id = ResourceIds.tv_choose_time_slot;
                            TextView chooseTimeSlotText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (chooseTimeSlotText != null) {
                                id = ResourceIds.tv_nom_unavailable;
                                TextView nomUnavailable = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (nomUnavailable != null) {
                                    id = ResourceIds.tv_nominated_day;
                                    AppCompatTextView nominatedDayTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (nominatedDayTitle != null) {
                                        id = ResourceIds.tv_nominated_day_subtitle;
                                        AppCompatTextView nominatedDaySubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (nominatedDaySubtitle != null) {
                                            id = ResourceIds.v_nominated_day_selected;
                                            // This lookup is typed as a plain View, so any view
                                            // type with this ID passes the check.
                                            View nominatedDaySelected = ViewBindings.findChildViewById(rootView, id);
                                            if (nominatedDaySelected != null) {
                                                // root is passed twice, which makes
                                                // nominatedDayLayout and root the same object.
                                                return new NominatedDayBinding(root, root, nominatedDayChild, rightContent, timeSlots, rightIcon, timeSlotsList, chooseTimeSlotText, nomUnavailable, nominatedDayTitle, nominatedDaySubtitle, nominatedDaySelected);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if rv_time_slots is missing, the
        // four earlier checks passed and the message names rv_time_slots.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
