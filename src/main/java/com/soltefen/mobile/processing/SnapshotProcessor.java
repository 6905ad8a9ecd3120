/*
 * Turns a qualifying UI event into a masked screen capture attached to that event. adapt filters
 * the event by trigger, sensitivity configuration, rate limit, root view and background state,
 * then takes painterLock, prepares a canvas and runs the strategy registered for the trigger.
 * Strategies call takeSnapshot, which runs a PainterTask on the UI thread to draw each visible
 * view element and collect sensitive view bounds. Masking happens inside that task when a visible
 * float window exists, otherwise afterwards on the calling thread. Per-capture results
 * (cpuProcessTime, maskedOnUiThread, rootViews) are shared fields written by takeSnapshot and
 * cleared in adapt's finally block before the lock is released.
 */
package com.soltefen.mobile.processing;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.config.ConfigProvider;
import com.soltefen.mobile.config.Configurable;
import com.soltefen.mobile.config.Configuration2;
import com.soltefen.mobile.config.TouchData;
import com.soltefen.mobile.core.AgentConfig;
import com.soltefen.mobile.core.ServiceLocator;
import com.soltefen.mobile.elements.ViewElement;
import com.soltefen.mobile.event.Attachment;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.TriggerTypes;
import com.soltefen.mobile.exceptions.UiAbortException;
import com.soltefen.mobile.exceptions.UiThreadException;
import com.soltefen.mobile.gestures.GestureType;
import com.soltefen.mobile.lifecycle.ResolvedView;
import com.soltefen.mobile.lifecycle.ViewVisibilityResolver;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.model.IdentifierSource;
import com.soltefen.mobile.model.ViewDescriptor;
import com.soltefen.mobile.monitoring.CaptureSession;
import com.soltefen.mobile.scheduling.UiExecutor;
import com.soltefen.mobile.scheduling.UiThreadExecutor;
import com.soltefen.mobile.utils.Callback;
import com.soltefen.mobile.utils.CollectionUtils;
import com.soltefen.mobile.utils.CompletionCallback;
import com.soltefen.mobile.utils.ElementIdentifier;
import com.soltefen.mobile.utils.EnumUtils;
import com.soltefen.mobile.utils.Inject;
import com.soltefen.mobile.utils.Predicate;
import com.soltefen.mobile.viewinfo.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Prepares the Screenshot for sending to the Snapshot processing pipeline.<br/>
 * It performs Privacy masking on areas of the screenshot if required.
 */
public class SnapshotProcessor extends BaseProcessor implements Configurable {

    /**
     * Per-trigger capture policy looked up in processors by adapt; implementations draw into the
     * prepared canvas and report whether a bitmap should be consumed.
     */
    public interface SnapshotStrategy {
        PaintResult capture(EventInfo event, MaskingRenderer.CanvasDrawer painter) throws UiAbortException;
    }

    /**
     * One-shot drawing job handed to uiThreadRunner by takeSnapshot; its public fields carry the
     * drawing results back to the calling thread.
     */
    public class PainterTask implements UiExecutor.UiTask {

        public final MaskingRenderer.CanvasDrawer painter;
        public final EventInfo event;

        /**
         * Set on the UI thread when maskOnUiThread is on and a visible float window is found; it
         * decides whether masks are painted inside drawView or later in takeSnapshot.
         */
        public boolean hasFloatWindow;
        /**
         * True once any async element started drawing; the finally block then leaves the
         * completion call to that element's callback, and takeSnapshot passes this value to
         * applyMasks as the scale flag.
         */
        public boolean drawn = false;
        /**
         * Written on the UI thread and by async draw callbacks, and read by takeSnapshot as its
         * return value, hence volatile.
         */
        public volatile boolean complete = false;

        /**
         * Wall-clock time of the whole UI-thread pass; it stays 0 if the loop throws, because it
         * is only assigned after the loop.
         */
        public volatile long elapsedTime = 0;
        /**
         * Time spent only in applyMasks during drawView; it grows only when a float window was
         * found and is used only for logging.
         */
        private long maskingElapsed = 0;
        /**
         * Sensitive ViewInfo collected by drawView across all root elements; being a HashSet, a
         * ViewInfo equal to one already held is stored once.
         */
        public final Collection<ViewInfo> views;
        /**
         * Bounds of the last async element drawn, used by applyMasks to size scaled masks; stays
         * null when no element draws asynchronously.
         */
        public Rect rect;

        /**
         * One line per root element saying whether it was drawn; handed to rootViews and written
         * to the event's root_views attribute.
         */
        public final Collection<String> messages = new ArrayList<String>();

        public PainterTask(MaskingRenderer.CanvasDrawer painter, EventInfo event) {
            this.painter = painter;
            this.event = event;
            views = new HashSet<ViewInfo>();
        }

        public long getElapsedTime(){
            return elapsedTime;
        }

        /**
         * Called when the UI pass outlives its timeout: the event is tagged and finished, and
         * complete is cleared so takeSnapshot reports that drawing did not complete.
         */
        @Override
        public void onTimeout() {
            event.setOrientation(5);
            event.putAttribute("Flutter_NewSnapshotProcessor_2", "timeout!!");
            event.markFinished();
            complete = false;
        }

        @Inject
        public boolean hasFloatWindow(){
            return hasFloatWindow;
        }

        public boolean isComplete() {
            return complete;
        }

        /**
         * Draws each visible root element onto painter and gathers its sensitive views; completion
         * is signalled by an async draw callback when one was started, otherwise by the finally
         * block.
         */
        @Override
        public void runOnUiThread(final UiThreadExecutor.Completion completion) {
            long start = System.currentTimeMillis();
            try {
                Collection<ViewElement> rootViews = viewTracker.getViewElements();
                // Computed once per pass so every element in it is masked with the same level.
                int screenMask = getMaskLevel(event);
                ViewElement floatWindowView = null;
                // Only the first visible float window is recorded; with maskOnUiThread off the
                // search is skipped, hasFloatWindow stays false and masking always happens in
                // takeSnapshot.
                if (maskOnUiThread) {
                    for (ViewElement viewElement : rootViews) {
                        if (viewElement.isFloatWindow() && viewElement.isVisible()) {
                            hasFloatWindow = true;
                            floatWindowView = viewElement;
                            break;
                        }
                    }
                }
                if (hasFloatWindow) {
                    int hierarchyDepth = rootViews.size();
                    LOG.log('i', "About to mask on UI thread as window hierarchy contains at least 1 float window. hierarchy depth: %d. float window %s", hierarchyDepth, floatWindowView);
                }
                for (ViewElement viewElement : rootViews) {
                    String viewElementStr;
                    // toString is guarded so a failing element description cannot abort drawing
                    // the remaining elements; a fallback text built from the class name is used
                    // instead.
                    try {
                        viewElementStr = viewElement.toString();
                    } catch (Exception e) {
                        LOG.log('e', "Exception when trying to run toString on drawable view element of type %s", viewElement.getClassName());
                        viewElementStr = String.format("toString Drawable view element of type %s",  viewElement.getClassName());
                    }
                    if (viewElement.isVisible()) {

                        Activity activity = viewElement.getActivity();
                        String viewName = event.getViewName();
                        String actionLabel = event.getActionLabel();
                        String activityName;
                        // Prefer the element's own activity name so it is matched against its own
                        // configuration; fall back to the activity name recorded on the event.
                        if (null != activity) {
                            activityName = ElementIdentifier.nameOf(activity);
                        } else {
                            activityName = event.getActivityName();
                        }

                        // In asterisk masking mode the non-sensitive views are collected first and
                        // their flags, keyed by label hash through buildVisibilityFlags, are
                        // handed to the painter before drawing.
                        if (SnapshotProcessor.this.requiresUiThreadMasking(event)) {
                            Collection<ViewInfo> nonSensitiveViews =
                                    snapshotHelper.collectVisible(
                                            viewName,
                                            activityName,
                                            actionLabel,
                                            viewElement.getView(),
                                            viewElement.isFloatWindow(),
                                            viewElement.hashCode());
                            Map<Integer, VisibilityFlags> flags = buildVisibilityFlags(nonSensitiveViews);
                            painter.unmaskViews(flags);
                        }
                        // Excluded Flutter elements are skipped after unmasking but before
                        // drawing, so they get no draw, no masks and no message line.
                        if (isFlutterExcluded(viewElement)) {
                            continue;
                        }

                        View root = viewElement.getView();
                        // drawn and rect are set before drawAsync so the finally block sees them;
                        // the callback later overwrites complete with its status, tags the event
                        // on failure and signals completion.
                        if (viewElement.isAsync()) {
                            drawn = true;
                            rect = viewElement.getRect();
                            viewElement.drawAsync(painter, event, new CompletionCallback<View>() {
                                @Override
                                public void onComplete(View obj, boolean status, Exception ex) {
                                    complete = status;
                                    if (!complete) {
                                        event.setOrientation(5);
                                        event.putAttribute("Flutter_NewSnapshotProcessor_1", "error: " + ex + " " + (ex != null?ex.getMessage():" "));
                                    }
                                    if (completion != null) {
                                        completion.complete();
                                    }
                                }
                            });
                        } else {
                            viewElement.draw(painter, event);
                        }
                        // Runs for both sync and async elements right after the draw call is
                        // issued.
                        drawView(viewName, activityName, actionLabel, root, viewElement, screenMask);
                        messages.add("Successfully draw " + viewElementStr);
                    } else {
                        messages.add("Did not draw " +viewElementStr);
                        LOG.log('s', "ViewElement not visible %s", viewElementStr);
                    }
                }
                // Reached only if no element threw; an async callback that fires later still
                // replaces this value.
                complete = true;
                elapsedTime = System.currentTimeMillis() - start;
            } finally {
                // When nothing was drawn asynchronously the pass ends here, so completion is
                // signalled even if an exception escaped the loop.
                if (!drawn && completion != null) {
                    completion.complete();
                }
                LOG.log('d', "total run on UI thread %d mls, only mask %d mls", elapsedTime, maskingElapsed);
            }
        }

        /**
         * Collects the sensitive views of one root element; when a float window exists their masks
         * are painted immediately on the UI thread, scaled only for async elements that have
         * bounds. All collected views are kept for attachments either way.
         */
        public final void drawView(String viewName, String activityName, String actionLabel, View root, ViewElement viewElement, int screenMask) {
            Collection<ViewInfo> sensitiveViews = snapshotHelper.collectSensitive(viewName, activityName, actionLabel, root, viewElement.isFloatWindow(), viewElement.hashCode());
            if (hasFloatWindow) {
                long maskStart = System.currentTimeMillis();
                boolean isAsyncFlutter = viewElement.getRect() != null && viewElement.isAsync();
                applyMasks(painter, screenMask, sensitiveViews, isAsyncFlutter, viewElement.getRect());
                maskingElapsed += System.currentTimeMillis() - maskStart;
            }
            views.addAll(sensitiveViews);
        }
    }

    /**
     * Chosen by the snapshotMode setting; only the Touch strategy consults it, through
     * getSnapshotEnabled.
     */
    public enum SnapshotMode {
        Load, All
    }

    public enum PaintResult {
        BitmapTaken, // Bitmap was taken, continue processing snapshot
        BitmapNotTaken, // Bitmap was not taken
        Failure
    }

    public static final Logger LOG = LogFactory.getLogger(SnapshotProcessor.class);
    /**
     * Lock wait in milliseconds when the UI thread monitor is enabled versus disabled; see
     * getLockTimeout.
     */
    public static final int SHORT_LOCK_TIMEOUT_MS = 20;
    public static final int LONG_LOCK_TIMEOUT_MS = 500;
    /**
     * Upper bound passed to executeWithTimeout for each PainterTask.
     */
    public static final int TASK_TIMEOUT_MS = 10000;
    public static final float DEFAULT_MIN_DELAY_SECONDS = 0.7F;   // 700 mls
    /**
     * Mode 0 filter serves screen rank 0 and mode 1 every other rank; see filterRects.
     */
    public static final MaskRectFilter NON_SENSITIVE_FILTER = new MaskRectFilter(0);
    public static final MaskRectFilter SENSITIVE_FILTER = new MaskRectFilter(1);
    /**
     * Picks encrypt-flagged views, which are drawn in a separate pass at rank 0.
     */
    public static final EncryptedRectFilter ENCRYPTED_FILTER = new EncryptedRectFilter();
    public static final Predicate<ViewInfo> NON_NULL_FILTER = new Predicate<ViewInfo>() {
        @Override
        public boolean test(ViewInfo t) {
            return t.getMaskedView() != null;
        }
    };
    /**
     * Trigger to strategy map filled in the constructor; adapt returns Processed for any trigger
     * without an entry.
     */
    public final Map<TriggerTypes.TriggerType, SnapshotStrategy> processors = new HashMap<TriggerTypes.TriggerType, SnapshotStrategy>();
    /**
     * Minimum gap between Touch or Web snapshots in milliseconds; applyConfig converts the seconds
     * setting, so 0.7 becomes 700.
     */
    public float minimumDelayMs = DEFAULT_MIN_DELAY_SECONDS * 1000;
    public boolean takeSnapshot = true;
    public boolean enableFlutterRendering = true;
    public SnapshotMode snapshotMode = SnapshotMode.All;
    public boolean maskOnUiThread = true;
    public final CaptureSession timeConfig;
    /**
     * Copied from the last PainterTask in takeSnapshot, stored on the event and reset to 0 in
     * adapt's finally; compared with timeConfig's threshold for slow-capture logging.
     */
    public long cpuProcessTime = 0;
    public boolean maskedOnUiThread = false;
    /**
     * Serialises captures so only one adapt call at a time uses the shared painter and the
     * per-capture fields.
     */
    public final Lock painterLock = new ReentrantLock();
    public final MaskingRenderer painter;
    public final UiExecutor.ThreadChecker uiThreadMonitor;
    public final ViewCollector snapshotHelper;
    public final ConfigProvider imageProvider;
    public boolean asterisksOnTextualMaskingMode;
    /**
     * Drawing messages of the last capture, set by takeSnapshot and cleared after each adapt call.
     */
    public Collection<String> rootViews;
    @SuppressWarnings("FieldCanBeLocal")
    public final Callback<ViewInfo, Attachment> rectMapper = new Callback<ViewInfo, Attachment>() {
        @Override
        public Attachment map(ViewInfo value) {
            return value.getMaskedView();
        }
    };

    /**
     * Time of the last Touch or Web snapshot allowed by shouldTakeSnapshot; updated only when the
     * delay check passes.
     */
    public long lastSnapshotTime = 0;
    /**
     * These lookups run as field initializers, which Java executes after super(serviceLocator)
     * returns, so the base constructor must already have stored the locator.
     */
    public final AgentConfig viewTracker = (AgentConfig) serviceLocator.get(1);
    public final ViewVisibilityResolver maskingConfig = (ViewVisibilityResolver) serviceLocator.get(7);
    public final UiExecutor uiThreadRunner = (UiExecutor) serviceLocator.get(9);
    public final int scaleFactor = ((IdentifierSource) serviceLocator.get(13)).getScaleFactor();

    public static Logger getLogger(){
        return LOG;
    }

    /**
     * Passes the event's activity name, action label and view name to the resolver; in the code
     * here the result is only compared with 3, by requiresUiThreadMasking.
     */
    public final int getSensitivityLevel(EventInfo event) {
        return maskingConfig.indexOf(event.getActivityName(), event.getActionLabel(), event.getViewName());
    }

    /**
     * True only when the level is 3 and asterisk masking mode is configured; it switches the mask
     * level, canvas preparation and per-element unmasking.
     */
    public boolean requiresUiThreadMasking(EventInfo event) {
        return getSensitivityLevel(event) == 3 && asterisksOnTextualMaskingMode;
    }

    /**
     * Resolves the screen rank used by filterRects: 1 when UI-thread masking applies, otherwise
     * the first configured value found for view name, then action label, then activity name, else
     * 0. For example, with no entry for the view name but 2 for the action label, the result is 2
     * and the activity name is never looked up.
     */
    public final int getMaskLevel(EventInfo event) {
        if (requiresUiThreadMasking(event)) {
            return 1;
        }

        Integer maskLevel = maskingConfig.findId(event.getViewName());
        if (maskLevel != null) return maskLevel;

        maskLevel = maskingConfig.findId(event.getActionLabel());
        if (maskLevel != null) return maskLevel;

        maskLevel = maskingConfig.findId(event.getActivityName());
        if (maskLevel != null) return maskLevel;

        return 0;
    }

    public SnapshotProcessor(MaskingRenderer painter,
                             ConfigProvider imageProvider,
                             ServiceLocator serviceLocator,
                             ViewCollector snapshotHelper,
                             UiExecutor.ThreadChecker threadChecker) {
        super(serviceLocator);
        this.painter = painter;
        this.imageProvider = imageProvider;
        this.snapshotHelper = snapshotHelper;
        this.timeConfig = (CaptureSession) this.serviceLocator.get(25);
        this.uiThreadMonitor = threadChecker;

        // Touch captures are additionally gated by snapshotMode; a disabled mode yields
        // BitmapNotTaken without drawing anything.
        processors.put(TriggerTypes.TriggerType.Touch, new SnapshotStrategy() {
            @Override
            public PaintResult capture(EventInfo event, MaskingRenderer.CanvasDrawer painter) throws UiAbortException {
                if (!getSnapshotEnabled()) {
                    getLogger().log('d', "Touch event should be ignored");
                    return PaintResult.BitmapNotTaken;
                }

                if (takeSnapshot(painter, event)) {
                    return PaintResult.BitmapTaken;
                }

                return PaintResult.BitmapNotTaken;
            }


        });

        // Shared by the activity, fragment, start-screen-name and dialog triggers, which always
        // attempt a capture.
        SnapshotStrategy defaultStrategy = new SnapshotStrategy() {
            @Override
            public PaintResult capture(EventInfo event, MaskingRenderer.CanvasDrawer painter) throws UiAbortException {
                if (takeSnapshot(painter, event)) {
                    return PaintResult.BitmapTaken;
                }

                return PaintResult.BitmapNotTaken;
            }

        };

        processors.put(TriggerTypes.TriggerType.Activity, defaultStrategy);
        processors.put(TriggerTypes.TriggerType.Fragment, defaultStrategy);
        processors.put(TriggerTypes.TriggerType.StartScreenName, defaultStrategy);
        processors.put(TriggerTypes.TriggerType.Dialog, defaultStrategy);
    }

    @Override
    public Collection<Integer> getEventTypes() {
        return Configuration2.EVENT_TYPES;
    }

    /**
     * Processed means the event was handled, with or without a snapshot; Discard is returned for a
     * backgrounded app and for capture failures. All cheap checks run before the lock is taken, so
     * rejected events never wait on painterLock.
     */
    @Override
    public Result adapt(EventInfo event, TriggerTypes.TriggerType trigger) {
        MaskingRenderer.CanvasDrawer canvasDrawer = null;
        boolean isTryLock = false;

        if (!processors.containsKey(trigger)) {
            LOG.log('d', "Event due to trigger method %s should not be handled by the snapshot processor", trigger);
            return Result.Processed;
        }

        // A sensitive orientation value finishes the event without a snapshot.
        if (ResolvedView.isSensitive(event.getOrientation())) {
            LOG.log('d', "Sensitive Activity should not be handled by the snapshot processor");
            event.markFinished();
            return Result.Processed;
        }
        Collection<ViewDescriptor> viewDescriptors = viewTracker.getViewDescriptors();
        // Any tracked view descriptor can veto: a swipe over a configured name, or a name whose
        // rank is sensitive, finishes the event.
        for (ViewDescriptor viewDescriptor : viewDescriptors) {
            int sensitivity = maskingConfig.getRankForName(viewDescriptor.getName());
            if ((GestureType.Swipe == event.getActionType() && maskingConfig.containsKey(viewDescriptor.getName()))
                    || ResolvedView.isSensitive(sensitivity)) {
                LOG.log('d', "Excluding snapshot on fragment %s as sensitive screen configuration forbid it", event.getActionLabel());
                event.markFinished();
                return Result.Processed;
            }
        }

        // Also applies the rate limit, which stamps lastSnapshotTime when it passes.
        if (!shouldTakeSnapshot(trigger)) {
            LOG.log('d',"Snapshot should not be taken for this session");
            return Result.Processed;
        }

        final View rootView = viewTracker.getRootView();

        if (rootView == null) {
            LOG.log('w', "Current application root view is null, can't take screenshot");
            return Result.Processed;
        }

        Boolean inBackground = viewTracker.isInBackground();
        if (inBackground) {
            LOG.log('w', "Taking snapshot when application is in the background is not allowed. event %s is rejected", trigger);
            return Result.Discard;
        }

        // Swipes get a second check against the current activity's name, preferring the live
        // activity over the one recorded on the event.
        if (GestureType.Swipe == event.getActionType()) {
            Activity activity = viewTracker.getCurrentActivity();
            String activityName;
            if (activity != null) {
                activityName = ElementIdentifier.nameOf(activity);
            } else {
                activityName = event.getActivityName();
            }

            if (maskingConfig.containsKey(activityName)) {
                LOG.log('d', "Excluding snapshot on activity %s as sensitive screen configuration forbid it", activityName);
                event.markFinished();
                return Result.Processed;
            }
        }

        // Gesture data is set before locking, so the event carries it even if the capture later
        // fails.
        TouchData gestureData = imageProvider.getTouchData(scaleFactor, event.getEventType());
        event.setGesture(gestureData);

        try {
            try {
                // The wait is short when the UI thread monitor is enabled; on timeout the event is
                // tagged and left without a snapshot.
                isTryLock = painterLock.tryLock(getLockTimeout(), TimeUnit.MILLISECONDS);
                if (!isTryLock) {
                    LOG.log('e', "could not acquire lock for painter");
                    event.putAttribute("snapshotPainter", "Could not acquire lock for painter");
                    return Result.Processed;
                }

                // An IllegalStateException from prepareCanvas is caught below as a busy painter;
                // the lock is already held then, and the outer finally still unlocks it.
                boolean needMaskOnUi = requiresUiThreadMasking(event);
                canvasDrawer = painter.prepareCanvas(
                        rootView.getWidth(),
                        rootView.getHeight(),
                        imageProvider.getBitmapConfig(),
                        gestureData.getScale(), needMaskOnUi);
            } catch (IllegalStateException ex) {
                LOG.log('e', "painter is already in process, Snapshot should not be taken for this event");
                event.putAttribute("snapshotPainter", "painter is already in process, Snapshot is not taken for this event");
                return Result.Processed;
            } catch (InterruptedException ie) {
                LOG.log('e', "could not acquire lock for painter", ie);
                event.putAttribute("snapshotPainter", "could not acquire lock for painter, error = " + ie.getMessage());
                // Restores the interrupt flag, which tryLock clears when it throws, so callers can
                // still observe the interruption.
                Thread.currentThread().interrupt();
                return Result.Processed;
            }

            if (LOG.isDebugEnabled()) {
                logScreenMetrics(rootView.getWidth(), rootView.getHeight(), gestureData.getScale());
            }

            PaintResult paintResult;
            try {
                SnapshotStrategy strategy = processors.get(trigger);
                paintResult = strategy.capture(event, canvasDrawer);
                if (!CollectionUtils.isEmpty(rootViews)) {
                    event.putAttribute("root_views", rootViews.toString());
                }
            } catch (UiAbortException e) {
                LOG.log('e', "Snapshot was aborted, this event won't have a snapshot", e);
                return Result.Processed;
            } catch (UiThreadException e) {
                LOG.log('e', "Failed to run action on UI thread, this event won't have a snapshot", e);
                return Result.Processed;
            } catch (Exception e) {
                LOG.log('e', "Failed taking snapshot", e);
                LOG.log('i', "Recycling painter object");
                painter.release();
                return Result.Discard;
            }

            if (paintResult == PaintResult.Failure) {
                LOG.log('w', "Failed to take a snapshot !!");
                return Result.Discard;
            }

            // An event already finalized during capture is not given the bitmap.
            if (paintResult == PaintResult.BitmapNotTaken || event.isFinalized()) {
                LOG.log('d', "Snapshot should not be taken for this event");
                return Result.Processed;
            }

            // consumeBitmap takes the drawn image together with the gesture payload; this is the
            // only path that stores capture data on the event.
            event.setDataCapture(canvasDrawer.consumeBitmap(gestureData.getPayload()));
            event.markDispatched();
            // Slow captures are logged with the hierarchy and whether masking ran on the UI
            // thread.
            if (cpuProcessTime > timeConfig.getThreshold()) {
                LOG.log('s', "cpu process time for event %s took %d which exceed threshold of %d. Screen Hierarchy: %s. maskOnUiThread: %b",
                        event.describe(),
                        cpuProcessTime,
                        timeConfig.getThreshold(),
                        viewTracker.getHierarchy(),
                        maskedOnUiThread);
            }

            return Result.Processed;
        } finally {
            // Runs on every exit after the gesture data is set: records the time, restores the
            // canvas, clears the per-capture fields and unlocks only if tryLock succeeded, so the
            // next capture starts from zeroed state.
            event.setGestureTime(cpuProcessTime);
            if (canvasDrawer != null) {
                try {
                    canvasDrawer.restoreCanvas();
                } catch (Exception e) {
                    LOG.log('e', "Exception when trying to recycle painter object", e);
                    LOG.log('i', "Recycling painter object");
                    painter.release();
                }
            }
            cpuProcessTime = 0;
            maskedOnUiThread = false;
            rootViews = null;
            if (isTryLock) {
                painterLock.unlock();
            }
        }
    }

    public final int getLockTimeout() {
        return uiThreadMonitor.isEnabled() ? SHORT_LOCK_TIMEOUT_MS : LONG_LOCK_TIMEOUT_MS;
    }

    /**
     * Uses integer division: a width of 1080 with scale 3 logs 360.
     */
    public final void logScreenMetrics(int rootViewWidth, int rootViewHeight, int scale) {
        LOG.log('d', "Scale factor %d", scale);
        LOG.log('d', "Current Screen size (width : %d, height : %d)", rootViewWidth, rootViewHeight);
        LOG.log('d', "after scale factor Height : %d, Width : %d", (rootViewHeight / scale), (rootViewWidth / scale));
    }

    /**
     * Excludes only an element whose class name is exactly FlutterActivity, and only when Flutter
     * rendering is disabled by configuration.
     */
    public boolean isFlutterExcluded(ViewElement viewElement){
        return "FlutterActivity".equals(viewElement.getClassName()) && !enableFlutterRendering;
    }

    /**
     * Keys each labelled view's flags by ViewUtils.hashOf over the label characters; views with
     * empty labels are skipped, and when two labels hash alike the later view's flags win. An
     * empty input gives an empty map.
     */
    public final Map<Integer, VisibilityFlags> buildVisibilityFlags(Collection<ViewInfo> nonSensitiveViews) {
        HashMap<Integer, VisibilityFlags> maskedViewsIds = new HashMap<Integer, VisibilityFlags>();
        if (CollectionUtils.isEmpty(nonSensitiveViews)) {
            return maskedViewsIds;
        }

        LOG.log('d', "received array of unMaskViews size: %s", nonSensitiveViews.size());

        for (ViewInfo viewInfo : nonSensitiveViews) {
            if (!TextUtils.isEmpty(viewInfo.getLabel())) {
                int hashCode = ViewUtils.hashOf(viewInfo.getLabel().toCharArray());
                maskedViewsIds.put(hashCode, viewInfo.getFlags());
            }
        }
        return maskedViewsIds;
    }

    /**
     * If snapshot cannot be taken skip this event.<br/>
     * snapshot can be taken iff <code>takeSnapshot</code> is enabled.<br/>
     * For <code>Touch/Web</code> events additional rule is applied, namely <code>minimumDelayMs</code> must be exceeded.
     */
    public final boolean shouldTakeSnapshot(TriggerTypes.TriggerType triggerType) {
        // Example with minimumDelayMs 700: last snapshot at 1000 and now 1500 gives 500 < 700, so
        // false and the stamp stays; at 1800 the gap is 800, the stamp becomes 1800 and
        // takeSnapshot is returned.
        if (takeSnapshot && (TriggerTypes.TriggerType.Touch == triggerType || TriggerTypes.TriggerType.Web == triggerType)) {
            long now = System.currentTimeMillis();
            if (((float) (now - lastSnapshotTime) < minimumDelayMs)) {
                LOG.log('d',"Snapshot should not be taken as the last 1 occurred less then %f milliseconds ago ago", minimumDelayMs);
                return false;
            }
            lastSnapshotTime = now;
        }
        // Other triggers skip the delay check and depend only on takeSnapshot.
        return takeSnapshot;
    }

    /**
     * Draws the visible view elements on the given canvas on the UI thread and masks the sensitive areas.<br/>
     *
     * @return <code>true</code> when the drawing completed.
     */
    public final boolean takeSnapshot(MaskingRenderer.CanvasDrawer bitmap, EventInfo gesture) throws UiAbortException {
        // A new PainterTask per call keeps results of separate captures apart.
        PainterTask painterTask = new PainterTask(bitmap, gesture);
        uiThreadRunner.executeWithTimeout(painterTask, TASK_TIMEOUT_MS);
        // Without a float window no masks were painted on the UI thread, so they are applied here
        // from the collected views, using drawn as the scale flag and the last async rect for
        // dimensions.
        if (!painterTask.hasFloatWindow()) {
            int screenRank = getMaskLevel(gesture);
            applyMasks(bitmap, screenRank, painterTask.views, painterTask.drawn, painterTask.rect);
        }
        // Attachments and the shared per-capture fields are filled even when drawing did not
        // complete.
        gesture.addAttachments(CollectionUtils.mapAll(painterTask.views, rectMapper));
        cpuProcessTime = painterTask.getElapsedTime();
        maskedOnUiThread = painterTask.hasFloatWindow;
        rootViews = painterTask.messages;

        return painterTask.isComplete();
    }

    /**
     * Gets a collection of <code>ViewInfo</code> objects and Masking Level, and filters of non-required ones.<br/>
     * The masking level is used to decided the masking of textual element.
     */
    public final void applyMasks(MaskingRenderer.CanvasDrawer bitmap, int screenRank, Collection<ViewInfo> maskedOnSubmit
            , boolean scale, Rect rect) {
        // With no rect both dimensions are 0, and they are passed height first. At rank 0
        // encrypt-flagged labelled views are not filled but drawn through ENCRYPTED_FILTER; other
        // ranks have no separate encrypted pass.
        Collection<Rect> locations = filterRects(screenRank, maskedOnSubmit);
        int topLevelWidth = rect != null ? rect.width() : 0;
        int topLevelHeight = rect != null ? rect.height() : 0;
        bitmap.fillRectsScaled(locations, scale, topLevelHeight, topLevelWidth);
        if (screenRank == 0) {
            bitmap.drawMaskRectsScaled(CollectionUtils.mapAll(maskedOnSubmit, ENCRYPTED_FILTER), scale, topLevelHeight, topLevelWidth);
        }
    }

    /**
     * Returns the bounds of the views to mask, filtered according to the screen rank.
     *
     * @param screenRank  Level of screen masking
     * @param maskedViews Collection of <code>ViewInfo</code>
     * @return Collection of <code>Rect</code> instances.
     */
    public final Collection<Rect> filterRects(int screenRank, Collection<ViewInfo> maskedViews) {
        // Rank 0 fills non-encrypted and unlabelled views; any other rank, such as 1 from asterisk
        // mode, fills only unlabelled views and yields null for the rest.
        if (screenRank == 0) {
            return CollectionUtils.mapAll(maskedViews, NON_SENSITIVE_FILTER);
        }
        return CollectionUtils.mapAll(maskedViews, SENSITIVE_FILTER);
    }

    @Override
    public void applyConfig(Configuration2 cfg) {
        // The seconds setting is scaled to milliseconds; each default matches the field's initial
        // value.
        minimumDelayMs = cfg.get("minimumSecondsDelayBetweenSnapshot", DEFAULT_MIN_DELAY_SECONDS) * 1000;
        takeSnapshot = cfg.getBoolean("takeSnapshot", true);
        enableFlutterRendering = cfg.getBoolean("enableFlutterRendering", true);
        maskOnUiThread = cfg.getBoolean("maskOnUIThread", true);
        asterisksOnTextualMaskingMode = cfg.getBoolean("asterisksOnTextualMaskingMode", false);
        String modeStr = cfg.getString("snapshotMode", SnapshotMode.All.name());
        snapshotMode = EnumUtils.parse(SnapshotMode.class, modeStr);
    }

    /**
     * Any mode other than All or Load, including null, yields false.
     */
    public final Boolean getSnapshotEnabled() {
        if (SnapshotMode.All == snapshotMode) {
            return Boolean.TRUE;
        }
        if (SnapshotMode.Load == snapshotMode) {
            return viewTracker.isLoadComplete();
        }
        return Boolean.FALSE;
    }

    @Inject
    public long getCpuProcessTime() {
        return cpuProcessTime;
    }

    @Override
    public String toString() {
        return "t";
    }

    public static class MaskRectFilter implements Callback<ViewInfo, Rect> {
        // 0 keeps non-encrypted and unlabelled views, any other value only unlabelled views
        public final int mode;

        public MaskRectFilter(int mode) {
            this.mode = mode;
        }

        @Override
        public Rect map(ViewInfo value) {
            // Example: a labelled view not flagged for encryption returns its bounds in mode 0 but
            // null in mode 1; a view with an empty label returns its bounds in both modes.
            if ((mode == 0 && !value.getFlags().shouldEncrypt())
                    || TextUtils.isEmpty(value.getLabel())) {
                return value.getBounds();
            }
            return null;
        }

    }

    public static class EncryptedRectFilter implements Callback<ViewInfo, Rect> {

        @Override
        public Rect map(ViewInfo value) {
            // Complements mode 0 of MaskRectFilter: a labelled encrypt-flagged view gets null
            // there and its bounds here.
            if (value.getFlags().shouldEncrypt()) {
                return value.getBounds();
            }
            return null;
        }

    }
}
