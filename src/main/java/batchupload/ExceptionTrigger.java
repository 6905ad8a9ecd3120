/*
 * Triggers of an exception report, each returning a fixed number from 1 to 6 through getValue. For
 * example, VIA_TIMEOUT returns 6 while its ordinal is 5.
 */
package batchupload;

import message.Valued;

public enum ExceptionTrigger implements Valued {
    VIA_APP(1),
    VIA_GLOBAL_EXCEPTION_HANDLER(2),
    VIA_NETWORK(3),
    VIA_CONSOLE(4),
    VIA_EVENTHANDLER(5),
    VIA_TIMEOUT(6);

    private final int value;

    private ExceptionTrigger(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
