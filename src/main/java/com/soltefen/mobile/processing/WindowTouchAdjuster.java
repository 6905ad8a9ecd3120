/*
 * Moves touch coordinates from a secondary window into the root view's frame, then reports the
 * root view's size to the render-size updater. For floating windows and dialogs, each point is
 * shifted by the offset between the window's screen origin and the root's. For popups, the
 * window's origin is added to the touch point and stored as the event location. Debug events are
 * skipped. The size update runs for all other trigger types, whether or not any coordinates were
 * adjusted.
 */
package com.soltefen.mobile.processing;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.TriggerTypes;
import com.soltefen.mobile.gestures.GestureType;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.render.IdentifierSource;
import com.soltefen.mobile.services.AgentConfig;
import com.soltefen.mobile.services.ServiceLocator;
import com.soltefen.mobile.services.WindowState;
import com.soltefen.mobile.touch.PointerState;
import com.soltefen.mobile.viewinfo.ViewUtils;

public class WindowTouchAdjuster extends BaseProcessor {
    public static final Logger LOG = LogFactory.getLogger(WindowTouchAdjuster.class);
    public final AgentConfig viewTracker;
    public final IdentifierSource renderSizeUpdater;

    public WindowTouchAdjuster(ServiceLocator services) {
        super(services);
        viewTracker = (AgentConfig) serviceLocator.get(2);
        renderSizeUpdater = (IdentifierSource) serviceLocator.get(13);
    }

    @Override
    public Result adapt(EventInfo mask, TriggerTypes.TriggerType triggerType) {

        if (TriggerTypes.TriggerType.Debug == triggerType) {
            return Result.Processed;
        }

        View root = viewTracker.getRootView();
        WindowState.Type state = viewTracker.getWindowType();
        if (TriggerTypes.TriggerType.Touch == triggerType) {
            switch (state) {
                case FloatingWindow:
                case Dialog:
                    adjustTouchForWindow(mask, root);
                    break;
                case Popup:
                    adjustTouchForPopup(mask);
                default:
            }
        }
        // Runs for non-touch events as well, so the render size follows the root view on every
        // processed event.
        updateRenderSize(root);

        return Result.Processed;
    }

    public final void updateRenderSize(View root) {
        // A null root is logged and skipped; the event is still returned as Processed.
        if (root == null) {
            LOG.log('e', "Cant update render size root view is null");
            return;
        }
        renderSizeUpdater.updateSize(root.getWidth(), root.getHeight());
    }

    /**
     * Changes p in place. With rootBounds origin (0, 0) and windowBounds origin (100, 200), a
     * point (50, 60) becomes (150, 260).
     */
    public final void adjustPoint(Point p, Rect rootBounds, Rect windowBounds) {
        int x = p.x + (windowBounds.left - rootBounds.left);
        int y = p.y + (windowBounds.top - rootBounds.top);
        LOG.log('d', "Adjusting touch location from (%d, %d) to (%d, %d)", p.x, p.y, x, y);

        p.x = x;
        p.y = y;
    }

    /**
     * layout1 is the tracked root and sets the frame the points are mapped into; the event's first
     * view supplies the window origin. Nothing changes when that first view is null.
     */
    public final void adjustTouchForWindow(EventInfo mask, View layout1) {
        View rootView = mask.getFirstView();
        if (rootView != null) {
            Rect r1 = ViewUtils.getScreenBounds(layout1);
            Rect r2 = ViewUtils.getScreenBounds(rootView);
            adjustPoint(mask.getScreenPoint(), r1, r2); // get initial touch

            // For multi-touch, every parent-info point is shifted, and every view-info point
            // except index 0. parentInfo must hold at least as many points as viewInfo.
            if (GestureType.isMultiTouch(mask.getActionType())) {
                PointerState origin = mask.getViewInfo();
                PointerState ref = mask.getParentInfo();
                for (int index = 0; index < origin.size(); ++index) {
                    Point point = origin.getPoint(index);
                    Point point2 = ref.getPoint(index);
                    if (index > 0) {
                        adjustPoint(point, r1, r2);
                    }
                    adjustPoint(point2, r1, r2);
                }
            }
        }
    }

    public final void adjustTouchForPopup(EventInfo mask) {
        View rootView = mask.getFirstView();
        if (rootView == null) {
            LOG.log('w', "Root view for " +
                    "popup window is null!");
            return;
        }
        // Example: a popup origin of (40, 300) moves a touch at (10, 20) to (50, 320), and the
        // event location becomes (40, 300).
        Rect windowBounds = ViewUtils.getScreenBounds(rootView);
        Point offset = new Point(windowBounds.left, windowBounds.top);
        mask.setLocation(offset);
        // The point returned here is changed in place rather than replaced.
        Point touch = mask.getScreenPoint();
        touch.x = offset.x + touch.x;
        touch.y = offset.y + touch.y;
    }
}
