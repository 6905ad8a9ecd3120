/*
 * Attaches identifier metadata to every non-Debug event. Any touch data is first handed to the
 * identifier source, before the metadata is read. It always returns Processed.
 */
package com.soltefen.mobile.processing;

import com.soltefen.mobile.core.ServiceLocator;
import com.soltefen.mobile.data.IdentifierSource;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.TriggerTypes.TriggerType;

public class MetadataHandler extends BaseProcessor {

    public MetadataHandler(ServiceLocator serviceLocator) {
        super(serviceLocator);
    }

    @Override
    public Result adapt(EventInfo eventInfo, TriggerType triggerType) {
        if(triggerType != TriggerType.Debug) {
            // Looks up key 13 through the inherited context and casts it to IdentifierSource.
            IdentifierSource identifierSource = (IdentifierSource) context.get(13);
            if (eventInfo.getTouchData() != null) {
                identifierSource.addTouchData(eventInfo.getTouchData());
            }
            eventInfo.setMetadata(identifierSource.getMetadata());
        }
        return Result.Processed;
    }
}
