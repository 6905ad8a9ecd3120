/*
 * Event sources with explicit numbers: getValue returns 1 or 2, not the 0-based ordinal.
 */
package batchupload;

import message.Valued;

public enum EventSource implements Valued {
    SOURCE_APP(1),
    SOURCE_BOOMERANG(2);

    private final int value;

    private EventSource(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
