/*
 * Holder that cannot be instantiated from outside and whose static initializer sets zero to 0.
 */
package uk.co.ralvavio.nbrownapp.helpers;

public final class ConstantsA {
    public static final int zero;

    private ConstantsA() {
    }

    static {
        ConstantsA instance = new ConstantsA();
        zero = 0;
    }
}
