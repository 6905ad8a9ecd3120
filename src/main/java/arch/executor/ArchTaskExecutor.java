/*
 * A process-wide singleton that posts runnables to the main thread through a handler its
 * DefaultTaskExecutor creates lazily. Both getInstance and postToMainThread use double-checked
 * locking: getInstance with a volatile field locked on the class, and postToMainThread locked on
 * the executor's mLock.
 */
package arch.executor;

import android.os.Looper;

public final class ArchTaskExecutor extends TaskExecutor {
  public static volatile ArchTaskExecutor sInstance;
  
  public static final DiskIoExecutor sIOThreadExecutor = new DiskIoExecutor(1);
  
  public final DefaultTaskExecutor mDefaultTaskExecutor = new DefaultTaskExecutor();
  
  private ArchTaskExecutor() {}
  
  public static ArchTaskExecutor getInstance() {
    // The fast path reads the volatile field without taking the lock once an instance exists.
    if (sInstance != null)
      return sInstance; 
    synchronized (ArchTaskExecutor.class) {
      // Checking again under the lock stops two racing first callers from each creating an
      // instance.
      if (sInstance == null) {
        ArchTaskExecutor archTaskExecutor = new ArchTaskExecutor();
        sInstance = archTaskExecutor;
        return archTaskExecutor;
      } 
      return sInstance;
    } 
  }
  
  public final void postToMainThread(Runnable runnable) {
    DefaultTaskExecutor defaultTaskExecutor = this.mDefaultTaskExecutor;
    // Create the main-thread handler lazily, once.
    if (defaultTaskExecutor.mMainHandler == null) {
      Object lock = defaultTaskExecutor.mLock;
      synchronized (lock) {
        if (defaultTaskExecutor.mMainHandler == null) {
          defaultTaskExecutor.mMainHandler = DefaultTaskExecutor.createHandler(Looper.getMainLooper());
        }
      }
    }
    // post queues the runnable on the main looper, so it runs later even when the caller is
    // already on the main thread.
    defaultTaskExecutor.mMainHandler.post(runnable);
  }
}
