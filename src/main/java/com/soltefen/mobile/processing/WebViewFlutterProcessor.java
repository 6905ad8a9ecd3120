/*
 * Drops touch events that land on a WebView inside a hybrid Flutter screen. This applies only when
 * hybrid mode is on and a Flutter engine with a SurfaceView is registered. For each event,
 * WebViewFinder walks the event's view tree until it meets the first WebView. It asks the UI
 * executor to track that WebView within 200 ms and records the WebView's screen bounds. A Touch
 * event is then discarded if its screen point, its view-info position or its parent-info position
 * falls inside those bounds. Crash and Debug events, and all other trigger types, are returned as
 * Processed.
 */
package com.soltefen.mobile.processing;

import android.graphics.Rect;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;

import com.soltefen.mobile.Glassbox;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.TriggerTypes;
import com.soltefen.mobile.external.plugins.ExternalFlutterEngine;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.scheduling.UiExecutor;
import com.soltefen.mobile.scheduling.UiThreadExecutor;
import com.soltefen.mobile.services.ServiceLocator;
import com.soltefen.mobile.settings.SettingsProvider;
import com.soltefen.mobile.view.TreeTraversal;
import com.soltefen.mobile.viewinfo.ViewUtils;

public class WebViewFlutterProcessor extends BaseProcessor {
    public static final Logger LOG = LogFactory.getLogger(WebViewFlutterProcessor.class);
    public final TreeTraversal<View> treeTraversal;
    public final Boolean hybridModeEnabled;
    public final UiExecutor flutterTreeCapture;

    public WebViewFlutterProcessor(ServiceLocator services, TreeTraversal<View> treeTraversal) {
        super(services);
        this.treeTraversal = treeTraversal;
        SettingsProvider settingsProvider = (SettingsProvider) services.get(3);
        // Read once here, so a setting changed after construction has no effect on this instance.
        hybridModeEnabled = settingsProvider.get("isHybridMode", Boolean.FALSE);
        flutterTreeCapture = (UiExecutor) serviceLocator.get(9);
    }

    @Override
    public Result adapt(EventInfo view, TriggerTypes.TriggerType eventType) {
        if (eventType == TriggerTypes.TriggerType.Crash || eventType == TriggerTypes.TriggerType.Debug) {
            return Result.Processed;
        }
        if (hybridModeEnabled) {
            ExternalFlutterEngine flutterEngine = (ExternalFlutterEngine) serviceLocator.get(29);
            if (flutterEngine != null && flutterEngine.getFlutterSurfaceView() instanceof SurfaceView) {
                // A fresh finder per event keeps bounds from an earlier event from leaking into
                // this one.
                WebViewFinder webViewFinder = new WebViewFinder(flutterTreeCapture);
                treeTraversal.traverse(view.getView(), webViewFinder);
                // Null bounds mean no WebView was found, or tracking it threw, so the event is
                // kept.
                if (webViewFinder.webViewBounds != null) {
                    if (eventType == TriggerTypes.TriggerType.Touch) {
                        // Rect.contains includes left and top but excludes right and bottom; with
                        // bounds (0, 100, 1080, 1900), a touch at (500, 1899) is discarded and one
                        // at (500, 1900) is kept.
                        if (view.getScreenPoint() != null && webViewFinder.webViewBounds.contains(view.getScreenPoint().x, view.getScreenPoint().y)) {
                            return Result.Discard;
                        }
                        // The float positions are rounded to whole pixels first, so an x of 10.5
                        // is tested as 11.
                        if (view.getViewInfo() != null && webViewFinder.webViewBounds.contains(Math.round(view.getViewInfo().getX()), Math.round(view.getViewInfo().getY()))) {
                            return Result.Discard;
                        }
                        if (view.getParentInfo() != null && webViewFinder.webViewBounds.contains(Math.round(view.getParentInfo().getX()), Math.round(view.getParentInfo().getY()))) {
                            return Result.Discard;
                        }
                    }
                }
            }
        }
        return Result.Processed;
    }

    /**
     * Walks the tree with a visitor and keeps the screen bounds of the first WebView it visits.
     */
    public static class WebViewFinder extends TreeTraversal.Visitor {

        public Rect webViewBounds;
        public UiExecutor flutterTreeCapture;

        public WebViewFinder(UiExecutor flutterTreeCapture) {
            this.flutterTreeCapture = flutterTreeCapture;
        }

        @Override
        public TreeTraversal.Decision visit(final View view) {
            if (view instanceof WebView) {
                try {
                    flutterTreeCapture.executeWithTimeout(new UiThreadExecutor.BaseUiAction() {
                        @Override
                        public void perform() {
                            try {
                                // Errors from tracking are logged inside the action so they do not
                                // escape through the executor.
                                Glassbox.trackView(view);
                            } catch (Exception e) {
                                LOG.log('e', "error trying to track web view for flutter", e);
                            }
                        }
                    }, 200L);
                    // Set only after executeWithTimeout returns normally; if it throws, the bounds
                    // stay null and the event is not discarded.
                    webViewBounds = ViewUtils.getScreenBounds(view);
                } catch (Exception e) {
                    LOG.log('e', "error trying to track web view for flutter", e);
                }
                // The walk stops at the first WebView whether or not tracking succeeded, so later
                // WebViews are never examined.
                return TreeTraversal.Decision.Stop;
            }
            return TreeTraversal.Decision.Continue;
        }
    }
}
