/*
 * Works out which screen rectangles to mask in a Compose UI and, along the way, fills the captured
 * text slots of an event with real or masked text. Each fetch method first checks for an external
 * compose engine and then asks it asynchronously for a render tree or for ready mask rects. It
 * reports through a CompletionCallback, or through reportFailure on any failure. Tree results go
 * to collectMaskRects, whose visitor decides for each node whether to mask its frame, capture its
 * text or descend. The mode field is set before the engine call and read by isDialogTextMask
 * during that traversal, and only fetchDialogMaskRects sets it to DIALOG.
 */
package com.soltefen.mobile.processing;

import android.graphics.Point;
import android.graphics.Rect;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.soltefen.mobile.ContextHelper;
import com.soltefen.mobile.Glassbox;
import com.soltefen.mobile.common.CompletionCallback;
import com.soltefen.mobile.core.AgentConfig;
import com.soltefen.mobile.core.ServiceLocator;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.external.plugins.ComposeResult;
import com.soltefen.mobile.external.plugins.ExternalComposeEngine;
import com.soltefen.mobile.gesture.GestureType;
import com.soltefen.mobile.lifecycle.ViewVisibilityResolver;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.view.ComposeTreeParser;
import com.soltefen.mobile.view.TreeTraversal;
import com.soltefen.mobile.viewinfo.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComposeMasker {

    public static final int MODE_TREE = 0; //default
    public static final int MODE_DIALOG = 1; //alert dialog

    public final AgentConfig config;
    /**
     * Judges sensitivity for the sample views in viewsByTag; the fetch methods pass it into
     * collectMaskRects.
     */
    public final ViewVisibilityResolver viewInspector;
    public final ExternalComposeEngine composeEngine;
    /**
     * Shared across calls: each fetchComposeMaskRects or fetchDialogMaskRects overwrites it, and
     * the traversal callbacks read it later through isDialogTextMask.
     */
    public int mode = MODE_TREE;
    public static final Logger LOGGER = LogFactory.getLogger(ComposeMasker.class);

    //one instance of each supported view type, so that the visibility rules of that view type
    //can be applied to compose nodes of the same type
    public static final Map<String, View> viewsByTag = new HashMap<>();

    static {
        // Built once at class load with the application object. The keys are the node ids treated
        // as known types; any other id gets no text capture and no type-based masking.
        TextView text = new TextView(ContextHelper.getApplicationObject());
        viewsByTag.put("Textual", text);
        EditText edit = new EditText(ContextHelper.getApplicationObject());
        viewsByTag.put("Input", edit);
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    /**
     * Masks for the whole window tree. On success the callback gets a Pair whose first value says
     * whether the engine returned an activity rect, and whose second holds that rect, if any,
     * followed by the rects found in the render tree. With no engine, an engine error or an
     * unexpected result type, the callback completes with success false and the reason is stored
     * on the event.
     */
    public void fetchComposeMaskRects(final EventInfo event, View contextView,
                                      final CompletionCallback<Pair<Boolean, Collection<Rect>>> callback) {

        if (!hasEngine()) {
            if (event != null)
                event.putAttribute("Shoshana", "Shoshana external platform engine was not set");
            if (callback != null)
                callback.complete(null, false, new Exception(String.format("getShoshanable error : shoshana external Platform Engine is null")));
            return;
        }

        // TREE mode keeps isDialogTextMask false during this traversal, so only tap text can be
        // captured.
        mode = ComposeMasker.MODE_TREE;
        final long startTime = System.currentTimeMillis();
        composeEngine.getComposeRenderTree(contextView, new Glassbox.ExternalPlatformEngine.Callback() {
            @Override
            public void success(Object result) {
                if (!(result instanceof ComposeResult)) {
                    reportFailure("result Object is NOT an instanceof ShoshanaResult!!", event, callback);
                    return;
                }
                ComposeResult shoshanaResult = (ComposeResult) result;
                Map<String, Object> resultTree = shoshanaResult.getRenderTree();
                Rect activityViewRect = shoshanaResult.getActivityRect();
                // A non-null activity rect goes first in the list and is reported as true in the
                // pair.
                boolean activityWasMasked = activityViewRect != null;
                ArrayList<Rect> shoshanable = new ArrayList<>();
                if(activityWasMasked) {
                    shoshanable.add(activityViewRect);
                }
                // A null tree still succeeds, with only the activity rect or an empty list.
                if (resultTree != null)
                    shoshanable.addAll(collectMaskRects(event, resultTree, viewInspector));

                getLogger().log('e', "get ShoshanaTree success took : %d ms", System.currentTimeMillis() - startTime);
                if (callback != null) {
                    callback.complete(new Pair<>(activityWasMasked, shoshanable), true, null);
                }
            }

            @Override
            public void error(String aReason, String aMessage, Object mDetails) {
                reportFailure(aMessage, event, callback);
            }
        });
    }

    /**
     * Walks the tree once and returns the frames to mask. Frames arrive as doubles and are rounded
     * into an integer Rect, so x 10.4 with width 20.3 gives left 10 and right 31. Rules are tried
     * in order: a GlaMasker node, then a Tagble property, then a known view type; any other node
     * is simply descended into.
     */
    public final Collection<Rect> collectMaskRects(final EventInfo event,
                                              Map<String, Object> composeWithRoipProvider,
                                              final ViewVisibilityResolver viewInspector) {
        final Collection<Rect> rects = new ArrayList<>();
        ComposeTreeParser.getInstance().getTraversal().traverse(composeWithRoipProvider, new TreeTraversal.ComposeNodeVisitor() {
            @Override
            public TreeTraversal.VisitResult visit(String id, double x, double y, double w, double h, Map<String, Object> properties) {
                final Rect inlineRect;

                // A GlaMasker node masks its frame unless its mask property is the Boolean false;
                // a missing or non-Boolean value masks. When unmasked, its subtree is only scanned
                // for unmasked text. Its children are skipped by this walk either way.
                if ("GlaMasker".equals(id)) {
                    if (properties.get("mask") instanceof Boolean && !(boolean) properties.get("mask")) {
                        applyMasksFor(event, properties);
                    } else {
                        inlineRect = new Rect(Math.round((float) x), Math.round((float) y), Math.round((float) (x + w)), Math.round((float) (y + h)));
                        rects.add(inlineRect);
                    }
                    return TreeTraversal.VisitResult.IgnoreChildren;
                }
                // Null when the id is not a viewsByTag key.
                final View growingView = viewsByTag.get(id);

                // An app tag takes precedence over type-based rules. MASK or UNMASK in any letter
                // case ends the walk below this node, and any other value falls through to the
                // type check.
                if (properties.containsKey("Tagble")) {
                    //node tagged by the app - mask or unmask its whole region
                    String ogeneTag = properties.get("Tagble").toString();
                    if ("MASK".equalsIgnoreCase(ogeneTag)) {
                        //mask the entire region
                        inlineRect = new Rect(Math.round((float) x), Math.round((float) y), Math.round((float) (x + w)), Math.round((float) (y + h)));
                        rects.add(inlineRect);
                        return TreeTraversal.VisitResult.IgnoreChildren;
                    } else if ("UNMASK".equalsIgnoreCase(ogeneTag)) {
                        // A node of no known type that has children hands its whole subtree to
                        // applyMasksFor. A known-type node has only its own text captured,
                        // unmasked.
                        if (growingView == null && hasChildNodes(properties)) {
                            applyMasksFor(event, properties);
                        } else {
                            applyMaskRules(event, id, x, y, w, h, properties, false);
                        }
                        return TreeTraversal.VisitResult.IgnoreChildren;
                    }
                }
                if (growingView != null) {
                    //node of a known view type - apply the visibility rules of that view type
                    ViewVisibilityResolver.ViewFlags f = viewInspector.getFlags(growingView);
                    boolean shouldMask = f.isSensitive();
                    // Runs before the rect decision, so tap or alert text from a sensitive node is
                    // stored as the masked value.
                    applyMaskRules(event, id, x, y, w, h, properties, shouldMask); //sets masks info in event (tap masking)
                    if (shouldMask) {
                        inlineRect = new Rect(Math.round((float) x), Math.round((float) y), Math.round((float) (x + w)), Math.round((float) (y + h)));
                        rects.add(inlineRect);
                        return TreeTraversal.VisitResult.IgnoreChildren;
                    } else {
                        // Descendants of a node that is not sensitive are still checked.
                        return TreeTraversal.VisitResult.Continue;
                    }
                } else {
                    //node of an unknown view type
                    return TreeTraversal.VisitResult.Continue;
                }
            }
        });
        return rects;
    }

    /**
     * Each fetch method checks this first and fails through its callback when it is false.
     */
    public boolean hasEngine() {
        return composeEngine != null;
    }

    /**
     * Unlike the tree fetches, this path hands the rects to the request through setMaskRects and
     * completes the callback with a null value. It walks no tree, leaves mode unchanged and
     * captures no text.
     */
    public void fetchGlaMaskRects(final GetMoreListener.FrameRequest request,
                                  final EventInfo event,
                                  final CompletionCallback<Pair<Boolean, Collection<Rect>>> callback) {
        if (!hasEngine()) {
            if (event != null)
                event.putAttribute("Shoshana", "Shoshana external platform engine was not set");
            if (callback != null)
                callback.complete(null, false, new Exception(String.format("getShoshanable error : Shoshana external Platform Engine is null")));
            return;
        }
        final long startTime = System.currentTimeMillis();
        composeEngine.getOnlyGlaMaskingRect(new Glassbox.ExternalPlatformEngine.Callback() {
            @Override
            public void success(Object result) {

                if (result instanceof ComposeResult) {
                    ComposeResult shoshanaResult = (ComposeResult) result;
                    final Map<Integer, Rect> masker = shoshanaResult.getMaskingRects();
                    if (masker != null) {
                        final List<Rect> maskRects = new ArrayList<>();
                        // Null entries are dropped and the keys are ignored.
                        for (final Integer key : masker.keySet()) {
                            if (masker.get(key) != null) {
                                maskRects.add(masker.get(key));
                            }
                        }
                        getLogger().log('e', "get ShoshanaRects success took : %d ms", System.currentTimeMillis() - startTime);
                        request.setMaskRects(maskRects);
                        if (callback != null) {
                            callback.complete(null, true, null);
                        }
                    } else {
                        reportFailure("Masker is NULL therefor couldnt no be processed", event, callback);
                    }
                }

            }

            @Override
            public void error(String aReason, String aMessage, Object mDetails) {
                reportFailure(aMessage, event, callback);
            }
        });
    }

    /**
     * Shared failure path: the reason is stored on the event under the Shoshana attribute, and the
     * callback completes with a null value, success false and an Exception carrying the reason.
     * Either argument may be null.
     */
    public final void reportFailure(String reason, EventInfo event, CompletionCallback<Pair<Boolean, Collection<Rect>>> callback) {

        if (event != null)
            event.putAttribute("Shoshana", reason);
        if (callback != null)
            callback.complete(null, false, new Exception(reason));

    }

    /**
     * Masks for an alert dialog. The top-left corner of the view's rect is passed to the engine
     * together with the view. The callback gets a Pair with a null first value, since this path
     * has no activity rect, and the tree rects as its second value.
     */
    public void fetchDialogMaskRects(final EventInfo event, View contextView,
                                     final CompletionCallback<Pair<Boolean, Collection<Rect>>> callback) {

        if (!hasEngine()) {
            if (event != null)
                event.putAttribute("Shoshana", "Shoshana external platform engine was not set");
            if (callback != null)
                callback.complete(null, false, new Exception(String.format("getShoshanable error : shoshana external Platform Engine is null")));
            return;
        }
        final Rect decorRect = ViewUtils.getViewRect(contextView);
        Point decorRoot = new Point(decorRect.left, decorRect.top);
        // DIALOG mode lets Alert events capture up to two texts while the tree is walked.
        mode = ComposeMasker.MODE_DIALOG;
        final long startTime = System.currentTimeMillis();
        composeEngine.getDialogComposeRenderTree(decorRoot, contextView, new Glassbox.ExternalPlatformEngine.Callback() {
            @Override
            public void success(Object result) {
                if (!(result instanceof ComposeResult)) {
                    reportFailure("result Object is NOT an instanceof ShoshanaResult!!", event, callback);
                    return;
                }
                ComposeResult shoshanaResult = (ComposeResult) result;
                Map<String, Object> resultTree = shoshanaResult.getRenderTree();
                Collection<Rect> shoshanable = collectMaskRects(event, resultTree, viewInspector);
                getLogger().log('e', "get ShoshanaTree success took : %d ms", System.currentTimeMillis() - startTime);
                if (callback != null) {
                    callback.complete(new Pair<>(null, shoshanable), true, null);
                }
                getLogger().log('e', "get ShoshanaTree success took : %d ms", System.currentTimeMillis() - startTime);
            }

            @Override
            public void error(String aReason, String aMessage, Object mDetails) {
                reportFailure(aMessage, event, callback);
            }
        });
    }

    /**
     * Captures text from a subtree without producing rects, always unmasked. Each check runs its
     * own traversal, which stops as soon as its slots are filled.
     */
    public final void applyMasksFor(EventInfo event, Map<String, Object> resultTree) {
        if (isTapMaskNeeded(event)) {
            traverseComposeMasks(event, resultTree);
        }

        if (isDialogTextMask(event)) {
            traverseDialogMasks(event, resultTree);
        }
    }

    /**
     * True while either of the two text slots is still empty.
     */
    public final boolean needsMaskText(EventInfo event) {
        return (event.getDataCapture().getFirstText() == null || event.getDataCapture().getSecondText() == null);
    }

    public final boolean hasNoTapText(EventInfo event) {
        return (event.getDataCapture().getFirstText() == null);
    }

    /**
     * Tap capture applies only to Tap and LongPress events whose first text slot is still empty.
     */
    public final boolean isTapMaskNeeded(EventInfo event) {
        return isTapOrLongPress(event) && hasNoTapText(event);
    }

    public final boolean isTapOrLongPress(EventInfo event) {
        return event.getActionType() == GestureType.Tap || event.getActionType() == GestureType.LongPress;
    }

    /**
     * Needs all three: DIALOG mode, an Alert event and a free text slot.
     */
    public final boolean isDialogTextMask(EventInfo event) {
        return mode == MODE_DIALOG && isAlertEvent(event) && needsMaskText(event);
    }

    public final boolean isAlertEvent(EventInfo event) {
        return event.getActionType() == GestureType.Alert;
    }

    /**
     * Fills the first empty slot of two, regardless of position. If an alert's title node is
     * visited before its message node, the title becomes the first text and the message the
     * second; once both are set, later nodes change nothing.
     */
    public final void applyTextOnlyMask(EventInfo event, String id, Map<String, Object> properties, boolean mask) {
        if (!viewsByTag.containsKey(id)) {
            return;
        }
        final String maskedValue = resolveMaskedText(mask, properties);

        if (event.getDataCapture().getFirstText() == null) {
            event.getDataCapture().setFirstText(maskedValue);
        } else if (event.getDataCapture().getSecondText() == null) {
            event.getDataCapture().setSecondText(maskedValue);
        }
    }

    /**
     * Stores text only from a known-type node whose frame contains the tap point. Rect.contains
     * treats right and bottom as exclusive, so with a frame from (10,20) to (110,60) a tap at
     * (110,40) misses and one at (109,40) hits.
     */
    public final void applyTapTextMask(final EventInfo event, final String id, double x, double y, double w, double h,
                                  Map<String, Object> properties, boolean mask) {
        if (!hasNoTapText(event)) {
            return; //tap event already has a text value
        }
        if (!viewsByTag.containsKey(id)) {
            return;
        }
        Point xy = event.getScreenPoint();
        //this is frame based on absolute coordinates of widget
        Rect absoluteFrame = new Rect(Math.round((float) x), Math.round((float) y), Math.round((float) (x + w)), Math.round((float) (y + h)));
        //check if tap event occur on the current widget
        if (!absoluteFrame.contains(xy.x, xy.y)) {
            return; //current widget does not own the focus of user tap event
        }
        // A null text leaves the slot empty, so traverseComposeMasks keeps looking.
        final String maskedValue = resolveMaskedText(mask, properties);
        //only the first text found at the tap location is stored
        event.getDataCapture().setFirstText(maskedValue);
    }

    /**
     * A masked node always yields five asterisks, whatever its length. Otherwise the node's text
     * property is returned as is, or null when it is absent.
     */
    public final String resolveMaskedText(boolean mask, Map<String, Object> properties) {
        return mask ? "*****" : (String)properties.get("text");
    }

    /**
     * Visits nodes until the first text slot is set, then stops the whole walk.
     */
    public final void traverseComposeMasks(final EventInfo aEvent, Map<String, Object> composeWithRoipProvider) {
        ComposeTreeParser.getInstance().getTraversal().traverse(composeWithRoipProvider, new TreeTraversal.ComposeNodeVisitor() {
            @Override
            public TreeTraversal.VisitResult visit(String id, double x, double y, double w, double h, Map<String, Object> properties) {
                applyTapTextMask(aEvent, id, x, y, w, h, properties, false);
                return (hasNoTapText(aEvent) ? TreeTraversal.VisitResult.Continue : TreeTraversal.VisitResult.Stop);
            }
        });
    }

    /**
     * Visits nodes until both text slots are set.
     */
    public final void traverseDialogMasks(final EventInfo aEvent, Map<String, Object> composeWithRoipProvider) {
        ComposeTreeParser.getInstance().getTraversal().traverse(composeWithRoipProvider, new TreeTraversal.ComposeNodeVisitor() {
            @Override
            public TreeTraversal.VisitResult visit(String id, double x, double y, double w, double h, Map<String, Object> p) {
                applyTextOnlyMask(aEvent, id, p, false);
                return (needsMaskText(aEvent) ? TreeTraversal.VisitResult.Continue : TreeTraversal.VisitResult.Stop);
            }
        });
    }

    /**
     * Text capture for a single node; unknown ids are ignored. The two checks need different
     * action types, so at most one applies to a given event.
     */
    public final void applyMaskRules(EventInfo event, String name, double x, double y, double w, double h,
                                Map<String, Object> properties, boolean mask) {
        if (!viewsByTag.containsKey(name)) {
            return;
        }
        if (isTapMaskNeeded(event)) {
            applyTapTextMask(event, name, x, y, w, h, properties, mask);
        }
        if (isDialogTextMask(event)) {
            applyTextOnlyMask(event, name, properties, mask);
        }
    }

    /**
     * Pulls its collaborators from the service locator by numeric key.
     */
    public ComposeMasker(ServiceLocator mServiceLocator) {
        config = (AgentConfig) mServiceLocator.getService(2);
        viewInspector = (ViewVisibilityResolver) mServiceLocator.getService(7);
        // May be null; hasEngine guards fetchComposeMaskRects, fetchGlaMaskRects and fetchDialogMaskRects.
        composeEngine = (ExternalComposeEngine) mServiceLocator.getService(30);
    }
}
