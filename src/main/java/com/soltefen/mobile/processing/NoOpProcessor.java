/*
 * Accepts any event and trigger and returns Processed without reading or changing the event.
 */
package com.soltefen.mobile.processing;

import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.TriggerTypes;

public class NoOpProcessor extends BaseProcessor {
    @Override
    public Result adapt(EventInfo input, TriggerTypes.TriggerType triggerType) {
        return Result.Processed;
    }
}
