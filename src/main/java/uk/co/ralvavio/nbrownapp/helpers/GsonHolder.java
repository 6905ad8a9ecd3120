/*
 * Singleton that holds a mutable static Gson, which stays null until a caller assigns it.
 */
package uk.co.ralvavio.nbrownapp.helpers;

import com.google.gson.Gson;

public final class GsonHolder {

    public static Gson gson;
    public static final GsonHolder instance = new GsonHolder();

    private GsonHolder() {
    }
}
