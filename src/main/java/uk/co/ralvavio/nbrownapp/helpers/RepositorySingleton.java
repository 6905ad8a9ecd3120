/*
 * Singleton whose mutable static Base64Utils field stays null until some caller assigns it.
 */
package uk.co.ralvavio.nbrownapp.helpers;

public final class RepositorySingleton {
    public static final RepositorySingleton instance = new RepositorySingleton();
    public static Base64Utils repository;

    private RepositorySingleton() {
    }
}
