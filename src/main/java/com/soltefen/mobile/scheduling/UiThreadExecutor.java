package com.soltefen.mobile.scheduling;

import android.os.Handler;
import android.os.Looper;

import com.soltefen.mobile.annotations.Inject;
import com.soltefen.mobile.app.AppContext;
import com.soltefen.mobile.exceptions.UiAbortException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs UiActions on the main thread. The lock lets only one caller at a time use the shared
 * latch field, each call posts its own runnable, and a paused executor refuses new work.
 */
public class UiThreadExecutor implements UiExecutor {

    public static final int NO_WAIT = 0;
    public static final int NO_TIMEOUT = -1;
    private static final Logger LOG = LogFactory.getLogger(UiThreadExecutor.class);

    private final Object lock = new Object();
    private final ThreadChecker threadChecker;
    private final AppContext appContext;
    private final Handler handler;
    private final UiRunnable uiRunnable = new UiRunnable();
    private final LatchFactory latchFactory;

    /**
     * Replaced on every call while holding the lock. pause() reads it without the lock, so it may
     * cancel the latch of a call that is still in flight.
     */
    private ExecutionLatch latch;
    private volatile boolean paused;

    public interface Completion {
        void complete();
    }

    class UiRunnable implements Runnable, Completion {
        private AtomicBoolean failed = new AtomicBoolean(false);
        private final ExecutionLatch runLatch = latch;
        private UiAction action;
        private volatile boolean waitForResult;

        public void setWaitForResult(boolean waitForResult) {
            this.waitForResult = waitForResult;
        }

        public void setAction(UiAction action) {
            if (action == null) {
                throw new IllegalArgumentException("UIAction must not be null!");
            }
            this.action = action;
        }

        @Override
        public void run() {
            // Nothing here catches Errors other than OutOfMemoryError.
            LOG.log('d' , "On UI thread about to execute action");
            try {
                action.run(this);
            } catch (Exception e) {
                LOG.log('e', "Exception while performing action on ui thread" , e);
                failed.set(true);
                complete();
            } catch (OutOfMemoryError e){
                appContext.reportError(e);
                complete();
            }
        }

        @Override
        public void complete() {
            // Only a waiting caller created a latch that this completion should count down.
            if (waitForResult) {
                runLatch.countDown();
            }
            action = null;
        }
    }

    public abstract static class BaseUiAction implements UiAction {

        @Override
        public void run(Completion completion) {
            perform();
            if (completion != null) {
                completion.complete();
            }
        }

        @Override
        public void onFinished() {

        }

        public abstract void perform();
    }

    public UiThreadExecutor(AppContext cannedContext) {
        // Posts to the main looper, so actions run on the main thread.
        this(new UiThreadChecker(), cannedContext, new Handler(Looper.getMainLooper()), new LatchFactory());
    }

    @Inject
    public UiThreadExecutor(ThreadChecker threadChecker, AppContext appContext, Handler handler, LatchFactory latchFactory) {
        this.threadChecker = threadChecker;
        this.appContext = appContext;
        this.handler = handler;
        this.latchFactory = latchFactory;
    }

    @Override
    public void resume() {
        paused = false;
    }

    @Override
    public void pause() {
        // Reading the field once means the null check and cancel() act on the same latch.
        ExecutionLatch latch = this.latch;
        if (latch != null) {
            latch.cancel();
        }
        // Any later executeAction call throws UiAbortException until resume() is called.
        paused = true;
    }

    private void runCancelled(UiAction action) {
        action.run(null);
    }

    /**
     * Run given {@code UIAction} in main thread
     * and wait until execution finished before
     * returning from this method.
     *
     * @param action The {@code UIAction} to run.
     */
    @Override
    public void execute(UiAction action) throws UiAbortException {
        executeAction(action, true, Long.MAX_VALUE);
    }

    @Override
    public void executeQuietly(UiAction action) {
        try {
            // Does not wait, so the timeout value is never used.
            executeAction(action, false, NO_TIMEOUT);
        } catch (UiAbortException e) {
            LOG.log('e', "UI execution aborted" , e);
        }
    }

    /**
     * Run given {@code UIAction} in main thread
     * and wait until execution finished before
     * returning from this method, with the given timeout.
     *
     * @param action    The {@code UIAction} to run.
     * @param timeoutMs time to wait before returning from this method.
     */
    @Override
    public void executeWithTimeout(UiAction action, long timeoutMs) throws UiAbortException {
        executeAction(action, true, timeoutMs);
    }

    private void executeAction(UiAction action, boolean waitForResult, long timeoutMs) throws UiAbortException {
        // Check if we are on UI thread
        if (threadChecker.isOnUiThread()) {
            LOG.log('d' , "Already running on UIThread");
            runCancelled(action);
            return;
        }

        synchronized (lock) {
            // Checked inside the lock, so no new action is posted once pause() has set the flag.
            if (paused) {
                throw new UiAbortException();
            }
            latch = latchFactory.create(1);
            UiRunnable uiRunnable = new UiRunnable();
            uiRunnable.setAction(action);
            uiRunnable.setWaitForResult(waitForResult);
            // Post action to handler , where it will be processed by UI thread.
            handler.post(uiRunnable);
            // Wait until execution finished , if wait flows is used.
            if (waitForResult) {
                String threadName = Thread.currentThread().getName();
                try {
                    LOG.log('d', "Thread %s is about to wait for UIThread execution completion using lock %d", threadName, latch.hashCode());
                    // A false result means the latch was not counted down in time. The action is
                    // told through onFinished(), and the call does not fail.
                    if (!latch.await(timeoutMs, TimeUnit.MILLISECONDS)) {
                        action.onFinished();
                    }
                    LOG.log('d', "Thread %s after ui thread execution action", threadName);
                } catch (UiAbortException uae) {
                    LOG.log('e', "Thread %s aborted by sdk.", uae, threadName);
                    throw uae;
                } catch (InterruptedException ie) {
                    LOG.log('e', "Thread %s timeout when waiting for ui execution", ie, threadName);
                    Thread.currentThread().interrupt();
                    uiRunnable.failed.set(true);
                }
                // Resetting the flag here keeps one failure from leaking into the next call.
                if (uiRunnable.failed.getAndSet(false)) {
                    LOG.log('e', "Failed executing action %s on ui thread.", action);
                    throw new UiExecutionException();
                }
            }
        }
    }
}
