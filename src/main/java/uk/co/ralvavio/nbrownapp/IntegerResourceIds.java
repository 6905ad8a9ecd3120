/*
 * Holds a single named int constant in a class that cannot be instantiated.
 */
package uk.co.ralvavio.nbrownapp;

public final class IntegerResourceIds {
    public static int register_in_push_responsys = 2131034118;

    private IntegerResourceIds() {
    }
}
