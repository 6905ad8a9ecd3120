package app.store;

import java.io.IOException;

import app.store.a0;

import tasks.QueuedTask;

/**
 * Writes a ping carrying the two payloads with the flag set; a write failure is reported to the connection.
 */
public final class FlushPagesTask extends QueuedTask {
  public final a0 owner;
  public final int offset;
  public final int length;

  public FlushPagesTask(String name, boolean daemon, a0 owner, int offset, int length) {
    super(name, daemon);
    this.owner = owner;
    this.offset = offset;
    this.length = length;
  }

  @Override
  public final long execute() {
    a0 connection = owner;
    int off = offset;
    int len = length;
    try {
      connection.I0.ping(off, len, true);
    } catch (IOException e) {
      // The write failure goes to the connection instead of being thrown, so execute still returns
      // -1.
      connection.b(e);
    }
    // Returns -1 whether or not the write failed.
    return -1L;
  }
}
