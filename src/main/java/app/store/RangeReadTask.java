package app.store;

import java.io.IOException;

import app.store.a0;

import tasks.QueuedTask;

/**
 * Writes a window update for a stream; a write failure is reported to the connection.
 */
public final class RangeReadTask extends QueuedTask {
  public final a0 owner;
  public final int position;
  public final long size;

  public RangeReadTask(String name, boolean daemon, a0 owner, int position, long size) {
    super(name, daemon);
    this.owner = owner;
    this.position = position;
    this.size = size;
  }

  @Override
  public final long execute() {
    a0 connection = owner;
    try {
      // position and size are passed through unchanged; a write failure goes to b and is not
      // rethrown.
      connection.I0.windowUpdate(position, size);
    } catch (IOException e) {
      ConnectionCompanion companion = a0.L0;
      connection.b(e);
    }
    // Returns -1 whether or not the write failed.
    return -1L;
  }
}
