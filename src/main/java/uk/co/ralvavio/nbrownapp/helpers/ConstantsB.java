/*
 * Holder that cannot be instantiated from outside and whose static initializer sets zero to 0.
 */
package uk.co.ralvavio.nbrownapp.helpers;

public final class ConstantsB {
    public static final int zero;

    private ConstantsB() {
    }

    static {
        ConstantsB instance = new ConstantsB();
        zero = 0;
    }
}
