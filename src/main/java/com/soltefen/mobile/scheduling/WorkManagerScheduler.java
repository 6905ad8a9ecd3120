/*
 * Hands one-time background work to the androidx WorkManager, tagged with TAG. If getting the
 * WorkManager instance throws, the failure is logged and every later enqueueWork call does
 * nothing.
 */
package com.soltefen.mobile.scheduling;

import android.content.Context;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.Collections;

public class WorkManagerScheduler implements WorkScheduler {

    private static final Logger LOG = LogFactory.getLogger(WorkManagerScheduler.class);
    public static final String TAG = "GlassboxWorkTag";

    /**
     * Null when initialization failed; enqueueWork checks for this.
     */
    private WorkManager workManager;

    public WorkManagerScheduler(Context context) {
        try {
            workManager = WorkManager.getInstance(context.getApplicationContext());
        } catch (Throwable e) {
            LOG.log('s', "error initializing work manager", e);
        }
    }

    @Override
    public void enqueueWork() {
        if (workManager != null) {
            // Each call builds and enqueues a new SyncWorker request, so repeated calls queue
            // separate runs rather than one.
            OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(SyncWorker.class).addTag(TAG).build();
            workManager.enqueue(Collections.singletonList(workRequest));
        }
    }

}
