/*
 * Records page and view attributes from user and lifecycle events into the attribute store under
 * one or more capture modes. On Custom, Crash and PayLoad triggers it reads the stored attributes
 * for the matching mode back out and attaches them to the event as a RecordingSession. It returns
 * Processed for every trigger.
 */
package com.soltefen.mobile.processing;

import android.text.TextUtils;

import com.soltefen.mobile.capture.CaptureMode;
import com.soltefen.mobile.data.RecordingSession;
import com.soltefen.mobile.event.EventAttributeStore;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.TriggerTypes.TriggerType;
import com.soltefen.mobile.viewinfo.ViewInfo;

import java.util.HashMap;
import java.util.Map;

public class EventAttributeHandler extends BaseProcessor {

    public final EventAttributeStore eventSink;

    public EventAttributeHandler(EventAttributeStore sink) {
        eventSink = sink;
    }

    @Override
    public Result adapt(EventInfo input, TriggerType triggerType) {
        switch(triggerType) {
            // Fills the recording only when none is set yet. Null attributes from the store leave
            // it unset.
            case Custom:
                if(input.getRecording() == null) {
                    Map<String, Object> myAttributes = eventSink.getAttributes(CaptureMode.custom, input.getDuration());
                    if(myAttributes != null) {
                        input.setRecording(new RecordingSession(myAttributes));
                    }
                }
                break;
            // Touch, Key and View feed crashReport and rawCapture but not custom. buildAttributes
            // is called once per mode, so each mode gets its own map.
            case Touch:
            case Key:
            case View:
                eventSink.addAttributes(CaptureMode.crashReport, buildAttributes(input), input.getDuration());
                eventSink.addAttributes(CaptureMode.rawCapture, buildAttributes(input), input.getDuration());
                break;
            // These lifecycle-style triggers feed all three modes.
            case AppBackground:
            case Tilt:
            case Activity:
            case Fragment:
            case Dialog:
                eventSink.addAttributes(CaptureMode.custom, buildAttributes(input), input.getDuration());
                eventSink.addAttributes(CaptureMode.crashReport, buildAttributes(input), input.getDuration());
                eventSink.addAttributes(CaptureMode.rawCapture, buildAttributes(input), input.getDuration());
                break;
            // Unlike Custom, this replaces any recording already on the event whenever the store
            // returns attributes.
            case Crash:
                Map<String, Object> crashAttributes = eventSink.getAttributes(CaptureMode.crashReport, input.getDuration());
                if(crashAttributes != null) {
                    RecordingSession crashRecording = new RecordingSession(crashAttributes);
                    input.setRecording(crashRecording);
                }
                break;
            // Payload events take their recording from rawCapture attributes.
            case PayLoad:
                Map<String, Object> thirdPartyPayLoad = eventSink.getAttributes(CaptureMode.rawCapture, input.getDuration());
                if(thirdPartyPayLoad != null) {
                    RecordingSession thirdPartyRecording = new RecordingSession(thirdPartyPayLoad);
                    input.setRecording(thirdPartyRecording);
                }
                break;
            default:
                break;
        }
        return Result.Processed;
    }

    /**
     * Always puts action and applicationPage. The page is the view name, falling back to the
     * activity name when that is empty: view name "" with activity "MainActivity" gives
     * "MainActivity". getActionType must be non-null because toString is called on it.
     */
    public final Map<String, Object> buildAttributes(EventInfo input) {
        HashMap<String, Object> myAttributes = new HashMap<>();
        myAttributes.put("action", input.getActionType().toString());
        myAttributes.put("applicationPage", TextUtils.isEmpty(input.getViewName()) ? input.getActivityName() : input.getViewName());
        ViewInfo viewInfo = input.getDataCapture();
        // The optional keys are added only when their value is non-empty, so a missing view or
        // empty IDs leave them out rather than storing blanks.
        if(viewInfo != null) {
            String viewId = viewInfo.getId();
            if(!TextUtils.isEmpty(viewId)) {
                myAttributes.put("componentId", viewId);
            }
            String packageName = viewInfo.getPackageName();
            if(!TextUtils.isEmpty(packageName)) {
                myAttributes.put("visualName", packageName);
            }
            String viewIdName = viewInfo.getViewIdName();
            if(!TextUtils.isEmpty(viewIdName)) {
                myAttributes.put("selector", viewIdName);
            }
        }
        return myAttributes;
    }
}
