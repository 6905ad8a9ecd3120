/*
 * Turns a Crash trigger's Throwable into a CrashEvent and stores it on the event. The CrashEvent
 * carries the exception class, message, stack text, crashed thread name and a snapshot of each
 * thread in the supplied stack-trace map. It also gets five properties that the constructor reads
 * once from manifest metadata and the identifier source. Other triggers pass through unchanged,
 * and a Crash with no Throwable is discarded.
 */
package com.soltefen.mobile.processing;

import android.content.Context;

import com.soltefen.mobile.core.ServiceLocator;
import com.soltefen.mobile.data.CrashEvent;
import com.soltefen.mobile.data.IdentifierSource;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.TriggerTypes.TriggerType;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.utils.ManifestUtils;
import com.soltefen.mobile.utils.StackTraceUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class CrashHandler extends BaseProcessor {

    public static final Logger LOG = LogFactory.getLogger(CrashHandler.class);

    /**
     * Fixed when the handler is built, so later changes to the manifest values only show up in a
     * new instance.
     */
    public final String uuid, taskVersion, versionName, enableR8, enableR8FullMode;

    @Override
    public Result adapt(EventInfo input, TriggerType triggerType) {
        if(TriggerType.Crash != triggerType) {
            return Result.Processed;
        }
        Throwable t = input.getError();
        // Discard rather than an empty CrashEvent, so later steps never see a crash without an
        // error.
        if(t == null) {
            LOG.log('e', "Throwable object is null, aborting...");
            return Result.Discard;
        }
        LOG.log('d', "Processing application crash for throwable object", t, new Object[0]);
        // getCanonicalName returns null for anonymous and local classes, so exception can be null
        // here.
        String exception = t.getClass().getCanonicalName();
        String message = t.getMessage();
        String stacktrace = StackTraceUtils.fromThrowable(t);
        // getCrashThread is dereferenced without a check, so a Crash input must carry its thread.
        String crashedThreadName = input.getCrashThread().getName();
        Collection<ThreadSnapshot> threadSnapshots = collectThreads(input.getThreadStackTraces());
        CrashEvent crashEvent = new CrashEvent(exception, message, stacktrace, crashedThreadName, threadSnapshots, input.getCrashTimestamp(), input.getCode(), input.isFatal());
        addMetadata(crashEvent);
        input.setCrashEvent(crashEvent);
        LOG.log('d', "handle crashEvent=%s", crashEvent);
        return Result.Processed;
    }

    /**
     * A null map gives an empty list. Otherwise there is one snapshot per entry, in the map's
     * iteration order, with the state as the enum name, e.g. RUNNABLE or BLOCKED.
     */
    public final Collection<ThreadSnapshot> collectThreads(Map<Thread, StackTraceElement[]> threadStackTraces) {
        ArrayList<ThreadSnapshot> threads = new ArrayList<>();
        if(threadStackTraces != null) {
            for(Map.Entry<Thread, StackTraceElement[]> entry : threadStackTraces.entrySet()) {
                Thread thread = entry.getKey();
                String stacktrace = StackTraceUtils.fromElements(entry.getValue());
                threads.add(new ThreadSnapshot(thread.getName(), thread.getState().name(), stacktrace));
            }
        }
        return threads;
    }

    /**
     * All five properties are added unconditionally, passing on whatever the constructor read,
     * including any null from getMetaData.
     */
    public final void addMetadata(CrashEvent crashEvent) {
        crashEvent.addProperty("uuid", uuid);
        crashEvent.addProperty("glassboxTaskVersion", taskVersion);
        crashEvent.addProperty("versionName", versionName);
        crashEvent.addProperty("enableR8", enableR8);
        crashEvent.addProperty("enableR8FullMode", enableR8FullMode);
    }

    public CrashHandler(ServiceLocator serviceLocator) {
        Context context = (Context) serviceLocator.get(6);
        versionName = ((IdentifierSource) serviceLocator.get(13)).getVersionName();
        uuid = ManifestUtils.getMetaData(context, "GLASSBOX_UUID");
        taskVersion = ManifestUtils.getMetaData(context, "GLASSBOX_TASK_VERSION");
        enableR8 = ManifestUtils.getMetaData(context, "GLASSBOX_EnableR8");
        enableR8FullMode = ManifestUtils.getMetaData(context, "GLASSBOX_EnableR8FullMode");
    }

    /**
     * Plain holder for one thread. Note the constructor takes name, state, stack trace in that
     * order, which collectThreads follows.
     */
    public static class ThreadSnapshot {

        public String threadName;
        public String stackTrace;
        public String threadState;

        public ThreadSnapshot(String threadName, String threadState, String stackTrace) {
            this.threadName = threadName;
            this.threadState = threadState;
            this.stackTrace = stackTrace;
        }

        public String getThreadName() {
            return threadName;
        }

        public String getStackTrace() {
            return stackTrace;
        }

        public String getThreadState() {
            return threadState;
        }
    }
}
