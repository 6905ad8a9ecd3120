package app.writer;

import delivery.DeliveryOption;

/**
 * A {@link DeliveryOption} that pairs a {@link Writer} with an int value.
 */
public final class BoundWrite implements DeliveryOption {
  public final Writer writer;
  public final int count;

  /**
   * Neither argument is checked; a null writer is stored as given.
   */
  public BoundWrite(final Writer writer, final int count) {
    this.writer = writer;
    this.count = count;
  }
}
