/*
 * Picks the view a touch event is about by walking the view tree under the event's first view with
 * a visitor chosen by gesture type. adapt builds a coordinate visitor for taps, zooms and long
 * presses, or a scroll visitor for swipes and scrolls, and runs it through the TreeTraversal. Both
 * visitors write into one ResultCollector, from which adapt reads the chosen view and a small map
 * saying why it was chosen. The collector belongs to the resolver instance and is reset by
 * takeResult, so each traversal must be followed by takeResult before the next begins.
 * Configuration supplies the tap radius and whether a functional group is replaced by a text
 * descendant, and WebView targets get extra hybrid-replay handling.
 */
package com.soltefen.mobile.processing;

import android.graphics.Rect;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltefen.mobile.Agent;
import com.soltefen.mobile.compose.ComposeTypes;
import com.soltefen.mobile.config.Configurable;
import com.soltefen.mobile.config.Configuration;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.TriggerTypes;
import com.soltefen.mobile.exceptions.TargetNotFoundException;
import com.soltefen.mobile.gestures.GestureType;
import com.soltefen.mobile.lifecycle.ViewVisibilityResolver;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.pointer.PointerState;
import com.soltefen.mobile.utils.ReflectionUtils;
import com.soltefen.mobile.view.TreeTraversal;
import com.soltefen.mobile.view.tags.CustomViewTagger;
import com.soltefen.mobile.viewinfo.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Processor that, for a touch trigger, resolves the target view of the event.
 */
public class TouchTargetResolver extends BaseProcessor implements Configurable {
    /**
     * Stop condition for textual sibling search
     * Count how many hierarchies we will search for textual sibling
     */
    private static final int MAX_SEARCH_DEPTH = 4;
    /**
     * Labels written into the result's event data. COORDINATE_VIEW and SCROLLABLE_VIEW name which
     * visitor chose the target, and the others name the rule inside that visitor that set it.
     */
    private static final String COORDINATE_VIEW = "coordinateView";
    private static final String SCROLLABLE_VIEW = "scrollableView";
    private static final String TAP_VIEW_SET = "tapViewSet";
    private static final String SET_TEXTUAL_SIBLING_VIEW = "setTextualSiblingView";
    private static final String CHILD_VIEW_INTERSECTS = "childViewIntersects";
    private static final String VIEW_WEB_VIEW = "viewWebView";
    private static final String VIEW_FUNCTIONAL = "viewFunctional";
    private static final String VIEW_GROUP_OVERLAY = "viewGroupOverlay";
    private static final String VIEW_TAG = "viewTag";
    private static final String UNIQUE_VIEW_GROUP = "uniqueViewGroup";
    private static final String NON_SCROLLABLE_VIEW = "nonScrollableView";
    private static final String JETPACK_COMPOSE_VIEW = "jetpackComposeView";
    private static final Logger LOG = LogFactory.getLogger(TouchTargetResolver.class);
    private static final String TAG = "s0";
    /**
     * Configuration keys read in loadConfig; without them the defaults of 100 pixels and no text
     * search apply.
     */
    private static final String PIXEL_RADIUS_SETTING_CONFIG = "pixelRadiusSettingConfig";
    private static final String SEARCH_TEXT_ON_CLICK_KEY = "searchTextualValueOnClick";
    private static final int DEFAULT_PIXEL_RADIUS = 100;
    /**
     * Shared by both visitors for the whole life of the resolver; it holds only the latest target
     * of the running traversal until takeResult clears it.
     */
    private final ResultCollector result = new ResultCollector();
    private final Agent agent;
    private final TreeTraversal traversal;
    private final CustomViewTagger tagger;
    /**
     * Read when a CoordinateTraversal is built, so a changed value only affects events handled
     * after loadConfig.
     */
    private int pixelRadius = DEFAULT_PIXEL_RADIUS;
    private ViewClassMatcher classMatcher;
    private boolean composeEnabled;
    private final ViewVisibilityResolver viewInfoProvider;
    private boolean searchTextOnClick;

    public TouchTargetResolver(Agent agent,
                               TreeTraversal traversal,
                               CustomViewTagger tagger,
                               ViewVisibilityResolver viewInfoProvider,
                               boolean isComposeEnabled) {
        this.agent = agent;
        this.traversal = traversal;
        this.tagger = tagger;
        // Compares exact runtime classes, so a subclass of FrameLayout, LinearLayout or
        // RelativeLayout does not match and is treated by ScrollTraversal as a distinct group.
        this.classMatcher = new ViewClassMatcher() {
            @Override
            public boolean matches(View v, Class<? extends ViewGroup> clz) {
                return clz == v.getClass();
            }
        };
        this.viewInfoProvider = viewInfoProvider;
        this.composeEnabled = isComposeEnabled;
    }

    @Override
    public Result adapt(EventInfo eventInfo, TriggerTypes.TriggerType triggerMethod) throws TargetNotFoundException {
        // Only touch triggers are resolved; any other trigger passes through as Processed with the
        // event left unchanged.
        if (TriggerTypes.TriggerType.Touch != triggerMethod) {
            LOG.log('d', "Event does not have view skipping");
            return Result.Processed;
        }

        View view = eventInfo.getFirstView();
        // The first view acts as the traversal root, and for coordinate taps its screen bounds
        // become the reference for the size checks.
        TreeTraversal.Visitor<View> strategy = createTraversal(eventInfo, view);
        // find the target view for this event.
        Pair<View, Map<String, Object>> target = findTargetView(view, strategy);
        view = target.first;
        // takeResult returns a pair even when no visitor recorded anything, so a null first
        // element means no view matched and the event fails with TargetNotFoundException.
        if (null == view) {
            throw new TargetNotFoundException(String.format("No view associated with last event %s", eventInfo));
        }
        if (LOG.isDebugEnabled()) {
            LOG.log('i', "User clicked on  %s", view.getClass().getSimpleName());
        }
        eventInfo.setTargetView(view);
        eventInfo.addAttributes(target.second);
        // Only the coordinate visitor tracks a matched group; for scroll gestures the view
        // reference is left as it was.
        if (strategy instanceof CoordinateTraversal) {
            eventInfo.setViewRef(((CoordinateTraversal) strategy).matchedGroupRef);
        }
        if (view instanceof WebView) {
            // With hybrid replay on, a WebView flagged sensitive is dropped entirely instead of
            // being recorded natively.
            if (agent.isHybridReplayEnabled() && viewInfoProvider.getFlags(view).isSensitive()) {
                LOG.log('d', "Discard event in hybrid mode for sensitive WebView event=%s triggerMethod=%s",
                        eventInfo, triggerMethod);
                return Result.Discard;
            }
            LOG.log('d', "View is unmasked, handling it from native side as well as hybrid");
            eventInfo.putAttribute("HYBRID_WEB_VIEW_NATIVE_RECORD", String.format("Recording hybrid webview as webview at screen %s is set as unmask", eventInfo.getViewName()));
            // Writing the same attribute key again replaces the unmask message with the
            // hybrid-replay message whenever replay is enabled.
            if (agent.isHybridReplayEnabled()) {
                eventInfo.putAttribute("HYBRID_WEB_VIEW_NATIVE_RECORD", String.format("Hybrid replay enabled but webview at screen %s isn't tracked. currently tracked webview count is %d", eventInfo.getViewName(), agent.getTrackedWebViewCount()));
            }
        }
        return Result.Processed;
    }

    /**
     * traverse drives the visitor, which records candidates in result; takeResult then hands them
     * over and resets the collector for the next event.
     */
    private Pair<View, Map<String, Object>> findTargetView(View view, TreeTraversal.Visitor<View> visitor) {
        traversal.traverse(view, visitor);
        return result.takeResult();
    }

    private TreeTraversal.Visitor<View> createTraversal(EventInfo eventInfo, View root) {
        TreeTraversal.Visitor<View> strategy = null;
        GestureType action = eventInfo.getActionType();
        PointerState childInfo = eventInfo.getViewInfo();
        PointerState parentInfo = eventInfo.getParentInfo();
        // Gesture types not listed here leave the strategy null.
        switch (action) {
            case Tap:
            case ZoomIn:
            case ZoomOut:
            case LongPress:
                // Taps use the child pointer position and the current radius and text-search
                // settings.
                strategy = new CoordinateTraversal(childInfo.getX(), childInfo.getY(), root, pixelRadius, searchTextOnClick);
                break;
            case Swipe:
            case Scroll:
                // Scrolls pass the child pointer as the start and the parent pointer as the end
                // point.
                strategy = new ScrollTraversal(childInfo.getX(), childInfo.getY(), parentInfo.getX(), parentInfo.getY());
                break;
        }
        return strategy;
    }

    @Override
    public void loadConfig(Configuration config) {
        // Missing keys fall back to 100 pixels and to no textual search.
        pixelRadius = config.getInteger(PIXEL_RADIUS_SETTING_CONFIG, Integer.valueOf(DEFAULT_PIXEL_RADIUS)).intValue();
        searchTextOnClick = config.getBoolean(SEARCH_TEXT_ON_CLICK_KEY, Boolean.FALSE).booleanValue();
    }

    @Override
    public Collection<Integer> getRequiredKeys() {
        return Configuration.DEFAULT_KEYS;
    }

    /**
     * Class that can match between {@link View}'s class and the given clazz.
     */
    interface ViewClassMatcher {
        /**
         * Matches between {@code view} and {@code clazz}.
         *
         * @param view  - instance of {@link View}.
         * @param clazz - class the view's class is compared with.
         */
        boolean matches(View view, Class<? extends ViewGroup> clazz);
    }

    /**
     * Finds the view a swipe or scroll acted on, using the start point to prune subtrees and the
     * end point to accept a leaf view.
     */
    private class ScrollTraversal extends TreeTraversal.BaseVisitor {
        final float startX;
        final float startY;
        final float endX;
        final float endY;

        public ScrollTraversal(float startX, float startY, float endX, float endY) {
            this.startX = startX;
            this.startY = startY;
            this.endX = endX;
            this.endY = endY;
        }

        @Override
        public TreeTraversal.VisitResult visitView(View view) {
            if (null == view) {
                return TreeTraversal.VisitResult.Stop;
            }
            // Hidden views and views not under the start point cut off their whole subtree from
            // the search.
            if (view.getVisibility() != View.VISIBLE) {
                return TreeTraversal.VisitResult.IgnoreChildren;
            }
            Rect viewBounds = ViewUtils.getBoundsOnScreen(view);
            if (!viewBounds.contains((int)startX, (int)startY)) {
                return TreeTraversal.VisitResult.IgnoreChildren;
            }
            // A WebView handles its own scrolling, so it is taken at once and the walk ends.
            if (view instanceof WebView) {
                result.setTarget(SCROLLABLE_VIEW, VIEW_WEB_VIEW, view);
                return TreeTraversal.VisitResult.Stop;
            }
            boolean isViewGroup = view instanceof ViewGroup;
            // a ViewGroup that is not one of the plain layouts, or a scrollable view.
            if (isViewGroup && !classMatcher.matches(view, FrameLayout.class) && !classMatcher.matches(view, LinearLayout.class) && !classMatcher.matches(view, RelativeLayout.class)
                    || ViewUtils.isScrollable(view)) {
                result.setTarget(SCROLLABLE_VIEW, UNIQUE_VIEW_GROUP, view);
                return TreeTraversal.VisitResult.Continue;
            }
            // check for overlay views or views that are not scrollable and not a
            // view group.
            if (result.isEmpty() && !isViewGroup && viewBounds.contains((int)endX, (int)endY)) {
                result.setTarget(SCROLLABLE_VIEW, NON_SCROLLABLE_VIEW, view);
                return TreeTraversal.VisitResult.Continue;
            }
            return TreeTraversal.VisitResult.Continue;
        }
    }

    /**
     * Finds the view under a tap point. Candidates are recorded as the walk goes deeper and later
     * ones overwrite earlier ones until a rule returns Stop.
     */
    private class CoordinateTraversal extends TreeTraversal.BaseVisitor {
        final float x;
        final float y;
        final Rect rootBounds;
        final int radius;
        private final boolean searchTextual;
        /**
         * Holds the first trackable group that contains the tap, as a weak reference so the event
         * does not keep the view alive.
         */
        private WeakReference<View> matchedGroupRef;

        public CoordinateTraversal(float x, float y, View root, int pixelRadius, boolean searchTextual) {
            this.x = x;
            this.y = y;
            rootBounds = ViewUtils.getBoundsOnScreen(root);
            radius = pixelRadius;
            this.searchTextual = searchTextual;
        }

        /**
         * Searches the view and its descendants for a TextView.
         * A View that belongs to more than 4 levels in the View Tree
         * will return null.
         */
        private View findTextualSibling(View view, int depth) {
            // Views that are not displayed and their subtrees are skipped. A TextView is accepted
            // before the depth test, so a TextView one level past MAX_SEARCH_DEPTH is still found,
            // while a non-text view there returns null.
            if (!ViewUtils.isDisplayed(view)) {
                return null;
            }
            if (view instanceof TextView) {
                LOG.log('d', "Textual View found on depth: %s", depth);
                return view;
            }
            if (depth > MAX_SEARCH_DEPTH) {
                LOG.log('d', "Searching for sibling Textual View reached max depth limit: %s on View: %s", depth, view);
                return null;
            }
            LOG.log('d', "No textual sibling on depth: %s", depth);
            depth++;
            if (view instanceof ViewGroup) {
                final ViewGroup vg = (ViewGroup) view;
                final int childCount = vg.getChildCount();
                // Depth-first in child order, so the first TextView reached in that order is
                // returned rather than the shallowest one.
                for (int i = 0; i < childCount; i++) {
                    final View v = vg.getChildAt(i);
                    View siblingName = findTextualSibling(v, depth);
                    if (siblingName != null) {
                        return siblingName;
                    }
                }
            }
            LOG.log('d', "Current View on depth: %s Not a ViewGroup returning NULL", depth);
            return null;
        }

        /**
         * Each direct child starts at depth 0. With MAX_SEARCH_DEPTH of 4, TextViews down to depth
         * 5 below those children can be returned.
         */
        private View findFirstTextualDescendant(ViewGroup viewGroup) {
            final int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = viewGroup.getChildAt(i);
                final View siblingName = findTextualSibling(child, 0);
                if (siblingName != null) {
                    return siblingName;
                }
            }
            return null;
        }

        private boolean hasSingleNonGroupChild(ViewGroup current) {
            // Only used to decide whether findIntersectingChild may look at child 0 alone.
            return current.getChildCount() == 1 && !((current.getChildAt(0)) instanceof ViewGroup);
        }

        /**
         * Returns the first child if it is visible and in the range of radius.
         * @param parent view to search child
         * @return the first child if it is in the range of radius, null otherwise
         */
            private View findIntersectingChild(ViewGroup parent) {
                // The caller has already checked for exactly one non-group child, so index 0 is
                // that child.
                final View childView = parent.getChildAt(0);
                return isVisible(childView) && isWithinRadius(childView)
                    ? childView
                    : null;
            }

            /**
             * Clamps the tap to the child's screen rectangle and compares the squared distance
             * with the squared radius. With bounds 100..200 on both axes, radius 100 and a tap at
             * (50, 150), the nearest point is (100, 150), so 2500 <= 10000 and the child
             * qualifies. A tap at (300, 300) gives (200, 200) and 20000, which is outside the
             * radius.
             */
            private boolean isWithinRadius(View child) {
            final Rect childBounds = ViewUtils.getBoundsOnScreen(child);

            // Find the nearest X position within the rectangle
            float closestX = x;
            if (x < childBounds.left) {
                closestX = childBounds.left;
            } else if (x > childBounds.right) {
                closestX = childBounds.right;
            }

            // Find the nearest Y position within the rectangle
            float closestY = y;
            if (y < childBounds.top) {
                closestY = childBounds.top;
            } else if (y > childBounds.bottom) {
                closestY = childBounds.bottom;
            }

            // Calculate the distance from (x, y) to (closestX, closestY)
            float distanceX = closestX - x;
            float distanceY = closestY - y;
            float distanceSquared = distanceX * distanceX + distanceY * distanceY;

            // Compare squared distance with radius squared
            return distanceSquared <= radius * radius;
        }

        private boolean isFunctionalView(View view) {
            return ViewUtils.isFunctional(view);
        }

        /**
         * Used only when textual search is enabled, for functional groups.
         */
        private View findTextualValue(ViewGroup viewGroup) {
            View sibling = findFirstTextualDescendant(viewGroup);

            if (sibling != null) {
                LOG.log('s', "Textual value found: %s", ViewUtils.describe(sibling));
                return sibling;
            }

            LOG.log('s', "Textual value NOT found in view: %s", ViewUtils.describe(viewGroup));
            return null;
        }

        @Override
        public TreeTraversal.VisitResult visitView(View view) {
            if (null == view) {
                return TreeTraversal.VisitResult.Stop;
            }
            boolean isVisisble = isVisible(view);
            Rect viewRect = ViewUtils.getBoundsOnScreen(view);
            // Hidden views and views not under the tap point are pruned together with all their
            // children.
            if (!isVisisble || !viewRect.contains((int) x, (int) y)) {
                return TreeTraversal.VisitResult.IgnoreChildren;
            }
            // Only the first trackable group on the path is kept, so deeper groups never replace
            // it.
            if (null == matchedGroupRef && view instanceof ViewGroup) {
                if (ViewUtils.isTrackableGroup((ViewGroup) view)) {
                    matchedGroupRef = new WeakReference<>(view);
                }
            }
            // A tagged view wins over every other rule and ends the walk.
            if (tagger.hasTag(view)) {
                result.setTarget(COORDINATE_VIEW, VIEW_TAG, view);
                return TreeTraversal.VisitResult.Stop;
            }
            if (view instanceof ViewGroup) {
                final ViewGroup viewGroup = (ViewGroup) view;
                if (viewGroup instanceof WebView) {
                    result.setTarget(COORDINATE_VIEW, VIEW_WEB_VIEW, viewGroup);
                    return TreeTraversal.VisitResult.Stop;
                } else if (isFunctionalView(viewGroup)) {
                    // With text search on, a functional group is replaced by its first text
                    // descendant, and the walk continues so a deeper match can still override it.
                    if (searchTextual) {
                        View sibling = findTextualValue(viewGroup);

                        if (sibling != null) {
                            result.setTarget(COORDINATE_VIEW, SET_TEXTUAL_SIBLING_VIEW, sibling);
                            return TreeTraversal.VisitResult.Continue;
                        }
                    }
                    result.setTarget(COORDINATE_VIEW, VIEW_FUNCTIONAL, view);
                    // A functional group that is a TextLabelView ends the walk, while other
                    // functional groups may be overwritten by deeper views.
                    return view instanceof ViewTypes.TextLabelView ? TreeTraversal.VisitResult.Stop : TreeTraversal.VisitResult.Continue;
                } else if (composeEnabled && isInstanceOf(ComposeTypes.COMPOSE_VIEW_CLASS_NAME, viewGroup)) {
                    result.setTarget(COORDINATE_VIEW, JETPACK_COMPOSE_VIEW, viewGroup);
                    return TreeTraversal.VisitResult.Continue;
                }

                if (viewGroup.getChildCount() > 0) {
                    // A group whose single child is a leaf near the tap records that child, which
                    // lets a small control just outside the tap point still be chosen.
                    if (hasSingleNonGroupChild(viewGroup)) {
                        final View intersectedView = findIntersectingChild(viewGroup);
                        LOG.log('d', "current View: %s contain single none ViewGroup childView: %s attempting to fetch if intersects with the click coordinates", ViewUtils.describe(view), ViewUtils.describe(intersectedView));
                        if (null != intersectedView) {
                            LOG.log('d', "childView: %s intersects with the click on the parent, applying to targetView and continue the iteration.", ViewUtils.describe(intersectedView));
                            result.setTarget(COORDINATE_VIEW, CHILD_VIEW_INTERSECTS, intersectedView);
                            return TreeTraversal.VisitResult.Continue;
                        }
                    }
                }
                // Other groups record nothing and only let the walk go deeper.
                return TreeTraversal.VisitResult.Continue;
            }
            // From here the view is a leaf. If a candidate already exists, this leaf ends the walk
            // without replacing it unless it is a TextView that is not larger than half the root.
            View best = result.getView();
            if (null != best && (isSmallerThanHalf(rootBounds, viewRect) || !(view instanceof TextView))) {
                return TreeTraversal.VisitResult.Stop;
            }
            result.setTarget(COORDINATE_VIEW, TAP_VIEW_SET, view);
            // A leaf larger than half the root in both directions is kept, but the walk continues
            // so a smaller TextView can still replace it. Any other leaf ends the walk.
            if (isSmallerThanHalf(rootBounds, viewRect)) {
                return TreeTraversal.VisitResult.Continue;
            }
            return TreeTraversal.VisitResult.Stop;
        }

        /**
         * True when the child is taller and wider than half the parent, with the halves rounded
         * down by integer division. For a 1080x1920 root the halves are 540 and 960, so a 600x1000
         * view gives true and a 600x500 view gives false.
         */
        private boolean isSmallerThanHalf(Rect parent, Rect child) {
            return ((parent.bottom - parent.top) / 2) < (child.bottom - child.top)
                    && ((parent.right - parent.left) / 2) < (child.right - child.left);
        }

        private boolean isInstanceOf(String className, View view) {
            return ReflectionUtils.getInstance().instanceOf(className, view);
        }

        private boolean isVisible(View view) {
            return view.getVisibility() == View.VISIBLE;
        }
    }

    /**
     * Holds the current best target of one traversal plus a description of how it was chosen.
     */
    private static class ResultCollector {
        private View view;
        private int count = 0;
        private Map<String, Object> eventData;

        private int getCount() {
            return count;
        }

        private View getView() {
            return view;
        }

        /**
         * The depth entry holds the number of times a target was set in this traversal, not a tree
         * depth.
         */
        private Map<String, Object> buildEventData(String event, String viewSet, int depth, View view) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("event", event);
            data.put("viewSet", viewSet);
            data.put("depth", depth);
            data.put("viewClass", view.getClass().getSimpleName());

            return data;
        }

        public void setTarget(String event, String type, View view) {
            this.view = view;
            // Each call replaces the earlier target and data, so after three calls only the third
            // view remains, with depth 3.
            this.eventData = buildEventData(event, type, ++count, view);
        }

        public boolean isEmpty() {
            return view == null;
        }

        /**
         * Resets the counter, view and data so the next traversal starts from an empty collector,
         * and still returns the pair when no view was set.
         */
        public Pair<View, Map<String, Object>> takeResult() {
            Pair<View, Map<String, Object>> result = new Pair<>(view, eventData);
            count = 0;
            view = null;
            eventData = null;
            return result;
        }
    }

    @Override
    public String toString() {
        // The short tag stands in for the processor's name in logs.
        return TAG;
    }
}
