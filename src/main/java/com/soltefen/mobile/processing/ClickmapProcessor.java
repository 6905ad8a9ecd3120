/*
 * Decides when a screen's clickable views should be captured for a clickmap, and records which
 * vertical pixel ranges of each screen have already been captured. adapt narrows incoming events
 * to screen-entry triggers, scroll gestures and tilts. It then asks shouldCapture whether to
 * capture, walks the view tree from the event's first view with collectClickables, and attaches
 * the result to the event. After a capture, the screen key maps to the range covered, so later
 * triggers for that key are skipped and scroll gestures are captured only when their target lies
 * outside every stored range. clickmapEnabled starts false, and shouldCapture refuses everything
 * until onConfigurationChanged reads it from the feature settings.
 */
package com.soltefen.mobile.processing;

import android.content.res.Resources;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.soltefen.mobile.config.CaptureSettings;
import com.soltefen.mobile.config.Configurable;
import com.soltefen.mobile.config.Configuration;
import com.soltefen.mobile.event.ClickableView;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.TriggerTypes;
import com.soltefen.mobile.interaction.CaptureMode;
import com.soltefen.mobile.interaction.GestureType;
import com.soltefen.mobile.lifecycle.CaptureFlag;
import com.soltefen.mobile.lifecycle.ViewVisibilityResolver;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.services.ServiceLocator;
import com.soltefen.mobile.utils.CollectionUtils;
import com.soltefen.mobile.view.TreeTraversal;
import com.soltefen.mobile.viewinfo.ViewUtils;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ClickmapProcessor extends BaseProcessor implements Configurable {

    public static final String CLICKMAP_KEY = "clickmap";
    public static final String FORCE_CLICKMAP_KEY = "forceClickmap";
    public static final String CLICKMAPS_PER_SESSION_KEY = "clickmapsPerSession";
    public static final String CLICKMAP_CAPTURE_CHANCE_KEY = "clickmapCaptureChance";
    public static final String SCROLL_VIEW_KEY = "scrollView";
    public static final String MIN_SCREEN_RATIO_KEY = "minScreenRatio";
    public static final String MAX_NUM_OF_ITEMS_KEY = "maxNumOfItems";
    public final static Logger LOG = LogFactory.getLogger(ClickmapProcessor.class);
    public final CaptureSettings featureManager;
    public final ViewVisibilityResolver screenMetrics;
    public boolean clickmapEnabled;
    public boolean forceClickmap;
    public int clickmapsPerSession;
    public float clickmapCaptureChance;
    public int clickmapsCaptured;

    /**
     * Maps a screen key (activity name, fragment label, view name or dialog key, with null or
     * empty folded to "") to the inclusive vertical pixel ranges already captured on that screen.
     * For screen-entry triggers, the key's presence alone blocks a repeat capture; the ranges
     * themselves matter only for scroll gestures.
     */
    public final Map<String, Set<Pair<Integer, Integer>>> clickableViewsByScreen = new ConcurrentHashMap<>();
    public TreeTraversal<View> treeTraversal;
    public SelectorConfig scrollSettings;
    public float minScreenRatio;
    public int maxNumOfItems;

    /**
     * Keeps the tree walker used for clickable collection and fetches the feature settings and the
     * visibility resolver from the locator by their service ids.
     */
    public ClickmapProcessor(ServiceLocator context, TreeTraversal<View> traversal) {
        this.treeTraversal = traversal;
        this.context = context;
        featureManager = (CaptureSettings) context.getService(12);
        screenMetrics = (ViewVisibilityResolver) context.getService(7);
    }

    /**
     * Performs actual view traversal for clickable view tree
     *
     * @param view - main root view from which traversal starts
     * @return collection of clickable views
     */
    public final synchronized Collection<ClickableView> collectClickables(View view) {
        final Resources resources = view.getResources();
        // Without resources there are no display metrics to judge visibility against, so null is
        // returned and nothing is traversed.
        if (resources == null) {
            return null;
        }
        final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // A new collector is built on each call from the current display metrics and scroll
        // selector settings, handed to the traversal as its visitor, and what it gathered is
        // returned.
        final VisibilityCollector viewCollector = new VisibilityCollector(screenMetrics, displayMetrics, scrollSettings);
        treeTraversal.traverse(view, viewCollector);
        return viewCollector.getVisibleViews();
    }

    @Override
    public Result adapt(EventInfo m, TriggerTypes.TriggerType triggerType) {
        // Because && binds tighter than ||, the event passes through untouched when it is none of
        // the screen-entry triggers, scroll gestures or tilts, and also whenever its source type
        // is 5, whatever the trigger.
        if (triggerType != TriggerTypes.TriggerType.Activity && triggerType != TriggerTypes.TriggerType.Fragment
                && triggerType != TriggerTypes.TriggerType.StartScreenName && triggerType != TriggerTypes.TriggerType.Dialog
                && !GestureType.isScrollGesture(m.getActionType()) && m.getActionType() != GestureType.Tilt
                || m.getSourceType() == 5) {
            return Result.Processed;
        }

        // a tilt invalidates all recorded ranges
        if (m.getActionType() == GestureType.Tilt) {
            // Only the range sets are emptied and the keys stay. Screen-entry triggers for a known
            // key are still skipped, while scroll gestures on any screen now see no ranges and
            // count as unclicked again.
            for (Set<Pair<Integer, Integer>> screenRanges : clickableViewsByScreen.values()) {
                screenRanges.clear();
            }
            return Result.Processed;
        }

        if (shouldCapture(m, triggerType)) {
            // The traversal is timed in milliseconds, and the duration is stored on the event as
            // an extra.
            long start = System.currentTimeMillis();
            Collection<ClickableView> clickables = collectClickables(m.getFirstView());
            long traverseTime = System.currentTimeMillis() - start;
            if (!CollectionUtils.isEmpty(clickables)) {
                m.setClickableViews(clickables);
                m.setCaptureMode(CaptureMode.clickMap);
                m.setUuid(UUID.randomUUID());
                m.putExtra("ClickableViewsTotalTraverseTimeMillis", traverseTime);
                // Screen-entry triggers record the first screen height from the top, e.g. 0 to
                // 1920 on a 1920-pixel-tall display, under the same key that shouldCapture checks
                // for that trigger type.
                int heightPixels = m.getFirstView().getResources().getDisplayMetrics().heightPixels;

                if (triggerType == TriggerTypes.TriggerType.Activity) {
                    recordClickRange(m.getActivityName(), 0, heightPixels);
                }

                if (triggerType == TriggerTypes.TriggerType.Fragment) {
                    recordClickRange(m.getActionLabel(), 0, heightPixels);
                }

                if (triggerType == TriggerTypes.TriggerType.StartScreenName) {
                    recordClickRange(m.getViewName(), 0, heightPixels);
                }

                if (triggerType == TriggerTypes.TriggerType.Dialog) {
                    recordClickRange(dialogKey(m), 0, heightPixels);
                }

                if (GestureType.isScrollGesture(m.getActionType())) {
                    // Scroll gestures record the window now on screen, shifted by the scroll
                    // position: with offset 600 and height 1920 the stored range is 600 to 2520,
                    // under the screenKey that isUnclickedRegion looks up.
                    int scrollOffset = scrollOffset(m);
                    recordClickRange(screenKey(m), scrollOffset, heightPixels + scrollOffset);
                }
            }
        }
        return Result.Processed;
    }

    /**
     * Creates the key's set on first use, then adds the range. Because Pair compares both ends,
     * recording the same range twice keeps a single entry.
     */
    public final void recordClickRange(String screenKey, int start, int end) {
        if (!clickableViewsByScreen.containsKey(nullToEmpty(screenKey))) {
            clickableViewsByScreen.put(nullToEmpty(screenKey), new HashSet<>());
        }

        clickableViewsByScreen.get(nullToEmpty(screenKey)).add(new Pair<>(start, end));
    }

    /**
     * Checks run in a fixed order: the feature switch, an already-captured screen key for the
     * trigger type, and for scroll gestures an unclicked target region. Only after these can
     * forceClickmap bypass the session cap and the random chance.
     */
    public final boolean shouldCapture(EventInfo m, TriggerTypes.TriggerType triggerType) {
        if (!clickmapEnabled) {
            return false;
        }

        if (triggerType == TriggerTypes.TriggerType.Fragment && clickableViewsByScreen.containsKey(nullToEmpty(m.getActionLabel()))) {
            return false;
        }

        if (triggerType == TriggerTypes.TriggerType.Activity && clickableViewsByScreen.containsKey(nullToEmpty(m.getActivityName()))) {
            return false;
        }

        if (triggerType == TriggerTypes.TriggerType.StartScreenName && clickableViewsByScreen.containsKey(nullToEmpty(m.getViewName()))) {
            return false;
        }

        if (triggerType == TriggerTypes.TriggerType.Dialog && clickableViewsByScreen.containsKey(nullToEmpty(dialogKey(m)))) {
            return false;
        }

        if (GestureType.isScrollGesture(m.getActionType())) {
            if (!isUnclickedRegion(m)) {
                return false;
            }
        }

        if (forceClickmap) {
            return true;
        }

        // clickmapsCaptured counts only captures granted by the random draw below; forced captures
        // do not raise it.
        if (clickmapsCaptured >= clickmapsPerSession) {//Default 1 capture per a session
            return false;
        }

        // The fraction becomes a percentage, e.g. 0.1 becomes 10, and a zero chance returns before
        // any draw is made.
        float captureChance = clickmapCaptureChance * 100.f;
        if (captureChance == 0.0f) {
            return false;
        }

        // Math.random() * 100 lies in [0, 100), so a chance of 10 passes about one call in ten and
        // a chance of 100 or more always passes.
        if (captureChance >= Math.random() * 100) {
            clickmapsCaptured++;

            return true;
        }

        return false;
    }

    /**
     * String concatenation uses the first view's toString, so the key ties the dialog to that view
     * as printed, prefixed by the activity name.
     */
    public final String dialogKey(EventInfo m) {
        String dialogKey = m.getActivityName() + ">Dialog>" + m.getFirstView();
        return dialogKey;
    }

    /**
     * Alerts use the dialog key, so their scroll ranges share the dialog's entry; otherwise a
     * non-empty action label wins over the activity name.
     */
    public final String screenKey(EventInfo m) {
        if (m.getActionType() == GestureType.Alert) {
            return dialogKey(m);
        }

        if (!TextUtils.isEmpty(m.getActionLabel())) {
            return m.getActionLabel();
        }

        return m.getActivityName();
    }

    /**
     * Returns true when nothing is recorded for the screen and false when the scroll offset cannot
     * be measured. Otherwise it returns true only if the target's top edge, shifted by the offset,
     * falls outside every stored range.
     */
    public final boolean isUnclickedRegion(EventInfo m) {
        String key = screenKey(m);
        Set<Pair<Integer, Integer>> screenRanges = clickableViewsByScreen.get(nullToEmpty(key));
        if (CollectionUtils.isEmpty(screenRanges)) {
            return true;
        }

        Rect targetRect = ViewUtils.getViewRect(m.getTargetView(), true);
        int scrollOffset = scrollOffset(m);
        if (scrollOffset == -1) {
            return false;
        }
        // Example: with ranges {(0, 1920)}, target top 300 and offset 1800 give 2100, which is
        // outside, so the region counts as unclicked; offset 500 gives 800 and the method returns
        // false. Both ends of a range are inclusive.
        int screenSpacePoint = targetRect.top + scrollOffset;
        for (Pair<Integer, Integer> screenRange : screenRanges) {
            if ((screenSpacePoint >= (int) screenRange.first) && screenSpacePoint <= (int) screenRange.second) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns the vertical scroll position of the event's referenced view. It returns -1 when that
     * view is missing, is of another type, fails the ScrollView size checks, or is a Flutter
     * offset view scrolling horizontally.
     */
    public final int scrollOffset(EventInfo m) {
        Object targetView = null;
        if (m.getViewRef() != null) {
            targetView = m.getViewRef().get();
        }

        if (targetView instanceof ScrollView) {
            ScrollView scrollView = (ScrollView) targetView;
            int numOfItems;
            // Items are the children of the ScrollView's first content child when that child is a
            // group, one when it is a plain view, and zero when the ScrollView is empty.
            if (scrollView.getChildCount() >= 1) {
                View parent = scrollView.getChildAt(0);
                if (parent instanceof ViewGroup) {
                    numOfItems = ((ViewGroup) parent).getChildCount();
                } else {
                    numOfItems = 1;
                }
            } else {
                numOfItems = 0;
            }
            int heightPixels = m.getFirstView().getResources().getDisplayMetrics().heightPixels;
            // The offset is used only for a non-empty list of at most maxNumOfItems items whose
            // ScrollView is at least minScreenRatio of the screen tall, e.g. 1536 pixels on a
            // 1920-pixel display at the default 0.8.
            if (!(numOfItems <= 0 || scrollView.getHeight() < heightPixels * minScreenRatio || numOfItems > maxNumOfItems)) {
                return scrollView.getScrollY();
            }
        } else if (targetView instanceof FlutterViewTreeMapper.ScrollOffsetView) {
            FlutterViewTreeMapper.ScrollOffsetView scrollView = (FlutterViewTreeMapper.ScrollOffsetView) targetView;
            if (scrollView.isVerticalOffset()) {
                // The fractional offset is rounded to the nearest whole pixel before narrowing to
                // int.
                return Long.valueOf(Math.round(scrollView.getOffset())).intValue();
            }
        }

        return -1;
    }

    /**
     * Folds null and empty names into one key so that lookups and inserts on the map agree.
     */
    public final String nullToEmpty(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }

    @Override
    public void onConfigurationChanged(Configuration conf) {
        // The feature flag is re-read on every change. When it is off, the other settings keep
        // their previous values, which shouldCapture never reaches.
        clickmapEnabled = featureManager.isEnabled(CaptureFlag.clickmap);
        Configuration clickMapConf = conf.getSection(CLICKMAP_KEY);
        if (clickmapEnabled) {
            // Defaults are no forcing, one capture per session, a 0.1 chance, ScrollViews at least
            // 0.8 of the screen tall, and at most 50 items.
            forceClickmap = clickMapConf.getValueOrDefault(FORCE_CLICKMAP_KEY, false);
            clickmapsPerSession = clickMapConf.getValueOrDefault(CLICKMAPS_PER_SESSION_KEY, 1);
            clickmapCaptureChance = clickMapConf.getValue(CLICKMAP_CAPTURE_CHANCE_KEY, 0.1f);
            Configuration scrollViewConf = clickMapConf.getSection(SCROLL_VIEW_KEY);
            minScreenRatio = scrollViewConf.getValue(MIN_SCREEN_RATIO_KEY, 0.8f);
            maxNumOfItems = scrollViewConf.getValue(MAX_NUM_OF_ITEMS_KEY, 50);
            // The selector settings are built from the full configuration rather than the clickmap
            // section, and each later traversal's collector receives them.
            scrollSettings = SelectorConfig.fromSelector(conf);
        }
    }

    @Override
    public Collection<Integer> getAllowedTypes() {
        return Configuration.ALLOWED_TYPES;
    }

    @Override
    public String toString() {
        return "d";
    }
}
