/*
 * Wraps an inflated layout made of a LinearLayout root that holds a RecyclerView and a title
 * layout. The title layout is wrapped in turn through ZaldenexBottomSheetBinding.bind. inflate is
 * the only factory, and it throws a NullPointerException naming the first required view it cannot
 * find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.ralvavio.nbrownapp.LayoutResources;
import uk.co.ralvavio.nbrownapp.ResourceIds;

/**
 * A view binding class for the bottom sheet view
 */
public final class RecyclerBottomSheetBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Returned by getRoot. inflate casts the layout root to LinearLayout, so the layout's top
     * element must be one.
     */
    public final LinearLayout rootView;

    /**
     * The layout container for the title of the bottom sheet.
     */
    public final ZaldenexBottomSheetBinding layoutBottomSheetTitle;

    /**
     * The recycler view for the bottom sheet
     */
    public final RecyclerView bottomsheetRecycler;

    private RecyclerBottomSheetBinding(@NonNull LinearLayout rootView,
                                       @NonNull RecyclerView bottomsheetRecycler,
                                       @NonNull ZaldenexBottomSheetBinding layoutBottomSheetTitle) {
        this.rootView = rootView;
        this.layoutBottomSheetTitle = layoutBottomSheetTitle;
        this.bottomsheetRecycler = bottomsheetRecycler;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static RecyclerBottomSheetBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root gets no layout parameters from a container and stays
        // detached until the caller adds it.
        View root = inflater.inflate(LayoutResources.recycler_bottom_sheet, null, false);
        int id;
        missingId:
        {
            // The RecyclerView is checked first, so if both views are missing the error names
            // bottomsheet_recycler.
            RecyclerView bottomSheetRecycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, ResourceIds.bottomsheet_recycler);
            if (bottomSheetRecycler != null) {
                // The title is found as a plain View and only then handed to
                // ZaldenexBottomSheetBinding.bind. The result of bind becomes the
                // layoutBottomSheetTitle field.
                View layoutBottomSheetTitle = androidx.viewbinding.ViewBindings.findChildViewById(root, ResourceIds.layout_bottom_sheet_title);
                if (layoutBottomSheetTitle != null) {
                    ZaldenexBottomSheetBinding zaldenexSheetTitle =
                            ZaldenexBottomSheetBinding.bind(layoutBottomSheetTitle);
                    return new RecyclerBottomSheetBinding((LinearLayout) root,
                            bottomSheetRecycler, zaldenexSheetTitle);
                }
                id = ResourceIds.layout_bottom_sheet_title;
            } else {
                id = ResourceIds.bottomsheet_recycler;
            }
        }

        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
