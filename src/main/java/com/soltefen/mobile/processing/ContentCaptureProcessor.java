/*
 * Decides, per event, whether to walk the event's view tree, and collects visible text, capturable
 * views and maskable fields from it. adapt checks the capture flags, then uses
 * shouldCaptureContent to compare the configured capture level against the level mapped from the
 * event's gesture or trigger type. When a pass is needed, adapt runs a fresh ContentCaptureVisitor
 * through the supplied traversal and copies the visitor's results onto the event. The visitor
 * hands each captured text to applySegmentRules and each maskable view to the sensitive field
 * source. configure should run before adapt so the level, length limits and selector config are
 * set; until then the field defaults apply.
 */
package com.soltefen.mobile.processing;

import android.content.res.Resources;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsSeekBar;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltefen.mobile.capture.ScrollOffset;
import com.soltefen.mobile.capture.SensitiveFieldSource;
import com.soltefen.mobile.config.CaptureSettings;
import com.soltefen.mobile.config.Configurable;
import com.soltefen.mobile.config.Configuration;
import com.soltefen.mobile.core.ServiceLocator;
import com.soltefen.mobile.event.Attachment;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.Step;
import com.soltefen.mobile.event.TriggerTypes;
import com.soltefen.mobile.gestures.GestureTracker;
import com.soltefen.mobile.gestures.GestureType;
import com.soltefen.mobile.gestures.SegmentRule;
import com.soltefen.mobile.lifecycle.CaptureFlag;
import com.soltefen.mobile.lifecycle.ViewVisibilityResolver;
import com.soltefen.mobile.utils.CollectionUtils;
import com.soltefen.mobile.utils.Inject;
import com.soltefen.mobile.view.TreeTraversal;
import com.soltefen.mobile.viewinfo.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ContentCaptureProcessor extends BaseProcessor implements Configurable {

    @Inject
    public static final String SCREENS_KEY = "screens";
    public static final String SEGMENTS_KEY = "segments";
    public static final String GESTURES_KEY = "gestures";
    public static final String MOTION_GESTURES_KEY = "motionGestures";

    public static final int SCREENS_LEVEL = 1;
    public static final int SEGMENTS_LEVEL = 2;
    public static final int GESTURES_LEVEL = 3;
    public static final int MOTION_GESTURES_LEVEL = 4;
    public static final int DEFAULT_LEVEL = 5;

    /**
     * Lower numbers are coarser levels, and an event qualifies only when captureLevel is at least
     * its mapped level. For example, a Fragment event (2) needs "segments" or a finer setting.
     */
    public static final Map<TriggerTypes.TriggerType, Integer> CAPTURE_LEVEL_BY_EVENT_TYPE = new HashMap<>(4);
    public static final Map<GestureType, Integer> CAPTURE_LEVEL_BY_GESTURE = new HashMap<>(4);

    static {
        CAPTURE_LEVEL_BY_EVENT_TYPE.put(TriggerTypes.TriggerType.Activity, SCREENS_LEVEL);
        CAPTURE_LEVEL_BY_EVENT_TYPE.put(TriggerTypes.TriggerType.Dialog, SCREENS_LEVEL);
        CAPTURE_LEVEL_BY_EVENT_TYPE.put(TriggerTypes.TriggerType.Fragment, SEGMENTS_LEVEL);
        CAPTURE_LEVEL_BY_EVENT_TYPE.put(TriggerTypes.TriggerType.StartScreenName, SCREENS_LEVEL);
        CAPTURE_LEVEL_BY_EVENT_TYPE.put(TriggerTypes.TriggerType.Key, GESTURES_LEVEL);
        CAPTURE_LEVEL_BY_GESTURE.put(GestureType.Tap, GESTURES_LEVEL);
        CAPTURE_LEVEL_BY_GESTURE.put(GestureType.LongPress, GESTURES_LEVEL);
        CAPTURE_LEVEL_BY_GESTURE.put(GestureType.Swipe, MOTION_GESTURES_LEVEL);
        CAPTURE_LEVEL_BY_GESTURE.put(GestureType.Scroll, MOTION_GESTURES_LEVEL);
    }

    /**
     * The default is SEGMENTS_LEVEL, so before configure runs only screen, dialog and fragment
     * triggers pass the level check.
     */
    public Integer captureLevel = SEGMENTS_LEVEL;
    /**
     * applySegmentRules does nothing while this field or currentEvent is null.
     */
    public Collection<SegmentRule> segmentRules;
    public EventInfo currentEvent;
    /**
     * Cap on the total characters of distinct text gathered in one traversal; reaching it exactly
     * stops the walk.
     */
    public int maxViewLength = 10_000;
    /**
     * Cap on a single text; a longer text is skipped whole, not truncated.
     */
    public int maxElementLength = 1_000;
    public SelectorConfig configuration;
    //members
    public final TreeTraversal<View> viewTraversal;
    public final ViewVisibilityResolver maskingFilter;
    public final CaptureSettings captureSettings;
    public final GestureTracker gestureTracker;
    public final SensitiveFieldSource sensitiveFieldSource;

    /**
     * The masking resolver, capture settings and gesture tracker are fetched from the locator by
     * numeric id and cast; the traversal and the sensitive field source are passed in directly.
     */
    public ContentCaptureProcessor(TreeTraversal<View> viewTraversal, ServiceLocator context, SensitiveFieldSource sensitiveFieldSource) {
        this.viewTraversal = viewTraversal;
        this.maskingFilter = (ViewVisibilityResolver) context.getService(7);
        this.captureSettings = (CaptureSettings) context.getService(12);
        this.gestureTracker = (GestureTracker) context.getService(24);
        this.sensitiveFieldSource = sensitiveFieldSource;
    }

    @Override
    public void configure(Configuration config) {
        Configuration section = config.getSection("contentCapture");
        // An unknown or misspelled captureOn value falls back to the segments level through
        // parseCaptureLevel.
        captureLevel = parseCaptureLevel(section.getValue("captureOn", SEGMENTS_KEY));
        maxViewLength = section.getValue("maxViewLength", Integer.valueOf(10_000)).intValue();
        maxElementLength = section.getValue("maxElementLength", Integer.valueOf(1_000)).intValue();
        // The selector config is built from the whole configuration, not from the contentCapture
        // section.
        configuration = SelectorConfig.fromSelector(config);
    }

    @Override
    public Result adapt(EventInfo info, TriggerTypes.TriggerType type) {
        // Returns early when both content capture and masking info are off, or when the event's
        // orientation is 5; the event still counts as Processed.
        if ((!captureSettings.isEnabled(CaptureFlag.contentCapture) && !captureSettings.isEnabled(CaptureFlag.maskingInfo)) || info.getOrientation() == 5) {
            return Result.Processed;
        }
        View view = info.getFirstView();
        boolean enabled  = info.isDispatched();
        // Screen depth also requires the event to have been dispatched. The enabled variable is
        // reused below for the level check, so screenDepth must be computed first.
        boolean screenDepth = enabled && captureSettings.isEnabled(CaptureFlag.screenDepth);
        enabled = shouldCaptureContent(info, type);
        boolean contentCapture = enabled && captureSettings.isEnabled(CaptureFlag.contentCapture);
        // Masking info ignores the capture level, so masking alone can still trigger a traversal.
        boolean maskingEnabled = captureSettings.isEnabled(CaptureFlag.maskingInfo);
        if (view != null && (screenDepth || contentCapture || maskingEnabled)) {
            Resources resources = view.getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            // The bounds are the whole display in pixels; views outside them contribute no text
            // and no steps.
            Rect rect = new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
            ContentCaptureVisitor visitor = new ContentCaptureVisitor(rect, screenDepth, contentCapture, maskingEnabled,
                    info.getActivityName(), info.getActionLabel(), info.getViewName());
            viewTraversal.traverse(view, visitor);
            Collection visitedTexts = visitor.getVisitedTexts();
            info.addAttachments(visitedTexts);
            if (maskingEnabled) {
                // Steps on the event are replaced only when masking is on.
                info.setSteps(visitor.getCollectedItems());
            }
            // Any captured text marks the event hidden.
            if (!CollectionUtils.isEmpty(visitedTexts)) {
                info.markHidden();
            }
        }

        // App-background events get the sensitive field source attached whether or not a traversal
        // ran.
        if (type == TriggerTypes.TriggerType.AppBackground) {
            info.setSensitiveFieldSource(sensitiveFieldSource);
        }

        return Result.Processed;
    }

    /**
     * A mapped gesture type takes precedence over the trigger type. Anything unmapped gets
     * DEFAULT_LEVEL (5), which is above every value parseCaptureLevel returns, so such events
     * never qualify. For example, a Tap is checked at 3 and a Swipe at 4, so a Swipe qualifies
     * only under "motionGestures".
     */
    public final boolean shouldCaptureContent(EventInfo info, TriggerTypes.TriggerType type) {
        Integer eventCaptureLevel;
        GestureType actionType = info.getActionType();
        if (actionType != null && CAPTURE_LEVEL_BY_GESTURE.containsKey(actionType)) {
            eventCaptureLevel = CAPTURE_LEVEL_BY_GESTURE.get(actionType);
        } else {
            eventCaptureLevel = CAPTURE_LEVEL_BY_EVENT_TYPE.containsKey(type) ? CAPTURE_LEVEL_BY_EVENT_TYPE.get(type) : null;
        }
        eventCaptureLevel = eventCaptureLevel == null ? DEFAULT_LEVEL : eventCaptureLevel;
        return captureLevel >= eventCaptureLevel;
    }

    /**
     * Comparison is case-insensitive. Null and unknown strings return SEGMENTS_LEVEL, so the
     * result is always between 1 and 4.
     */
    public static int parseCaptureLevel(String captureLevel) {
        if (SCREENS_KEY.equalsIgnoreCase(captureLevel)) {
            return SCREENS_LEVEL;
        } else if (SEGMENTS_KEY.equalsIgnoreCase(captureLevel)) {
            return SEGMENTS_LEVEL;
        } else if (GESTURES_KEY.equalsIgnoreCase(captureLevel)) {
            return GESTURES_LEVEL;
        } else if (MOTION_GESTURES_KEY.equalsIgnoreCase(captureLevel)) {
            return MOTION_GESTURES_LEVEL;
        } else {
            return SEGMENTS_LEVEL;
        }
    }

    /**
     * Every enabled rule that matches triggers the gesture tracker against currentEvent, not just
     * the first one, and rules with any other match type never apply. Empty values are ignored.
     */
    public final void applySegmentRules(String value) {
        if (!TextUtils.isEmpty(value)) {
            if (segmentRules != null && currentEvent != null) {
                for (SegmentRule segmentRule : segmentRules) {
                    if (segmentRule.isDisabled()) {
                        continue;
                    }
                    String pattern = segmentRule.getPattern();
                    int matchType = segmentRule.getMatchType();
                    boolean apply = false;
                    // 1 matches anywhere in the value, 2 only at its start
                    switch (matchType) {
                        case 1:
                            apply = value.contains(pattern);
                            break;
                        case 2:
                            apply = value.startsWith(pattern);
                            break;
                    }

                    if (apply) {
                        gestureTracker.applySegment(segmentRule, currentEvent, value);
                    }
                }
            }
        }
    }

    /**
     * One visitor is created per adapt call, so textLength and the collected items start empty for
     * each traversal.
     */
    public class ContentCaptureVisitor extends TreeTraversal.Visitor {
        public final Rect bounds;
        public final TreeTraversal.TraversalOptions traversalOptions;
        /**
         * Keeps texts in first-seen order, and the result of add decides whether textLength grows.
         */
        public final Set<Attachment> visitedTexts;
        public final List<Step> collectedItems;
        public final boolean captureText;
        public final boolean captureMedia;
        public final String primaryName;
        public final String secondaryName;
        public final String tertiaryName;
        /**
         * Running length of the texts actually added, checked against maxViewLength.
         */
        public int textLength;

        public ContentCaptureVisitor(Rect bounds, boolean screenDepth, boolean contentCapture,
                                      boolean maskingEnabled,
                                      String primaryName, String secondaryName, String tertiaryName) {
            visitedTexts = new LinkedHashSet<>();
            collectedItems = new ArrayList<>();
            this.bounds = bounds;
            TreeTraversal.TraversalOptions.Builder builder = TreeTraversal.TraversalOptions.Builder.builder();
            if (screenDepth) {
                builder.withScreenDepth();
            }
            if (maskingEnabled) {
                builder.withMaskingInfo();
            }
            traversalOptions = builder.build();
            captureText = contentCapture;
            // Media steps follow the masking flag, not the content-capture flag.
            captureMedia = maskingEnabled;
            textLength = 0;
            this.primaryName = primaryName;
            this.secondaryName = secondaryName;
            this.tertiaryName = tertiaryName;
        }

        @Override
        public SelectorConfig getConfiguration() {
            return configuration;
        }

        public List<Step> getCollectedItems() {
            return collectedItems;
        }

        public final Collection<Attachment> getVisitedTexts() {
            return visitedTexts;
        }

        @Override
        public TreeTraversal.TraversalOptions getTraversalOptions() {
            return traversalOptions;
        }

        @Override
        public TreeTraversal.VisitResult visitView(String viewId, String screenId, View target, ScrollOffset scrollOffset) {
            // A view that is not VISIBLE has its whole subtree skipped.
            if (target.getVisibility() != View.VISIBLE) {
                return TreeTraversal.VisitResult.IgnoreChildren;
            }
            boolean withinBounds = ViewUtils.isWithinBounds(target, bounds);
            // Steps are recorded before the sensitivity check, so a sensitive view inside the
            // bounds is still listed even though its text is not read.
            if (captureMedia && isCapturableView(target) && withinBounds) {
                collectedItems.add(new Step(target, viewId, screenId));
            }
            // A sensitive view has its own text and its whole subtree skipped.
            if (maskingFilter.resolveFlags(target, primaryName, secondaryName, tertiaryName, viewId, true).isSensitive()) {
                return TreeTraversal.VisitResult.IgnoreChildren;
            }
            if (target instanceof TextView) {
                TextView textView = (TextView) target;
                if (withinBounds) {
                    CharSequence text = textView.getText();
                    if (captureText) {
                        if (!TextUtils.isEmpty(text)) {
                            // A text that would break either limit is skipped, but the walk
                            // continues, so shorter texts found later can still fit.
                            if (fitsLengthLimits(text)) {
                                String attachment = text.toString();
                                // A repeated text does not add to textLength, yet segment rules
                                // still run on it below.
                                if (visitedTexts.add(new Attachment(attachment))) {
                                    textLength += text.length();
                                }
                                ContentCaptureProcessor.this.applySegmentRules(attachment);
                            }
                        }
                        // Example: with maxViewLength at 10000 and 9990 characters already
                        // gathered, a 10-character text brings the total to 10000 and the walk
                        // stops. A 20-character text would have failed fitsLengthLimits instead.
                        if (textLength >= maxViewLength) {
                            return TreeTraversal.VisitResult.Stop;
                        }
                    }
                }
                else {
                    // A TextView outside the bounds prunes its children; non-text views outside
                    // the bounds still let the walk continue.
                    return TreeTraversal.VisitResult.IgnoreChildren;
                }
            }
            // Reached by non-text views and by in-bounds TextViews, including those whose text was
            // skipped for length or because content capture is off.
            if (traversalOptions.isMasking() &&  ViewUtils.isMaskable(target)){
                sensitiveFieldSource.captureSensitive(target, scrollOffset, getScreenName());
            }
            return TreeTraversal.VisitResult.Continue;
        }

        /**
         * Returns the first non-empty name in this order: view name, action label, activity name
         * (as adapt passes them). Returns null if all three are empty.
         */
        public String getScreenName() {
            if (!TextUtils.isEmpty(tertiaryName)) {
                return tertiaryName;
            }
            if (!TextUtils.isEmpty(secondaryName)) {
                return secondaryName;
            }
            if (!TextUtils.isEmpty(primaryName)) {
                return primaryName;
            }
            return null;
        }

        public final boolean isCapturableView(View view) {
            return (view instanceof TextView) || (view instanceof ImageView) || (view instanceof WebView) || (view instanceof AbsSeekBar);
        }

        /**
         * Example: with maxElementLength at 1000, a 1200-character text fails whatever has been
         * gathered so far.
         */
        public final boolean fitsLengthLimits(CharSequence text) {
            int seenLength = textLength;
            return text.length() <= maxElementLength && (text.length() + seenLength) <= maxViewLength;
        }
    }

    @Inject
    public int getCaptureLevel() {
        return captureLevel;
    }

    @Override
    public Collection<Integer> getSupportedKeys() {
        return Configuration.SUPPORTED_KEYS;
    }
}
