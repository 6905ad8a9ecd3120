package app.store;

import java.io.IOException;

import app.store.a0;

import tasks.QueuedTask;

/**
 * Writes a ping without the flag set; a write failure is reported to the connection.
 */
public final class SyncTask extends QueuedTask {
  public final a0 owner;

  public SyncTask(String name, boolean daemon, a0 owner) {
    super(name, daemon);
    this.owner = owner;
  }

  @Override
  public final long execute() {
    a0 connection = owner;
    try {
      // Fixed payloads 2 and 0 with the flag false; a failure goes to b and is never rethrown.
      connection.I0.ping(2, 0, false);
    } catch (IOException e) {
      connection.b(e);
    }
    return -1L;
  }
}
