/*
 * Builds one struggle detector for each enabled StruggleType and groups the detectors by the
 * trigger type they listen to, so a caller can fetch them with getHandlers. The rage-click and
 * tilt detectors are AbstractEventFilter instances. They read the Touch and Tilt queues owned by
 * the TriggerManager, which therefore must already hold queues for those triggers from the same
 * settings. The dead-click and zoom detectors judge a single event by its target view and keep no
 * queue. Every detector's perform tags the EventInfo with a Scope2 naming the struggle.
 */
package com.soltefen.mobile.processing;

import android.graphics.Rect;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.Scope2;
import com.soltefen.mobile.event.Scope2.StruggleType;
import com.soltefen.mobile.event.TriggerTypes.TriggerType;
import com.soltefen.mobile.gestures.GestureType;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.processing.AbstractEventFilter.TouchEventSnapshot;
import com.soltefen.mobile.processing.StruggleConfig.StruggleSettings;
import com.soltefen.mobile.processing.StruggleProcessor.StruggleAction;
import com.soltefen.mobile.text.TextBuilder;
import com.soltefen.mobile.utils.ViewFilter;
import com.soltefen.mobile.viewinfo.ViewUtils;

import java.util.Collection;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

public class StruggleDetectorFactory {

    /**
     * Number of ancestor levels the zoom detector searches for a scale-gesture listener.
     */
    public static final int ZOOM_ANCESTOR_DEPTH = 3;
    /**
     * Maximum number of parents hasClickAncestor inspects above a tapped view.
     */
    public static final int DEAD_CLICK_ANCESTOR_DEPTH = 5;
    public static final Logger LOG = LogFactory.getLogger(StruggleProcessor.class);

    public final TriggerManager triggerManager;
    /**
     * Detectors grouped by trigger. Each LinkedHashSet keeps insertion order, which follows
     * StruggleType.values().
     */
    public final Map<TriggerType, Collection<StruggleAction>> handlersByTrigger = new HashMap<>();


    public StruggleDetectorFactory(Map<StruggleType, StruggleSettings> struggle,
                                   TriggerManager triggerManager) {
        this.triggerManager = triggerManager;
        // Each enabled type is filed under its default trigger. Several types can map to the same
        // trigger and then share one set.
        Map<StruggleType, TriggerType> triggers = StruggleProcessor.defaultTriggerMethods();
        for (StruggleType type : StruggleType.values()) {
            StruggleSettings struggleSettings = struggle.get(type);
            // A settings entry is needed for every StruggleType, since getEnabled is called on it
            // directly. Disabled types get no detector.
            if (struggleSettings.getEnabled()) {
                TriggerType triggerType = triggers.get(type);
                if (!handlersByTrigger.containsKey(triggerType)) {
                    handlersByTrigger.put(triggerType, new LinkedHashSet<StruggleAction>());
                }
                StruggleAction action = createHandler(struggle, type);
                // This looks the set up again through triggers.get(type), the same key as
                // triggerType above.
                handlersByTrigger.get(triggers.get(type)).add(action);
            }
        }
    }

    /**
     * Dispatches on type to one of the four builders. Any other type is logged as an error and
     * yields null.
     */
    public final StruggleAction createHandler(Map<StruggleType, StruggleSettings> struggle, StruggleType type) {
        switch (type) {
            case RAGE_CLICK:
                return createRageClickHandler(struggle);
            case DEAD_CLICK:
                return createDeadClickHandler();
            case TOO_MANY_TILTS:
                return createTiltHandler(struggle);
            case ZOOM:
                return createZoomHandler(struggle);
            default:
                LOG.log('e', "StruggleType not cover %s", type.name());
                return null;
        }
    }

    /**
     * Returns null rather than an empty collection when no enabled struggle uses the trigger, so
     * callers must check.
     */
    public Collection<StruggleAction> getHandlers(TriggerType triggerType) {
        return handlersByTrigger.containsKey(triggerType) ? handlersByTrigger.get(triggerType)
                                                          : null;
    }

    public static Logger getLogger() {
        return LOG;
    }


    public final StruggleAction createTiltHandler(final Map<StruggleType, StruggleSettings> struggle) {
        // The queue comes from the TriggerManager's Tilt entry. The count and timeframe are read
        // from the TOO_MANY_TILTS settings once, when the detector is built.
        return new AbstractEventFilter(triggerManager.getQueue(TriggerType.Tilt),
                                       struggle.get(StruggleType.TOO_MANY_TILTS).getRepeatedActionTrigger(),
                                       struggle.get(StruggleType.TOO_MANY_TILTS).getTriggerTimeframeMs()) {

            @Override
            public TriggerType getTriggerMethod() {
                return TriggerType.Tilt;
            }

            @Override
            public boolean isSatisfied() {
                // Adds no spatial or view condition of its own, unlike the rage-click detector.
                return true;
            }

            @Override
            public void perform(EventInfo currentEventInfo) {
                getLogger().log('d', "Tilt action %s", StruggleType.TOO_MANY_TILTS);
                // The scope carries whether the frame size was reached and the filter's accept
                // counter.
                currentEventInfo.setScope(new Scope2(StruggleType.TOO_MANY_TILTS, hasReachedFrameSize(),
                        getAcceptCounter()));
            }

            @Override
            public String toString() {
                // Labels the tilt filter in logs. The rage-click filter appends the base filter's
                // text instead of a fixed suffix.
                return TextBuilder.of("tooManyTilts").append("h0").toString();
            }
        };
    }


    public final StruggleAction createRageClickHandler(final Map<StruggleType, StruggleSettings> struggle) {
        return new AbstractEventFilter(triggerManager.getQueue(TriggerType.Touch),
                                       struggle.get(StruggleType.RAGE_CLICK).getRepeatedActionTrigger(),
                                       struggle.get(StruggleType.RAGE_CLICK).getTriggerTimeframeMs()) {

            @Override
            public TriggerType getTriggerMethod() {
                return TriggerType.Touch;
            }

            @Override
            public boolean matches(EventInfo info) {
                // Only taps and long presses on a non-null view that is not a WebView reach the
                // base filter's matching.
                if (isSupportedView(info.getTargetView()) && isTapOrLongPress(info.getActionType())) {
                    return super.matches(info);
                }
                return false;
            }

            public final boolean isSupportedView(final View view) {
                return view != null && !(view instanceof WebView);
            }

            public final boolean isTapOrLongPress(GestureType type) {
                return GestureType.Tap == type || GestureType.LongPress == type;
            }

            @Override
            public void removeInvalidEvents() {
                // After the base clean-up, snapshots whose view is null or no longer VISIBLE are
                // dropped. A view hidden partway through a burst of taps therefore stops counting
                // toward a rage click.
                super.removeInvalidEvents();
                Deque<TouchEventSnapshot> events = getEvents();

                if (!events.isEmpty()) {
                    // Removal goes through the iterator so the deque can be changed during the
                    // walk.
                    Iterator<TouchEventSnapshot> it = events.iterator();
                    while (it.hasNext()) {
                        TouchEventSnapshot snapshot = it.next();
                        if (snapshot.getView() != null && snapshot.getView().getVisibility() == View.VISIBLE) {
                            // still valid, on to next
                            continue;
                        }
                        getLogger().log('d', "removeInvalidEvents - view not visible ");
                        it.remove();
                    }
                }
            }

            @Override
            public void perform(EventInfo info) {
                info.setScope(new Scope2(StruggleType.RAGE_CLICK, hasReachedFrameSize(), getAcceptCounter()));
            }

            @Override
            public boolean isSatisfied() {
                // Grows the newest snapshot's bounds by the configured percent of their size on
                // every side. Every queued snapshot's bounds must then lie inside that area.
                Deque<TouchEventSnapshot> snapshots = getEvents();
                Rect eventRect = snapshots.getLast().getBounds();
                double thresholdFactor = struggle.get(StruggleType.RAGE_CLICK).getPercent() * 0.01;
                // Example: a 100x40 last bound with percent 20 gives offsets of 20 and 8. The
                // negative inset widens it to 140x56, so earlier taps may sit up to 20 px further
                // left or right and 8 px further up or down.
                int offsetX = (int) (eventRect.width() * thresholdFactor);
                int offsetY = (int) (eventRect.height() * thresholdFactor);
                // grow the last event's bounds by the configured percentage
                eventRect.inset(offsetX * -1, offsetY * -1);
                for (TouchEventSnapshot snapshot : snapshots) {
                    if (!eventRect.contains(snapshot.getBounds())) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public String toString() {
                return TextBuilder.of("rageClick").append(super.toString()).toString();
            }
        };
    }

    public final StruggleAction createDeadClickHandler() {
        // Judges each event on its own: a tap or long press on a widget that looks clickable but
        // has no click listener, either on itself or on any of its first five ancestors.
        return new StruggleAction() {
            @Override
            public TriggerType getTriggerMethod() {
                return TriggerType.Touch;
            }

            @Override
            public boolean matches(EventInfo eventInfo) {
                boolean accept = false;
                // The checks short-circuit in order, so the ancestor walk only runs for
                // listener-less clickable widgets.
                if (isTapOrLongPress(eventInfo.getActionType()) &&
                        eventInfo.getTargetView() != null &&
                        isClickableWidget(eventInfo.getTargetView()) && //Has no click listener set
                        !eventInfo.getTargetView().hasOnClickListeners() &&
                        !hasClickAncestor(eventInfo.getTargetView())) {
                    accept = true;
                }
                getLogger().log('d', "DeadClick accept %s", accept);
                return accept;
            }

            public final boolean hasClickAncestor(View targetView) {
                View parent = targetView;
                // Stops early when ViewUtils.getParent returns null. A listener on any inspected
                // parent means the tap counts as handled.
                for (int i = 0; i < DEAD_CLICK_ANCESTOR_DEPTH; i++) {
                    parent = ViewUtils.getParent(parent);
                    if (parent != null) {
                        if (parent.hasOnClickListeners()) {
                            return true;
                        }
                    } else {
                        // walked all the way to the top of the view tree without
                        // finding a parent with onClick so stop walking
                        break;
                    }
                }
                return false;
            }

            public final boolean isTapOrLongPress(GestureType type) {
                return GestureType.Tap == type || GestureType.LongPress == type;
            }

            public final boolean isClickableWidget(View targetView) {
                boolean answer = false;
                if (targetView != null) {
                    // Plain Buttons qualify but CompoundButton subclasses do not. RadioGroups,
                    // ImageButtons and Flutter text labels also count as clickable.
                    answer = (targetView instanceof Button && !(targetView instanceof CompoundButton)) ||
                            targetView instanceof RadioGroup ||
                            targetView instanceof ImageButton ||
                            targetView instanceof FlutterViewTreeMapper.TextLabelView;
                }
                getLogger().log('d', "shouldHaveClickListener %s", answer);
                return answer;
            }

            @Override
            public void perform(EventInfo info) {
                getLogger().log('d', "DeadClick action %s", StruggleType.DEAD_CLICK);
                // Unlike the queued detectors, the scope carries TRUE and no counter, because one
                // event is enough.
                info.setScope(new Scope2(StruggleType.DEAD_CLICK, Boolean.TRUE, null));
            }

            @Override
            public String toString() {
                return "deadClick";
            }
        };
    }

    public final StruggleAction createZoomHandler(final Map<StruggleType, StruggleSettings> struggle) {
        return new StruggleAction() {
            @Override
            public TriggerType getTriggerMethod() {
                return TriggerType.Touch;
            }

            @Override
            public boolean matches(EventInfo eventInfo) {
                boolean accept = false;
                // Accepts zoom-in and zoom-out gestures only on views that are not zoomable.
                if (isZoomGesture(eventInfo.getActionType()) && !isZoomable(eventInfo.getTargetView())) {
                    accept = true;
                }
                getLogger().log('d', "zoom accept %s", accept);
                return accept;
            }

            public final boolean isZoomGesture(GestureType type) {
                return GestureType.ZoomIn == type || GestureType.ZoomOut == type;
            }

            public final boolean isZoomable(final View view) {
                // A WebView, or an ImageView with MATRIX scale type, counts as zoomable outright.
                // Any other view needs an ancestor that implements
                // ScaleGestureDetector.OnScaleGestureListener within ZOOM_ANCESTOR_DEPTH levels.
                boolean isZoomable = true;
                if (view instanceof WebView) {
                    isZoomable = true;
                } else if (view instanceof ImageView
                        && ImageView.ScaleType.MATRIX == ((ImageView) view).getScaleType()) {
                    isZoomable = true;
                } else {
                    // look for an ancestor that handles scale gestures
                    View ancestor = ViewUtils.findAncestor(view, ZOOM_ANCESTOR_DEPTH, new ViewFilter<View>() {
                        @Override
                        public boolean accept(View target) {
                            return (target instanceof ScaleGestureDetector.OnScaleGestureListener);
                        }
                    });
                    if (ancestor == null) {
                        isZoomable = false;
                    }
                }
                return isZoomable;
            }

            @Override
            public void perform(EventInfo info) {
                getLogger().log('d', "ZOOM action %s", StruggleType.ZOOM);
                info.setScope(new Scope2(StruggleType.ZOOM, Boolean.TRUE, null));
            }


            @Override
            public String toString() {
                return "zoom";
            }
        };
    }
}
