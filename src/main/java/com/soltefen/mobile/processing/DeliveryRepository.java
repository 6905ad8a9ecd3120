/*
 * Attaches a ViewDescription to each event. The description comes first from the inherited
 * findViewDescription lookup and, for Touch triggers only, falls back to a generic "View"
 * description built from the pointer position, size and any captured value. Events still left
 * without a description are discarded.
 */
package com.soltefen.mobile.processing;

import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.TriggerTypes;
import com.soltefen.mobile.input.PointerState;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.model.ViewDescription;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Builds ViewDescription instance and adds it to
 * the EventInfo.
 */

public class DeliveryRepository extends ErrorDialogDismissAction {

    public static Logger LOG = LogFactory.getLogger(DeliveryRepository.class);

    public DeliveryRepository() {
        super(new AtomicBoolean());
    }

    @Override
    public BaseProcessor.Result adapt(EventInfo eventInfo, TriggerTypes.TriggerType triggerType) {
        ViewDescription description = findViewDescription(triggerType, eventInfo);
        if (description == null && TriggerTypes.TriggerType.Touch == triggerType) {
            // fall back to a generic "View" description built from the touch itself
            PointerState pointerState = eventInfo.getPointerState();
            // A missing data capture gives a null value rather than an exception.
            String value = eventInfo.getDataCapture() != null ? eventInfo.getDataCapture().getValue() : null;
            description = ViewDescription.builder(eventInfo.getActionType(), eventInfo.getView())
                    .setPosition(pointerState.getPosition())
                    .setValue(value)
                    .setSize(pointerState.getSize())
                    .setType("View")
                    .build();
        }
        // Reached for non-Touch triggers with no lookup result; Discard tells the caller to drop
        // the event.
        if (description == null) {
            LOG.log('w', "Could not build a ViewDescription for " + eventInfo.getDataCapture());
            return BaseProcessor.Result.Discard;
        }
        // Logged at info level but only when debug logging is enabled.
        if (LOG.isDebugEnabled()) {
            LOG.log('i', "user Event %s", description);
        }
        eventInfo.setViewDescription(description);
        return Result.Processed;
    }
}
