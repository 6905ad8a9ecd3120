/*
 * Traversal visitor that gathers the on-screen bounds of visible views as ClickableView entries.
 * For each visible view it first drops earlier entries that this fully opaque view covers, then
 * skips views whose resolver entry omits analytics. It adds the view's bounds, clipped to the
 * screen, when the view is a capture target or lies under a DatePicker or TimePicker seen earlier
 * in the walk. pickerSeen and pickerPath carry that picker state across visits, and invisible
 * views skip their subtree.
 */
package com.soltefen.mobile.processing;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.View;
import android.view.ViewParent;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.event.ClickableView;
import com.soltefen.mobile.lifecycle.ViewVisibilityResolver;
import com.soltefen.mobile.lifecycle.VisibilityDefaults;
import com.soltefen.mobile.scroll.ScrollOffset;
import com.soltefen.mobile.view.TreeTraversal;
import com.soltefen.mobile.viewinfo.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class VisibilityCollector extends TreeTraversal.Visitor {

    public static final String SELECTOR_NOT_SET = "selectorNotSet";
    public final ViewVisibilityResolver visibilityResolver;
    public final SelectorConfig selector;
    public final Rect screenBounds;
    public boolean pickerSeen = false;
    public String pickerPath = SELECTOR_NOT_SET;
    public Collection<ClickableView> visibleViews = new ArrayList<>();
    public final TreeTraversal.TraversalOptions traversalOptions;

    public VisibilityCollector(ViewVisibilityResolver visibilityResolver, DisplayMetrics displayMetrics, SelectorConfig selector) {
        // Screen rectangle fixed at construction from the display's pixel size; collected bounds
        // are clipped to it.
        this.screenBounds = new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        this.visibilityResolver = visibilityResolver;
        this.selector = selector;
        traversalOptions = TreeTraversal.TraversalOptions.Builder.newBuilder().includeAllViews().build();
    }

    @Override
    public TreeTraversal.VisitResult visit(String activity, String fragment, View view, ScrollOffset offset) {
        if (view.getVisibility() == View.VISIBLE) {
            Rect bounds = ViewUtils.getScreenBounds(view);
            dropCoveredViews(view, bounds);
            Pair entry = visibilityResolver.findViewEntryByName(view, activity);

            // Omitted views return Continue, so their children are still visited, and they have
            // already removed the entries they cover.
            if (VisibilityDefaults.hasFlags(entry) && ((VisibilityFlags) entry.second).isOmitAnalytics()) {
                return TreeTraversal.VisitResult.Continue;
            }
            // Views below a picker are collected as well as capture targets
            if ((pickerSeen && activity.contains(pickerPath) && isUnderPicker(view)) || ViewUtils.isCaptureTarget(view)) {
                // Rect.intersect clips bounds in place and returns false when there is no overlap;
                // e.g. (-50, 0, 100, 100) on a 1080x1920 screen becomes (0, 0, 100, 100), while a
                // fully off-screen view is not added.
                if (bounds.intersect(screenBounds)) {
                    visibleViews.add(new ClickableView(activity, fragment, bounds));
                }
            }
            // The picker is recorded after its own check, so the picker itself is added only as a
            // capture target.
            if (isPickerView(view)) {
                pickerSeen = true;
                pickerPath = activity;
            }
            return TreeTraversal.VisitResult.Continue;
        }
        return TreeTraversal.VisitResult.IgnoreChildren;
    }

    public final boolean isPickerView(View view) {
        return view instanceof DatePicker || view instanceof TimePicker;
    }

    private boolean isUnderPicker(View view) {
        ViewParent parent = view.getParent();
        // Walks up the parent chain until it reaches a parent that is not a View.
        while (parent instanceof View) {
            if (isPickerView((View) parent)) {
                return true;
            }
            parent = parent.getParent();
        }
        return false;
    }

    @Override
    public SelectorConfig getConfig() {
        return selector;
    }

    public final void dropCoveredViews(View view, Rect currentBounds) {
        // Only fully opaque views cover others; Rect.contains also holds for equal rectangles, so
        // an earlier entry with the same bounds is dropped.
        if (view.getAlpha() == 1.0 && !visibleViews.isEmpty()) {
            List<ClickableView> viewsToDrop = new ArrayList<>();
            for (ClickableView before : visibleViews) {
                if (currentBounds.contains(before.getBounds())) {
                    viewsToDrop.add(before);
                }
            }
            visibleViews.removeAll(viewsToDrop);
        }
    }

    @Override
    public TreeTraversal.TraversalOptions getOptions() {
        return traversalOptions;
    }

    public Collection<ClickableView> getVisibleViews() {
        return visibleViews;
    }
}
