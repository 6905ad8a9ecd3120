/*
 * Enriches each processed event with a TraceInfo holding memory, CPU and battery readings, except
 * for events whose trigger is Debug. Memory is not read on the event path. A scheduled task
 * samples total memory, native heap free size and PSS into the shared memoryState reference, and
 * adapt only reads the latest snapshot. configure reads the monitorMetrics flags and then calls
 * scheduleProfiling, which cancels and re-creates both sampling tasks. Until the memory task first
 * runs, every trace carries -1 memory values.
 */
package com.soltefen.mobile.processing;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import com.soltefen.mobile.config.CaptureSettings;
import com.soltefen.mobile.config.Configurable;
import com.soltefen.mobile.config.Configuration2;
import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.TriggerTypes;
import com.soltefen.mobile.exceptions.SchedulingException;
import com.soltefen.mobile.gestures.GestureType;
import com.soltefen.mobile.lifecycle.CaptureFlag;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.masking.Mask;
import com.soltefen.mobile.model.TraceInfo;
import com.soltefen.mobile.profiling.CpuProfiler;
import com.soltefen.mobile.scheduling.TaskScheduler;
import com.soltefen.mobile.services.ServiceLocator;
import com.soltefen.mobile.utils.BatteryMonitor;
import com.soltefen.mobile.utils.LocaleUtils;

import java.util.Collection;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Attaches memory, cpu and battery metrics to processed events.
 */
public class DebugFlags extends BaseProcessor implements Configurable {

    public static final Logger LOG = LogFactory.getLogger(DebugFlags.class);
    public static final Locale LOCALE = LocaleUtils.getDefaultLocale();
    public static final int UNSET = 0;
    public static final String MEMORY_FORMAT = "[dalvikPss : %d; dalvikPrivateDirty : %d; dalvikSharedDirty : %d; nativePss : %d nativePrivateDirty : %d; nativeSharedDirty : %d; nativePrivateDirty : %d; nativeSharedDirty : %d ]";
    public static final String TAG = "x";

    public final TaskScheduler taskScheduler;
    public final CpuProfiler cpuProfiler;
    public final Context context;
    /**
     * Written by the scheduled memory task and read by adapt; swapping whole immutable MemoryState
     * objects means a reader never sees fields from two different samples.
     */
    public final AtomicReference<MemoryState> memoryState;
    public final CaptureSettings captureSettings;

    /**
     * These flags start TRUE, so before configure runs, adapt already attaches CPU and battery
     * data; configure overwrites them from the monitorMetrics section.
     */
    public Boolean cpuEnabled = Boolean.TRUE;
    public Boolean memoryEnabled = Boolean.TRUE;
    public Boolean batteryEnabled = Boolean.TRUE;
    public ActivityManager activityManager;
    public BatteryMonitor batteryMonitor;

    /**
     * Immutable snapshot built by the memory task: level is the device total memory, free is the
     * native heap free size and used is the process PSS in bytes; -1 in all three means no sample
     * has been taken yet.
     */
    public static class MemoryState {
        public final long level;
        public final long free;
        public final int used;

        public MemoryState(long level, long free, int used) {
            this.level = level;
            this.free = free;
            this.used = used;
        }

        @Override
        public String toString() {
            return "MemoryState{" +
                    "level=" + level +
                    ", free=" + free +
                    ", used=" + used +
                    '}';
        }
    }

    public DebugFlags(ServiceLocator serviceLocator, CpuProfiler cpuProfiler) {
        super(serviceLocator);
        // Starting with the -1 placeholder lets adapt read a non-null state even if profiling is
        // never scheduled.
        memoryState = new AtomicReference<>(new MemoryState(-1, -1, -1));
        this.cpuProfiler = cpuProfiler;
        batteryMonitor = (BatteryMonitor) serviceLocator.getService(23);
        context  = (Context) serviceLocator.getService(6);
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        captureSettings = (CaptureSettings) serviceLocator.getService(12);
        taskScheduler = (TaskScheduler) serviceLocator.getService(10);
    }

    @Override
    public Result adapt(EventInfo eventInfo, TriggerTypes.TriggerType triggerType) {
        Result result = BaseProcessor.Result.Processed;
        if (TriggerTypes.TriggerType.Debug == triggerType) {
            return result;
        }

        MemoryState state = memoryState.get();
        // The argument order differs from MemoryState's constructor: used is passed second and
        // free third.
        TraceInfo trace = new TraceInfo(state.level, state.used, state.free);

        if (cpuEnabled) {
            trace.setCpuSnapshot(cpuProfiler.getSnapshot());
        }

        // Start time is copied only when CPU monitoring is on and the value is positive; a start
        // time of 0 (UNSET) or below leaves the trace field untouched.
        if (cpuEnabled && eventInfo.getStartTime() > UNSET) {
            trace.setStartTime(eventInfo.getStartTime());
        }

        if (batteryEnabled) {
            trace.setBatteryLevel(batteryMonitor.getBatteryLevel());
        }
        switch (triggerType) {
            case PageUnload:
                // Width and height are each set only when positive, while the mask list is copied
                // even when getMask returned null.
                Mask mask = eventInfo.getMask();
                if (mask != null) {
                    long width = mask.getWidthInfo().getValue();
                    if (width > UNSET) {
                        trace.setWidth(width);
                    }
                    long height = mask.getHeightInfo().getValue();
                    if (height > UNSET) {
                        trace.setHeight(height);
                    }
                }
                trace.setMasks(eventInfo.getMasks());
                break;
            case View:
                // For View triggers, only SetText actions get the event timestamp on the trace.
                if (eventInfo.getActionType() == GestureType.SetText) {
                    trace.setTimestamp(eventInfo.getTimestamp());
                }
                break;
            default:
                break;
        }
        eventInfo.setTrace(trace);
        return result;
    }

    @Override
    public void configure(Configuration2 props) {
        // CPU monitoring needs both the "cpu" key (default true) and the cpuProfiling capture
        // flag. Rescheduling last applies the new flags; for example, cpu=false cancels the CPU
        // sampler without starting a new one.
        Configuration2 section = props.getSection("monitorMetrics");
        this.cpuEnabled = section.getBoolean("cpu", Boolean.TRUE);
        this.cpuEnabled = cpuEnabled && captureSettings.isEnabled(CaptureFlag.cpuProfiling);
        this.memoryEnabled = section.getBoolean("memory", Boolean.TRUE);
        this.batteryEnabled = section.getBoolean("battery", Boolean.TRUE);
        scheduleProfiling();
    }

    @Override
    public Collection<Integer> getKeys() {
        return Configuration2.MONITOR_KEYS;
    }

    public final long getTotalMemory() {
        // totalMem is the device's total memory in bytes and becomes MemoryState.level.
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memInfo);
        return memInfo.totalMem;
    }

    /**
     * The Dalvik and native breakdown is formatted only when debug logging is on. getTotalPss is
     * in kilobytes and is scaled to bytes, e.g. 51200 KB gives 52428800.
     */
    public final int getPssBytes() {
        Debug.MemoryInfo memInfo = new Debug.MemoryInfo();
        Debug.getMemoryInfo(memInfo);
        if (LOG.isDebugEnabled()) {
            LOG.log('d', "Process Metrics for application %s is %s", context.getPackageName(),
                    String.format(LOCALE, MEMORY_FORMAT, memInfo.dalvikPss, memInfo.dalvikPrivateDirty,
                            memInfo.dalvikSharedDirty, memInfo.nativePss, memInfo.nativePrivateDirty,
                            memInfo.nativeSharedDirty, memInfo.nativePrivateDirty, memInfo.nativeSharedDirty));
        }
        return memInfo.getTotalPss() * 1024;
    }

    public final void scheduleProfiling() {
        // Cancelling both tasks first keeps repeated configure calls from stacking duplicate
        // samplers, and resetting memoryState drops readings taken under the old settings.
        taskScheduler.cancelTask(TaskScheduler.TaskType.ProfileCpu);
        taskScheduler.cancelTask(TaskScheduler.TaskType.ProfileMemory);
        memoryState.set(new MemoryState(-1, -1, -1));
        // The CPU sampler needs both the configured flag and the profiler's own enabled state; it
        // is scheduled with the timing arguments 0 and 250.
        if (cpuEnabled && cpuProfiler.isEnabled()) {
            try {
                taskScheduler.schedule(new Runnable() {
                    @Override
                    public void run() {
                        cpuProfiler.sample();
                    }
                }, TaskScheduler.TaskType.ProfileCpu, 0L, 250L);
            } catch (SchedulingException e) {
                // A scheduling failure is only logged, so the memory task below is still
                // attempted.
                LOG.log('e', "Could not schedule cpu profiling task due to exception" , e);
            }
        }
        // The memory task is scheduled with the timing arguments 5 and 3000; each run builds a
        // fresh MemoryState and publishes it with a single set.
        if (memoryEnabled && activityManager != null) {
            try {
                taskScheduler.schedule(new Runnable() {
                    @Override
                    public void run() {
                        MemoryState state = new MemoryState(getTotalMemory(), Debug.getNativeHeapFreeSize(),
                                getPssBytes());
                        memoryState.set(state);
                        LOG.log('d', "calc state=%s", state);
                    }
                }, TaskScheduler.TaskType.ProfileMemory, 5L, 3000L);
            } catch (SchedulingException se) {
                LOG.log('e', "Could not schedule memory profiling task due to exception", se);
            }
        }
    }

    @Override
    public String toString() {
        return TAG;
    }
}
