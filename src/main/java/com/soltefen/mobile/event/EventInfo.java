/*
 * Holds the state of one captured event, such as a gesture, a screen or activity change, a custom
 * event, a raw capture, a debug entry or a crash, in public mutable fields that also have getters
 * and setters. Most constructors chain down to the (eventName, activityName) constructor, which
 * logs, and then set the capture mode in eventType or the gesture kind in actionType, plus the
 * views involved. setViewInfo and setGesture both write screenPoint, so the later call wins. The
 * attribute and attachment collections are created on first add, and the mark methods only ever
 * set their flags to true.
 */
package com.soltefen.mobile.event;

import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;

import com.soltefen.mobile.gesture.Gesture;
import com.soltefen.mobile.gesture.GestureInfo;
import com.soltefen.mobile.httpcapture.Layout2;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.masking.Mask;
import com.soltefen.mobile.metadata.Metadata;
import com.soltefen.mobile.model.CaptureMode;
import com.soltefen.mobile.model.GestureType;
import com.soltefen.mobile.pointer.PointerState;
import com.soltefen.mobile.session.RecordingSession;
import com.soltefen.mobile.session.SensitiveFieldSource;
import com.soltefen.mobile.session.TraceInfo;
import com.soltefen.mobile.touch.TouchData;
import com.soltefen.mobile.utils.CollectionUtils;
import com.soltefen.mobile.utils.Inject;
import com.soltefen.mobile.utils.JsonUtils;
import com.soltefen.mobile.viewinfo.ViewInfo;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class EventInfo {

    /**
     * Distinct bits 1, 2 and 4, so flags can be combined with | and tested with &; FLAG_MID_HIGH
     * is 2 | 4 = 6.
     */
    public static final int FLAG_LOW = 1<<0;
    public static final int FLAG_MID = 1<<1;
    public static final int FLAG_HIGH = 1<<2;
    public static final int FLAG_MID_HIGH = FLAG_MID | FLAG_HIGH;

    public static final Logger LOG = LogFactory.getLogger(EventInfo.class);
    /**
     * Sentinel for a point with no real value, both coordinates -1; it is one shared static
     * instance.
     */
    public static Point UNSET_POINT = new Point(-1, -1);

    /**
     * Stays null unless setActionType or a constructor that takes or fixes a GestureType sets it.
     */
    public GestureType actionType;
    public String activityName;
    public String eventName;
    public int count;
    public Class<?> activityClass;
    public View firstView;
    public View rootView;
    public View view;
    public Thread crashThread;
    public Map<Thread, StackTraceElement[]> threadStackTraces;
    /**
     * Three String fields are declared here; in this class path and actionLabel change only
     * through their setters, and screenName through the screen constructor or setScreenName.
     */
    public String path , actionLabel , screenName;
    /**
     * Boxed Long, so null means no timestamp was set, whereas startTime starts at 0.
     */
    public Long timestamp;
    public List<Step> steps;
    /**
     * -1 means no category; in this class only the int-category constructor and setCategory change
     * it.
     */
    public int category = -1;
    public int sequence;
    public String label;
    public boolean completed;
    public boolean dispatched;
    public String tag;
    public String viewName;
    public JSONObject jsonPayload;
    public String targetName;
    public View targetView;
    /**
     * -1 until setCode is called.
     */
    public int code = -1;

    /**
     * pageTitle, errorMessage, batch and pageIndex are filled only by the debug constructor in
     * this class.
     */
    public String pageTitle;
    public String errorMessage;
    public Collection<Map<String, Object>> batch;

    public long startTime;
    public int orientation;
    /**
     * Written by setViewInfo, which also copies its point into screenPoint.
     */
    public PointerState viewInfo;
    public GestureInfo gestureInfo;

    /**
     * Duration of the event, -1 when not set.
     */
    public long duration = -1L;
    public ViewInfo dataCapture;

    public PointerState parentInfo;

    /**
     * Point on screen taken from the pointer state or the gesture.
     */
    public Point screenPoint;

    public Point startPoint;
    public TraceInfo trace;
    public TouchData touchData;
    public Point location;
    public Gesture gesture;
    public String payload;
    /**
     * Set only by recordCrash, together with error, crashThread, threadStackTraces and fatal.
     */
    public long crashTimestamp;
    public Map<String, Object> extraData;
    /**
     * Defaults to a user event; the CaptureMode constructors, the debug constructor, setEventType
     * and recordCrash replace it.
     */
    public CaptureMode eventType = CaptureMode.userEvent;
    public Throwable error;
    public boolean fatal;
    /**
     * Created lazily as a HashSet by addAttachments, so equal attachments are kept once and
     * insertion order is not kept.
     */
    public Collection<Attachment> attachments;
    public Map<String, Mask> masks;
    /**
     * Created lazily as a HashMap by putAttribute or addAttributes, and null until the first
     * accepted add.
     */
    public Map<String, Object> attributes;
    /**
     * skipped and finalized have setters; finished, completed, dispatched and hidden are only set
     * to true by the mark methods.
     */
    public boolean skipped = false;
    public boolean finalized = false;
    public boolean finished = false;
    public RecordingSession recording;
    /**
     * Weak reference, so the view can be collected while this event is still held, after which
     * get() returns null.
     */
    public WeakReference<View> viewRef;
    public Layout2 layout;
    public SensitiveFieldSource state;
    public Collection<ClickableView> children;
    public Mask mask;
    public UUID uuid;
    public Map<String, Object>properties;
    public Scope2 scope;
    public EncodedImage encodedImage;
    public Metadata metadata;
    public int pageIndex;
    public boolean hidden;

    public int getCode() {
        return code;
    }

    public GestureType getActionType() {
        return actionType;
    }

    public Class<?> getActivityClass() {
        return activityClass;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getScreenName() {
        return screenName;
    }

    public View getTargetView() {
        return targetView;
    }

    /**
     * Null until setStartPoint is called; nothing here defaults it to UNSET_POINT.
     */
    public Point getStartPoint() {
        return startPoint;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public Map<String, Mask> getMasks() {
        return masks;
    }

    public String getPath() {
        return path;
    }

    public String getActionLabel() {
        return actionLabel;
    }

    public List<Step> getSteps() {
        return steps;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public TraceInfo getTrace() {
        return trace;
    }

    public PointerState getParentInfo() {
        return parentInfo;
    }

    public PointerState getViewInfo() {
        return viewInfo;
    }

    public View getView() {
        return view;
    }

    public int getCategory() {
        return category;
    }

    public WeakReference<View> getViewRef() {
        return viewRef;
    }

    public View getRootView() {
        return rootView;
    }
    public String getTargetName() {
        return targetName;
    }

    public Point getLocation() {
        return location;
    }

    public String getLabel() {
        return label;
    }

    public Collection<Map<String, Object>> getBatch() {
        return batch;
    }

    public Layout2 getLayout() {
        return layout;
    }

    public View getFirstView() {
        return firstView;
    }

    /**
     * Stack traces of the threads captured with the crash.
     */
    public Map<Thread, StackTraceElement[]> getThreadStackTraces() {
        return threadStackTraces;
    }

    public int getOrientation() {
        return orientation;
    }

    public String getViewName() {
        return viewName;
    }

    public long getStartTime() {
        return startTime;
    }

    public SensitiveFieldSource getState() {
        return state;
    }

    public String getEventName() {
        return eventName;
    }

    public int getSequence() {
        return sequence;
    }

    public Point getScreenPoint() {
        return screenPoint;
    }

    public Scope2 getScope() {
        return scope;
    }

    public Gesture getGesture() {
        return gesture;
    }

    public GestureInfo getGestureInfo() {
        return gestureInfo;
    }

    public EncodedImage getEncodedImage() {
        return encodedImage;
    }

    public Collection<ClickableView> getChildren() {
        return children;
    }

    /**
     * Null until addAttachments receives a non-empty collection.
     */
    public Collection<Attachment> getAttachments() {
        return attachments;
    }

    public Throwable getError() {
        return error;
    }

    public long getDuration() {
        return duration;
    }

    public ViewInfo getDataCapture() {
        return dataCapture;
    }

    public Mask getMask() {
        return mask;
    }

    public TouchData getTouchData() {
        return touchData;
    }

    public UUID getUuid() {
        return uuid;
    }

    public long getCrashTimestamp() {
        return crashTimestamp;
    }

    public Thread getCrashThread() {
        return crashThread;
    }

    public String getTag() {
        return tag;
    }

    public Map<String, Object> getExtraData() {
        return extraData;
    }

    public int getCount() {
        return count;
    }

    /**
     * Returns the map itself, not a copy, so changes made by the caller alter this event's
     * attributes.
     */
    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public JSONObject getJsonPayload() {
        return jsonPayload;
    }

    /**
     * May return null; unboxing the result to long then throws NullPointerException.
     */
    public Long getTimestamp() {
        return timestamp;
    }

    public String getPayload() {
        return payload;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public CaptureMode getEventType() {
        return eventType;
    }

    public RecordingSession getRecording() {
        return recording;
    }

    public boolean isDispatched() {
        return dispatched;
    }

    public boolean isFatal() {
        return fatal;
    }

    public boolean isFinalized() {
        return finalized;
    }

    public boolean isSkipped() {
        return skipped;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isHidden() {
        return hidden;
    }

    @Inject
    public EventInfo() {
        LOG.log('i', "create empty EventInfo, for unit test only!!!!");
    }

    /**
     * Most other constructors reach this one, so each construction through them logs once here;
     * eventType stays userEvent.
     */
    public EventInfo(String eventName, String activityName) {
        this.eventName = eventName;
        this.activityName = activityName;
        LOG.log('i', "create EventInfo");
    }

    /**
     * Only the capture mode is chosen; actionType stays null.
     */
    public EventInfo(String eventName, CaptureMode type, String activityName) {
        this(eventName, activityName);
        this.eventType = type;
    }

    /**
     * eventType keeps its userEvent default.
     */
    public EventInfo(String eventName, GestureType actionType, String activityName) {
        this(eventName, activityName);
        this.actionType = actionType;
    }


    /**
     * view and firstView refer to the same View after construction.
     */
    public EventInfo(String eventName, GestureType actionType, String activityName, View view) {
        this(eventName, actionType, activityName);
        firstView = view;
        this.view = firstView;
    }

    /**
     * Fixes actionType to Tilt whatever the category, e.g. new EventInfo("e", 3, "Main") gives
     * category 3 and actionType Tilt.
     */
    public EventInfo(String eventName, int category, String activityName) {
        this(eventName, GestureType.Tilt, activityName);
        this.category = category;
    }

    /**
     * Chains through the userEvent constructor, which leaves actionType null, then sets it to
     * Activity; screenName is also copied into viewName, and firstView into view.
     */
    public EventInfo(String eventName, View firstView, View targetView, String activityName, String screenName, int orientation) {
        this(eventName, CaptureMode.userEvent, activityName);
        this.screenName = screenName;
        viewName = screenName;
        this.firstView = firstView;
        view = firstView;
        this.targetView = targetView;
        actionType = GestureType.Activity;
        this.orientation = orientation;
    }

    /**
     * Sets actionType to Alert and points view at firstView.
     */
    public EventInfo(String eventName, View firstView, String activityName) {
        this(eventName, GestureType.Alert, activityName);
        this.firstView = firstView;
        view = firstView;
    }

    // Debug event; does not chain to the other constructors, so no activity name is set.
    public EventInfo(String eventName, int pageIndex, String pageTitle, long duration, String errorMessage, Collection<Map<String, Object>> batch) {
        this.eventName = eventName;
        // duration comes from the argument instead of the -1 default; category and code stay -1.
        this.duration = duration;
        this.pageIndex = pageIndex;
        this.pageTitle = pageTitle;
        this.errorMessage = errorMessage;
        this.batch = batch;
        eventType = CaptureMode.debug;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }


    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setStartPoint(Point startPoint) {
        this.startPoint = startPoint;
    }

    public void setLocation(Point location) {
        this.location = location;
    }

    public void setActionLabel(String actionLabel) {
        this.actionLabel = actionLabel;
    }


    /**
     * appTillTime is stored as duration; orientation stays 0 unless set later.
     */
    public EventInfo(String eventName, Class<?> clazz, String activityName, View decorView, long appTillTime) {
        this(eventName, GestureType.Activity, activityName);
        duration = appTillTime;
        activityClass = clazz;
        firstView = decorView;
        view = firstView;
    }

    /**
     * Same as the previous constructor, but also stores requestedOrientation in orientation.
     */
    public EventInfo(String eventName, Class<?> clazz, String activityName, View decorView, int requestedOrientation, long appTillTime) {
        this(eventName, GestureType.Activity, activityName);
        duration = appTillTime;
        activityClass = clazz;
        firstView = decorView;
        view = firstView;
        orientation = requestedOrientation;
    }

    /**
     * No duration argument, so duration stays -1.
     */
    public EventInfo(String eventName, Class<?> clazz, String activityName, View firstView) {
        this(eventName, GestureType.Activity, activityName);
        activityClass = clazz;
        this.firstView = firstView;
        view = firstView;
    }

    /**
     * The name argument becomes activityName and actionType is PageUnload; firstMask is stored in
     * mask apart from the map and is not checked against it.
     */
    public EventInfo(String eventName, Class<?> clazz, String name, Mask firstMask, Map<String, Mask> masks) {
        this(eventName, GestureType.PageUnload, name);
        activityClass = clazz;
        mask = firstMask;
        this.masks = masks;
    }
    /**
     * Like the CaptureMode constructor, plus a view name.
     */
    public EventInfo(String eventName, CaptureMode type, String viewName, String activityName) {
        this(eventName, type, activityName);
        this.viewName = viewName;
    }

    /**
     * Always marks the event as custom; extraData is kept by reference and dropped by
     * clearReferences.
     */
    public EventInfo(String eventName, String tag, int count, Map<String, Object> extraData, String activityName) {
        this(eventName, CaptureMode.custom, activityName);
        this.tag = tag;
        this.count = count;
        this.extraData = extraData;
    }

    /**
     * Raw-capture mode holding the given Layout2.
     */
    public EventInfo(String eventName, Layout2 layout, String activityName) {
        this(eventName, CaptureMode.rawCapture, activityName);
        this.layout = layout;
    }

    /**
     * Events built here are user events with actionType Tap whatever the gestureInfo holds.
     */
    public EventInfo(String eventName, GestureInfo gestureInfo, String activityName) {
        this(eventName, CaptureMode.userEvent, activityName);
        this.gestureInfo = gestureInfo;
        this.actionType = GestureType.Tap;
    }

    /**
     * setViewInfo calls info.getPoint(), so a null info throws NullPointerException; otherwise
     * screenPoint ends up as that point.
     */
    public EventInfo(String eventName, PointerState info, GestureType actionType, View first, String activityName) {
        this(eventName, actionType, activityName);
        setViewInfo(info);
        firstView = first;
        view = firstView;
    }

    /**
     * Runs the previous constructor first, so the same non-null rule for info applies before
     * parentInfo is set.
     */
    public EventInfo(String eventName, PointerState info, PointerState parent, GestureType actionType, View first, String activityName) {
        this(eventName, info, actionType, first, activityName);
        parentInfo = parent;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public void setFirstView(View firstView) {
        this.firstView = firstView;
    }

    public void setDataCapture(ViewInfo dataCapture) {
        this.dataCapture = dataCapture;
    }

    public void setViewInfo(PointerState viewInfo) {
        // The point is read before either field is assigned, so a null argument throws
        // NullPointerException and leaves both fields unchanged.
        this.screenPoint = viewInfo.getPoint();
        this.viewInfo = viewInfo;
    }

    public void setGesture(Gesture gesture) {
        // gesture is assigned before getPoint is called, so a null gesture sets this field to null
        // and then throws NullPointerException, leaving screenPoint as it was.
        this.gesture = gesture;
        this.screenPoint = gesture.getPoint();
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setActionType(GestureType actionType) {
        this.actionType = actionType;
    }

    public void setChildren(Collection<ClickableView> clickables) {
        this.children = clickables;
    }

    public void setEventType(CaptureMode type) {
        this.eventType = type;
    }

    public void setProperties(Map<String, Object> properties) {
        this.properties = properties;
    }

    public void setEncodedImage(EncodedImage encodedImage) {
        this.encodedImage = encodedImage;
    }

    public void setSkipped(boolean skipped) {
        this.skipped = skipped;
    }

    public void setTrace(TraceInfo trace) {
        this.trace = trace;
    }

    public void setScope(Scope2 scope) {
        this.scope = scope;
    }

    public void setParentInfo(PointerState parentInfo) {
        this.parentInfo = parentInfo;
    }

    public void setRecording(RecordingSession recording) {
        this.recording = recording;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setState(SensitiveFieldSource state) {
        this.state = state;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    public void setMask(Mask mask) {
        this.mask = mask;
    }

    public void setTouchData(TouchData touchData) {
        this.touchData = touchData;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void putAttribute(String key, Object value) {
        // Ignores a null or empty key and a null value; a repeated key replaces the old value,
        // e.g. putAttribute("a", 1) then putAttribute("a", 2) leaves a=2.
        if (!TextUtils.isEmpty(key) && value != null) {
            if (attributes == null) {
                attributes = new HashMap<>();
            }
            attributes.put(key, value);
        }
    }

    public void recordCrash(Throwable error, Thread throwingThread, Map<Thread, StackTraceElement[]> threadTraces, long crashTime, boolean fatalError) {
        // Turns the event into a crash report whatever mode it had; a later setEventType would
        // replace crashReport again.
        this.eventType = CaptureMode.crashReport;
        this.error = error;
        this.crashThread = throwingThread;
        this.threadStackTraces = threadTraces;
        this.crashTimestamp = crashTime;
        this.fatal = fatalError;
    }

    public void setViewRef(WeakReference<View> viewRef) {
        this.viewRef = viewRef;
    }

    public void addAttachments(Collection<Attachment> attachments) {
        // Returns early when CollectionUtils.isEmpty reports no items, so the set is only created
        // for a non-empty add; items equal to ones already held are not added twice.
        if (CollectionUtils.isEmpty(attachments)) return;
        if (this.attachments == null) {
            this.attachments = new HashSet<>();
        }
        this.attachments.addAll(attachments);
    }

    public void setSteps(List<Step> steps) {
        this.steps = steps;
    }

    public void addAttributes(Map<String, Object> attributes) {
        // Null or empty input is ignored; unlike putAttribute, entries with empty keys or null
        // values are copied as they are, and existing keys are overwritten.
        if (attributes == null || attributes.isEmpty()) return;
        if (this.attributes == null) {
            this.attributes = new HashMap<>();
        }
        this.attributes.putAll(attributes);
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public void setJsonPayload(JSONObject jsonPayload) {
        // Stores the result of JsonUtils.copy rather than the passed object itself.
        this.jsonPayload = JsonUtils.copy(jsonPayload);
    }

    public void setFinalized(boolean finalized) {
        this.finalized = finalized;
    }

    // Drops the references to views, extra data and the crash thread.
    public static void clearReferences(EventInfo event) {
        // view, rootView, viewRef, error and threadStackTraces are left as they are; a null event
        // throws NullPointerException.
        event.targetView = null;
        event.firstView = null;
        event.extraData = null;
        event.crashThread = null;
    }

    public String describe() {
        // The action part uses the String form of actionType, and a null activityName or
        // actionType prints as "null".
        return String.format("Event at activity %s. Action %s", activityName, actionType);
    }

    public void markFinished() {
        finished = true;
    }

    public void markDispatched() {
        dispatched = true;
    }

    public void markCompleted() {
        completed = true;
    }

    public void markHidden() {
        hidden = true;
    }

}
