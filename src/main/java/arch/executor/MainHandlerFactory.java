/*
 * Builds a Handler for the given looper whose messages are asynchronous, so sync barriers do not
 * hold them back.
 */
package arch.executor;

import android.os.Handler;
import android.os.Looper;

public final class MainHandlerFactory {
  private MainHandlerFactory() {}
  
  public static Handler createAsyncHandler(Looper looper) {
    return Handler.createAsync(looper);
  }
}
