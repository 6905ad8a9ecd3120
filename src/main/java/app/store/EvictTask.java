/*
 * Under the owner's lock, execute compares x0 with w0. If x0 is smaller it calls b(null) and
 * returns -1. Otherwise it increments w0, pings outside the lock, and returns timeout.
 */
package app.store;

import java.io.IOException;

import app.store.a0;

import tasks.QueuedTask;

/**
 * Sends a periodic ping; when the previous one is still unanswered the connection is failed instead.
 */
public final class EvictTask extends QueuedTask {
  public final a0 owner;
  public final long timeout;

  public EvictTask(String name, a0 owner, long timeout) {
    super(name, false, 2, null);
    this.owner = owner;
    this.timeout = timeout;
  }

  @Override
  public final long execute() {
    boolean shouldFail;
    a0 connection;
    synchronized (owner) {
      connection = owner;
      shouldFail = connection.x0 < connection.w0;
      if (!shouldFail) {
        connection.w0++;
      }
    }
    boolean fail = shouldFail;
    if (fail) {
      connection.b(null);
      return -1L;
    } else {
      try {
        connection.I0.ping(1, 0, false);
      } catch (IOException exception) {
        // A failed ping is passed to b, but the task still returns timeout.
        connection.b(exception);
      }
      return timeout;
    }
  }
}
