/*
 * Attaches a Flutter view tree to an event when a Flutter engine whose surface is a SurfaceView is
 * registered. If the event carries properties, the tree is built from them on the calling thread,
 * and the event is discarded when no tree results. Otherwise the tree is captured through the UI
 * executor with a 1000 ms limit. A capture error, a timeout or an interruption marks the event
 * with orientation 5 and a diagnostic attribute, and the event is still returned as Processed.
 * Crash and Debug events pass through untouched.
 */
package com.soltefen.mobile.processing;

import android.view.SurfaceView;
import android.view.View;

import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.TriggerTypes;
import com.soltefen.mobile.external.plugins.ExternalFlutterEngine;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.scheduling.UiExecutor;
import com.soltefen.mobile.scheduling.UiThreadExecutor;
import com.soltefen.mobile.services.ServiceLocator;
import com.soltefen.mobile.utils.CompletionCallback;

public class FlutterTreeProcessor extends BaseProcessor {
    public static final Logger LOG = LogFactory.getLogger(FlutterTreeProcessor.class);
    public final FlutterViewTreeMapper flutterTreeBuilder;
    public final UiExecutor uiExecutor;

    public FlutterTreeProcessor(ServiceLocator services) {
        super(services);
        flutterTreeBuilder = new FlutterViewTreeMapper(services);
        uiExecutor = (UiExecutor) serviceLocator.get(9);
    }

    @Override
    public Result adapt(final EventInfo event, TriggerTypes.TriggerType eventType) {
        if (eventType == TriggerTypes.TriggerType.Crash || eventType == TriggerTypes.TriggerType.Debug) {
            return Result.Processed;
        }
        final ExternalFlutterEngine flutterEngine = (ExternalFlutterEngine) serviceLocator.get(29);
        // instanceof is false for a null surface, so an engine with no SurfaceView leaves the
        // event unchanged.
        if (flutterEngine != null && flutterEngine.getFlutterSurfaceView() instanceof SurfaceView) {
            if (event.getProperties() != null && !event.getProperties().isEmpty()) {
                View tree = flutterTreeBuilder.buildViewTree(event.getProperties(), FlutterViewTreeMapper.defaultScale,
                        FlutterViewTreeMapper.defaultScale, FlutterViewTreeMapper.screenArea);
                // A null tree from the properties is the only case where this processor discards
                // the event.
                if (tree != null) {
                    event.setFirstView(tree);
                    event.setRootView(tree);
                } else {
                    return Result.Discard;
                }
            } else {
                try {
                    uiExecutor.executeWithTimeout(new UiExecutor.UiAction() {
                        @Override
                        public void onFinished() {
                            LOG.log('e', "timeout trying to get flutter tree");
                            event.setOrientation(5);
                            event.putAttribute("Flutter_FlutterProcessor_2", "timeout!!: ");
                        }

                        @Override
                        public void run2(final UiThreadExecutor.Completion completion) {
                            // The capture reports back through this callback; it sets both root
                            // and first view on success, or marks the event on failure.
                            flutterTreeBuilder.captureView(new CompletionCallback<View>() {
                                @Override
                                public void onComplete(View view, boolean status, Exception e) {
                                    if (status) {
                                        event.setRootView(view);
                                        event.setFirstView(view);
                                    } else {
                                        event.setOrientation(5);
                                        event.putAttribute("Flutter_FlutterProcessor_1", "error: " + e + " " + (e != null ? e.getMessage() : " "));
                                    }
                                    // Signals the executor that the asynchronous capture is
                                    // finished; it is guarded because the completion handle may be
                                    // null.
                                    if (completion != null) {
                                        completion.complete();
                                    }
                                }
                            }, event);
                        }
                    }, 1000L);
                } catch (InterruptedException e) {
                    LOG.log('e', "error trying to get flutter tree", e);
                    event.setOrientation(5);
                    event.putAttribute("Flutter_FlutterProcessor_3", "error: " + e.getMessage());
                    // Restores the interrupt flag that catching InterruptedException cleared, so
                    // code further up the thread can still see it.
                    Thread.currentThread().interrupt();
                }
            }
        }
        // Reached after any capture attempt, including a failed one, so failures are recorded on
        // the event rather than dropping it.
        return Result.Processed;
    }
}
