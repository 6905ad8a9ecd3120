/*
 * Rebuilds a Flutter screen's render tree, fetched from the external engine plugin as nested maps,
 * into a hierarchy of lightweight Android views that copy each node's bounds, text, scroll and
 * masking flags, and also collects the screen rectangles that must be masked in a captured frame.
 * captureView builds the whole view tree, while recordFlutterTree fetches the tree,
 * recordFlutterFrame scales it to the frame and starts a capture, PixelCopyRequest copies the
 * surface into the frame's bitmap, and PixelCopyListener adds the sensitive rectangles and
 * completes the callback. Static state (density scale, screen area, cached text mask views) is
 * built once at class load from the application context, and mainHandler is created on first frame
 * recording.
 */
package com.soltefen.mobile.processing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltefen.mobile.ContextHelper;
import com.soltefen.mobile.Glassbox;
import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.external.plugins.ExternalFlutterEngine;
import com.soltefen.mobile.gestures.GestureType;
import app.context.Helpers;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.services.ServiceLocator;
import com.soltefen.mobile.text.MessageBuilder;
import com.soltefen.mobile.viewinfo.ViewUtils;
import com.soltefen.mobile.utils.Callback;
import com.soltefen.mobile.utils.CompletionCallback;
import com.soltefen.mobile.utils.PixelCopier;
import com.soltefen.mobile.view.ComposeTreeParser;
import com.soltefen.mobile.view.TreeTraversal;
import com.soltefen.mobile.lifecycle.ViewVisibilityResolver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlutterViewTreeMapper {

    public static final Logger logger = LogFactory.getLogger(FlutterViewTreeMapper.class);

    /**
     * Pixels per dp on this display, for example 2.75 at 440 dpi; tree coordinates are multiplied
     * by it, so they are read as dp. The application context must already be available when the
     * class loads.
     */
    public static final float defaultScale = dpToPx(1, ContextHelper.getApplicationObject());
    /**
     * Screen area in pixels, for example 1080 × 2400 = 2,592,000, set in the static block and used
     * as the denominator of the graphic-display size ratio.
     */
    public static final float screenArea;

    public final ServiceLocator services;
    public final ViewVisibilityResolver visibilityResolver;
    public final PixelCopier pixelCopier;
    /**
     * Single instance reused by collectSensitiveRects for identifier lookups; its identifier is
     * overwritten for every node that has one.
     */
    public final MaskableView probeView = new MaskableView(ContextHelper.getApplicationObject());
    /**
     * Read by PixelCopyRequest.apply as the handler for the copy result, so recordFlutterFrame
     * must create it before starting a capture.
     */
    public Handler mainHandler;

    /**
     * One shared view per text kind, keyed by the two mask indexes, so the resolver can be asked
     * about text sensitivity without building a view for each node.
     */
    public static final Map<Integer, View> maskViewCache = new HashMap<>();

    /**
     * Keys of a render tree node map, shared by createView and collectSensitiveRects; the engine's
     * map must use these exact strings.
     */
    public static final String KEY_IS_MASKING              = "isMasking";
    public static final String KEY_IS_EDIT_TEXT            = "isET";
    public static final String KEY_IS_VERTICAL_SCROLL      = "isVerticalSV";
    public static final String KEY_IS_SCROLL_VIEW          = "isSV";
    public static final String KEY_OFFSET                  = "offset";
    public static final String KEY_IS_TEXT                 = "isText";
    public static final String KEY_IMAGE                   = "image";
    public static final String KEY_IS_GRAPHIC_DISPLAY      = "isGD";
    public static final String KEY_ID                      ="id";

    public static final int TEXT_MASK_INDEX = 0;
    public static final int EDIT_TEXT_MASK_INDEX = 1;


    static {
        // populate maskViewCache
        maskViewCache.put(TEXT_MASK_INDEX, new TextMaskView(ContextHelper.getApplicationObject()));
        maskViewCache.put(EDIT_TEXT_MASK_INDEX, new EditTextMaskView(ContextHelper.getApplicationObject()));
        DisplayMetrics metrics = ContextHelper.getApplicationObject().getResources().getDisplayMetrics();
        screenArea = metrics.widthPixels * metrics.heightPixels;
    }

    public FlutterViewTreeMapper(ServiceLocator services) {
        this.services = services;
        // Casts whatever the locator holds at these slots; a value of another type throws
        // ClassCastException during construction.
        visibilityResolver = (ViewVisibilityResolver) services.get(7);
        pixelCopier = (PixelCopier) services.get(31);
    }

    /**
     * Returns the plugin's surface view, or null when no plugin is registered; unlike
     * fetchRenderTree it does not check that the view is a SurfaceView.
     */
    public View findFlutterView() {
        ExternalFlutterEngine plugin = (ExternalFlutterEngine) services.get(29);
        if (plugin != null) {
            return plugin.getFlutterSurfaceView();
        }
        return null;
    }

    /**
     * Coordinates missing from the node read as 0 and are scaled through toPixelRect. Children
     * come from the list under "z" and are added in list order, but only when the created view is
     * a ViewGroup; text, edit text and image views are not, so their "z" lists are dropped.
     */
    public View buildViewTree(Map<String, Object> node, float scaleX, float scaleY, float documentSize) {
        Rect bounds = toPixelRect(readDouble("x", node), readDouble("y", node),
                readDouble("w", node), readDouble("h", node), scaleX, scaleY);
        View view = createView(node, bounds);
        if (view instanceof ViewGroup) {
            if (node.get("z") != null) {
                List<Map<String, Object>> docs = (List<Map<String, Object>>) node.get("z");
                for (int i = 0; i < docs.size(); i++) {
                    Map<String, Object> doc = docs.get(i);
                    // Null or empty child maps are skipped so that no view is created for them.
                    if (doc == null || doc.isEmpty()) {
                        continue;
                    }
                    View child = buildViewTree(doc, scaleX, scaleY, documentSize);
                    ((ViewGroup) view).addView(child);
                }
            }
        }
        return view;
    }

    /**
     * Picks the view type by flag priority: edit text, then text, image, small graphic display,
     * scroll view, and otherwise a generic MaskableView. Flags that are present must be Boolean
     * and the offset Double, or the casts throw; missing strings become "" so applyLayout never
     * gets null text.
     */
    public final View createView(Map<String, Object> node, Rect bounds) {
        String text = "";
        if (node.get("text") != null) {
            text = node.get("text").toString();
        }

        String acc = "";
        if (node.get("accLabel") != null) {
            acc = node.get("accLabel").toString();
        }

        String hint = "";
        if (node.get("hint") != null) {
            hint = node.get("hint").toString();
        }

        boolean isImage = node.get(KEY_IMAGE) != null ? (Boolean) node.get(KEY_IMAGE) : false;
        boolean isGraphicDisplay = node.get(KEY_IS_GRAPHIC_DISPLAY) != null ? (Boolean) node.get(KEY_IS_GRAPHIC_DISPLAY) : false;
        boolean isEnabled = node.get("enabled") != null ? (Boolean) node.get("enabled") : false;
        boolean isText = node.get(KEY_IS_TEXT) != null ? (Boolean) node.get(KEY_IS_TEXT) : false;
        boolean isEditText = node.get(KEY_IS_EDIT_TEXT) != null ? (Boolean) node.get(KEY_IS_EDIT_TEXT) : false;
        boolean isScrollView = node.get(KEY_IS_SCROLL_VIEW) != null ? (Boolean) node.get(KEY_IS_SCROLL_VIEW) : false;
        double offset = node.get(KEY_OFFSET) != null ? (Double) node.get(KEY_OFFSET) : 0D;
        // The masking flag stays a nullable Boolean so that an absent flag can be told apart from
        // an explicit false.
        boolean isVerticalOffset = node.get(KEY_IS_VERTICAL_SCROLL) != null && (Boolean) node.get(KEY_IS_VERTICAL_SCROLL);
        Boolean isMasking = (Boolean) node.get(KEY_IS_MASKING);
        String id = (String)node.get(KEY_ID);

        View v;
        if (isEditText) {
            v = new EditTextMaskView(ContextHelper.getApplicationObject());
        } else if (isText) {
            v = new TextMaskView(ContextHelper.getApplicationObject());
        } else if (isImage) {
            v = new ImageMaskView(ContextHelper.getApplicationObject());
        } else if (isGraphicDisplay && bounds.width() * bounds.height() / screenArea < 0.8) {
            v = new TextLabelView(ContextHelper.getApplicationObject());
            applyLayout(v, bounds, text, acc, hint);
            ((TextLabelView) v).setText(text);
            // Always clickable, enabled per flag; the no-op listener is attached only when
            // enabled, so only an enabled label reports having a click listener.
            v.setClickable(true);
            v.setEnabled(isEnabled);
            if (isEnabled) {
                v.setOnClickListener(noOpClickListener);
            }
            return v;
        } else if (isScrollView) {
            ScrollOffsetView view = new ScrollOffsetView(ContextHelper.getApplicationObject());
            applyLayout(view, bounds, text, acc, hint);
            view.setOffset(offset);
            view.setVerticalOffset(isVerticalOffset);
            return view;
        } else {
            MaskableView view = new MaskableView(ContextHelper.getApplicationObject());
            // Only this branch sets layout params, sized to the node's pixel bounds.
            view.setLayoutParams(new ViewGroup.LayoutParams(bounds.width(), bounds.height()));
            applyLayout(view, bounds, text, acc, hint);
            // applyLayout has just set the accessibility label as content description; the id
            // replaces it, so the id wins, and a node without an id ends with a null description.
            view.setIdentifier(id);
            view.setContentDescription(id);
            // An explicit flag forces sensitivity on or off; an absent flag leaves the view
            // unmarked.
            if (isMasking != null) {
                if (isMasking) {
                    Glassbox.setViewAsSensitive(view);
                } else {
                    Glassbox.disableViewSensitivity(view);
                }
            }
            return view;
        }
        // Reached only by the edit text, text and image branches, since every other branch returns
        // earlier.
        applyLayout(v, bounds, text, acc, hint);
        return v;
    }

    @SuppressWarnings("unchecked")
    public void captureView(final CompletionCallback<View> callback, EventInfo eventInfo) {
        fetchRenderTree(new TreeCallback() {
            @Override
            public void onComplete(Map<String, Object> details, boolean success, Exception error) {
                if (success) {
                    View view = buildViewTree(details, defaultScale,
                            defaultScale, screenArea);
                    if (callback != null) {
                        callback.onComplete(view, true, null);
                    }
                } else {
                    if (callback != null) {
                        callback.onComplete(null, false, error);
                    }
                }
            }
        }, eventInfo);
    }

    /**
     * Records the message on the event under "Flutter" and fails the callback with an exception
     * carrying the same text; either argument may be null.
     */
    public final void reportError(EventInfo eventInfo, String message, CompletionCallback callback) {
        if (eventInfo != null) {
            eventInfo.addError("Flutter", message);
        }
        if (callback != null) {
            callback.onComplete(null, false, new Exception(message));
        }
    }

    /**
     * Maps tree coordinates to frame pixels. For example, a 540-pixel-wide frame of a
     * 1080-pixel-wide surface with defaultScale 2.75 gives scaleX = 0.5 × 2.75 = 1.375.
     */
    public void recordFlutterFrame(FrameCapturer.FrameRequest frame, SurfaceView surfaceView, Map<String, Object> map, CompletionCallback<View> callback, EventInfo eventInfo) {
        Rect viewBounds = ViewUtils.getViewRect(surfaceView);
        // Set scales
        float scaleX = (float) frame.getWidth() / viewBounds.width() * defaultScale;
        float scaleY = (float) frame.getHeight() / viewBounds.height() * defaultScale;

        // Lazily create the main thread handler
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        // pixel copy will initialize a request to fetch the tree
        frame.capture(new PixelCopyRequest(this, surfaceView, eventInfo, map, scaleX, scaleY, frame, callback));
    }

    /**
     * fetchRenderTree stores the surface view on this callback before calling onComplete, which is
     * what getView relies on here. Exceptions thrown while recording the frame become an error
     * report instead of escaping into the plugin's callback.
     */
    public void recordFlutterTree(final FrameCapturer.FrameRequest request, final CompletionCallback<View> callback, final EventInfo eventInfo) {
        fetchRenderTree(new TreeCallback() {
            @Override
            public void onComplete(Map<String, Object> details, boolean success, Exception exception) {
                if (success) {
                    try {
                        recordFlutterFrame(request, (SurfaceView) getView(), details, callback, eventInfo);
                    } catch (Exception e) {
                        reportError(eventInfo, Helpers.appendExceptionMessage(e,
                                MessageBuilder.create("Failed recording flutter tree error : ")), callback);
                    }
                } else {
                    if (callback != null) {
                        callback.onComplete(null, false, exception);
                    }
                }
            }
        }, eventInfo);

    }

    /**
     * Checks that a plugin is registered and that its view is a SurfaceView, which the later pixel
     * copy needs, then asks the plugin for the tree asynchronously. Any result that is not a
     * non-empty map, and any engine error, go through reportError, so the callback sees success
     * false with a message.
     */
    public final void fetchRenderTree(final TreeCallback callback, final EventInfo eventInfo) {
        ExternalFlutterEngine plugin = (ExternalFlutterEngine) services.get(29);
        if (plugin == null) {
            reportError(eventInfo, "Flutter external platform engine was not set", callback);
            return;
        }
        final View view = plugin.getFlutterSurfaceView();
        if (!(view instanceof SurfaceView)) {
            reportError(eventInfo, "Flutter view was not set", callback);
            return;
        }
        final long startTime = System.currentTimeMillis();
        plugin.getRenderTree(new Glassbox.ExternalPlatformEngine.Callback() {
            @Override
            public void success(Object result) {
                if ((result instanceof Map && !((Map<String, Object>) result).isEmpty())) {
                    Map<String, Object> map = (Map<String, Object>) result;
                    eventInfo.setProperties(map);
                    logger.log('e', "getFlutterViewTree success took : %d ms", System.currentTimeMillis() - startTime);
                    try {
                        // The view is set before onComplete so that callbacks can call getView
                        // inside it.
                        if (callback != null) {
                            callback.setView(view);
                            callback.onComplete(map, true, null);
                        }
                    } catch (Exception e) {
                        reportError(eventInfo, Helpers.appendExceptionMessage(e,
                                MessageBuilder.create("Failed recording flutter tree error : ")), callback);
                    }
                } else {
                    reportError(eventInfo, "Flutter render tree is not valid or empty", callback);
                }
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                logger.log('e', "getFlutterViewTree error : %s - %s - %s", errorCode, errorMessage, errorDetails);
                reportError(eventInfo, String.format("getFlutterViewTree error : %s - %s - %s", errorCode, errorMessage,
                        errorDetails), callback);
            }
        });
    }

    /**
     * Places the view by setting its frame edges directly, with no measure or layout pass, and
     * forces it visible. Text and hint reach only TextView subclasses, including the edit text
     * mask view, so TextLabelView keeps its text in its own field.
     */
    public final void applyLayout(View view, Rect bounds, String text, String contentDescription, String hint) {
        view.setLeft(bounds.left);
        view.setTop(bounds.top);
        view.setRight(bounds.right);
        view.setBottom(bounds.bottom);
        view.setVisibility(View.VISIBLE);
        if (contentDescription != null) {
            view.setContentDescription(contentDescription);
        }
        if (text != null && view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        if (hint != null && view instanceof TextView) {
            ((TextView) view).setHint(hint);
        }
    }

    public final View.OnClickListener noOpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // no-op
        }
    };

    /**
     * Converts dp to pixels with the display density; for example, 1 dp at density 2.75 gives
     * 2.75.
     */
    public static float dpToPx(float dp, Context context){
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Same computation as toPixelRect, used by the masking traversal.
     */
    public static Rect scaleBounds(double x, double y, double w, double h, float scaleX, float scaleY) {
        return toPixelRect(x, y, w, h, scaleX, scaleY);
    }

    /**
     * Pushes each edge half a unit outward before rounding. For example, x=10, y=20, w=30, h=40 at
     * scale 2 gives left round(19.5)=20, top round(39.5)=40, right round(80.5)=81 and bottom
     * round(120.5)=121, so the rect is one pixel wider and taller than the exact 20..80 by
     * 40..120.
     */
    public static Rect toPixelRect(double x, double y, double w, double h, float scaleX, float scaleY) {
        return new Rect(Math.round((float) (x * scaleX - 0.5)),
                Math.round((float) (y * scaleY - 0.5)),
                Math.round((float) ((x + w) * scaleX + 0.5)),
                Math.round((float) ((y + h) * scaleY + 0.5)));

    }

    /**
     * A missing key yields 0; a present value must be a Double, since an Integer throws
     * ClassCastException and null fails on unboxing.
     */
    public static double readDouble(String key, Map<String, Object> map) {
        if (map.containsKey(key)) {
            return (Double) map.get(key);
        }
        return 0;
    }

    /**
     * Walks the tree and adds a scaled rect for each sensitive node. Returning IgnoreChildren
     * stops descent, so nodes inside a masked or explicitly unmasked subtree are never looked at.
     * The traversal calls the visitor synchronously, so the list is complete when returned.
     */
    public final Collection<Rect> collectSensitiveRects(Map<String, Object> map, final ViewVisibilityResolver visibilityResolver,
                                                        final float scaleX, final float scaleY) {
        // Go over the render tree and collect sensitive rects
        final List<Rect> sensitiveRectArray = new ArrayList<Rect>();
        ComposeTreeParser.getInstance().getTraversal().traverse(map, new TreeTraversal.NodeVisitor() {
            @Override
            public TreeTraversal.VisitResult visit(String type, double x, double y, double w, double h, Map<String, Object> node) {
                View maskView = null;
                boolean isText = node.get(KEY_IS_TEXT) != null ? (Boolean) node.get(KEY_IS_TEXT) : false;
                boolean isET = node.get(KEY_IS_EDIT_TEXT) != null ? (Boolean) node.get(KEY_IS_EDIT_TEXT) : false;
                // handle text types
                if (isET) {
                    maskView = maskViewCache.get(EDIT_TEXT_MASK_INDEX);
                } else if (isText) {
                    maskView = maskViewCache.get(TEXT_MASK_INDEX);
                }
                // A view was defined
                if (maskView != null) {
                    VisibilityFlags mask = visibilityResolver.getFlags(maskView);
                    if (mask.isSensitive()) {
                        sensitiveRectArray.add(scaleBounds(x, y, w, h, scaleX, scaleY));
                        return TreeTraversal.VisitResult.IgnoreChildren;
                    }
                } else if (node.get(KEY_IS_MASKING) instanceof Boolean) {
                    boolean masking = (Boolean)node.get(KEY_IS_MASKING);
                    if(masking) {
                        sensitiveRectArray.add(scaleBounds(x, y, w, h, scaleX, scaleY));
                    }
                    return TreeTraversal.VisitResult.IgnoreChildren;
                } else if (node.get(KEY_ID) != null) {
                    // Resolve masking by the node's identifier
                    String id = (String)node.get(KEY_ID);
                    // Sets both description and identifier to the id, as createView does for
                    // generic views, so id rules resolve the same way in both paths.
                    probeView.setContentDescription(id);
                    probeView.setIdentifier(id);
                    VisibilityFlags mask = visibilityResolver.getFlags(probeView);
                    if (mask.isSensitive()) {
                        sensitiveRectArray.add(scaleBounds(x, y, w, h, scaleX, scaleY));
                        return TreeTraversal.VisitResult.IgnoreChildren;
                    } else if (mask.isUnmasked()) {
                        return TreeTraversal.VisitResult.IgnoreChildren;
                    }
                }
                return TreeTraversal.VisitResult.Continue;
            }
        });
        return sensitiveRectArray;
    }

    /**
     * Names PixelCopy result codes for logs and errors; code 1, the platform's ERROR_UNKNOWN, and
     * any unlisted code fall to the default.
     */
    public final String codeToName(int code) {
        switch (code) {
            case 0: {
                return "SUCCESS";
            }
            case 2: {
                return "ERROR_TIMEOUT";
            }
            case 3: {
                return "ERROR_SOURCE_NO_DATA";
            }
            case 4: {
                return "ERROR_SOURCE_INVALID";
            }
            case 5: {
                return "ERROR_DESTINATION_INVALID";
            }
            default: {
                return "ERROR_UNKNOWN";
            }
        }
    }

    /**
     * Carries everything a capture needs from recordFlutterFrame to the copy listener.
     */
    public static class PixelCopyRequest implements Callback<Bitmap, Void> {

        private final FlutterViewTreeMapper mapper;
        private final SurfaceView view;
        private final EventInfo eventInfo;
        private final Map map;
        private final float scaleX;
        private final float scaleY;
        private final FrameCapturer.FrameRequest frame;
        private final CompletionCallback<View> callback;

        public PixelCopyRequest(FlutterViewTreeMapper mapper, SurfaceView view,
                                EventInfo eventInfo, Map map, float scaleX,
                                float scaleY, FrameCapturer.FrameRequest frame,
                                CompletionCallback<View> callback) {
            this.mapper = mapper;
            this.view = view;
            this.eventInfo = eventInfo;
            this.map = map;
            this.scaleX = scaleX;
            this.scaleY = scaleY;
            this.frame = frame;
            this.callback = callback;
        }

        @Override
        public Void apply(Bitmap bitmap) {
            // Copies the surface into the bitmap supplied by the frame request, with the listener
            // delivered on mainHandler.
            mapper.pixelCopier.copy(view, bitmap,
                    new PixelCopyListener(this), mapper.mainHandler);
            return null;
        }
    }

    public static class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {

        private final PixelCopyRequest request;

        public PixelCopyListener(PixelCopyRequest request) {
            this.request = request;
        }

        @Override
        public void onPixelCopyFinished(int result) {
            String resultName = request.mapper.codeToName(result);
            logger.log('d', "onPixelCopyResult %s", resultName);
            // On a swipe, the callback is held back here and sent only after the refetch below
            // completes.
            handleCopyResult(result, resultName, request.eventInfo.getActionType() != GestureType.Swipe);
            // Fetch the tree again when none was given or on a swipe, then report the result
            if (!(this.request.map != null) || (request.eventInfo.getActionType() == GestureType.Swipe)) {
                request.mapper.fetchRenderTree(new MaskedTreeCallback(this, result, resultName), request.eventInfo);
            }
        }

        /**
         * Adds the stored tree's sensitive rects to the frame (none when no tree was given), then
         * completes the callback with success only when the result equals PixelCopy.SUCCESS. A
         * failure carries the result name, for example "Failed pixel copy with error:
         * ERROR_TIMEOUT".
         */
        public final void handleCopyResult(int result, String resultName, boolean sendCallback) {
            if (request.map != null) {
                Collection<Rect> sensitiveRects = request.mapper.collectSensitiveRects(
                        request.map, request.mapper.visibilityResolver, request.scaleX, request.scaleY);
                request.frame.addSensitiveRects(sensitiveRects);
            }
            CompletionCallback<View> completionCallback = request.callback;
            if (completionCallback != null && sendCallback) {
                Exception exception = null;
                if (result != PixelCopy.SUCCESS) {
                    exception = new Exception(Helpers.concat("Failed pixel copy with error: ", resultName));
                }
                completionCallback.onComplete(null, result == PixelCopy.SUCCESS, exception);
            }
        }
    }


    /**
     * Base callback with an empty completion; fetchRenderTree fills the view slot before calling
     * onComplete.
     */
    public static class TreeCallback implements CompletionCallback<Map<String, Object>> {
        public View view;

        public View getView() {
            return view;
        }

        public void setView(View view) {
            this.view = view;
        }

        @Override
        public void onComplete(Map<String, Object> details, boolean success, Exception error) {
        }

    }


    /**
     * Ignores the fetched map, success flag and error, so any completion of the refetch, including
     * a failure, reports the stored copy result through handleCopyResult.
     */
    public static class MaskedTreeCallback extends TreeCallback {
        private final PixelCopyListener listener;
        private final int code;
        private final String name;

        public MaskedTreeCallback(PixelCopyListener listener, int code, String name) {
            this.listener = listener;
            this.code = code;
            this.name = name;
        }

        @Override
        public void onComplete(Map<String, Object> stringObjectMap, boolean success, Exception error) {
            listener.handleCopyResult(code, name, true);
        }
    }

    /**
     * Generic node view, a ViewGroup so that buildViewTree can nest children. onLayout is empty,
     * so children keep the coordinates applyLayout gave them, and the visible bounds are those
     * coordinates in the parent's space.
     */
    public static class MaskableView extends ViewGroup implements ViewVisibilitySource {


        public String identifier;

        public MaskableView(Context context) {
            super(context);
        }

        @Override
        public String getIdentifier() {
            return identifier;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        @Override
        public void onLayout(boolean changed, int l, int t, int r, int b) {

        }

        @Override
        public Rect getVisibleBounds() {
            return new Rect(getLeft(), getTop(), getRight(), getBottom());
        }
    }

    public static class TextLabelView extends MaskableView {

        public String text;

        public TextLabelView(Context context) {
            super(context);
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Holds the node's scroll offset and whether it scrolls vertically, both taken from the node
     * map in createView.
     */
    public static class ScrollOffsetView extends MaskableView {

        public double offset = 0;
        public boolean verticalOffset;

        public ScrollOffsetView(Context context) {
            super(context);
        }

        public boolean isVerticalOffset() {
            return verticalOffset;
        }

        public double getOffset() {
            return offset;
        }

        public void setOffset(double offset) {
            this.offset = offset;
        }

        public void setVerticalOffset(boolean verticalOffset) {
            this.verticalOffset = verticalOffset;
        }
    }

    /**
     * This mask view and the text and image ones below return no identifier, unlike MaskableView,
     * which returns the node id.
     */
    public static class EditTextMaskView extends EditText implements ViewVisibilitySource {

        public EditTextMaskView(Context context) {
            super(context);
        }

        @Override
        public String getIdentifier() {
            return null;
        }

        @Override
        public Rect getVisibleBounds() {
            return new Rect(getLeft(), getTop(), getRight(), getBottom());
        }
    }

    public static class TextMaskView extends TextView implements ViewVisibilitySource {

        public TextMaskView(Context context) {
            super(context);
        }

        @Override
        public String getIdentifier() {
            return null;
        }

        @Override
        public Rect getVisibleBounds() {
            return new Rect(getLeft(), getTop(), getRight(), getBottom());
        }
    }

    public static class ImageMaskView extends ImageView implements ViewVisibilitySource {

        public ImageMaskView(Context context) {
            super(context);
        }

        @Override
        public String getIdentifier() {
            return null;
        }

        @Override
        public Rect getVisibleBounds() {
            return new Rect(getLeft(), getTop(), getRight(), getBottom());
        }
    }
}
