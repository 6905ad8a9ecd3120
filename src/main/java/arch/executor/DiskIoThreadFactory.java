/*
 * Names the threads it creates arch_disk_io_0, arch_disk_io_1 and so on, counting up from zero.
 */
package arch.executor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class DiskIoThreadFactory implements ThreadFactory {
  public final AtomicInteger threadCount = new AtomicInteger(0);
  
  public DiskIoThreadFactory(DefaultTaskExecutor executor) {}
  
  @Override
  public final Thread newThread(Runnable r) {
    Thread thread = new Thread(r);
    // getAndIncrement gives each thread a distinct number even when threads are created
    // concurrently.
    thread.setName("arch_disk_io_" + this.threadCount.getAndIncrement());
    return thread;
  }
}
