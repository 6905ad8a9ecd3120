/*
 * Holds one eagerly created instance behind a private constructor and declares nothing else.
 */
package uk.co.ralvavio.nbrownapp.network.services;

public final class ServicesSingleton {
    public static final ServicesSingleton instance = new ServicesSingleton();

    private ServicesSingleton() {
    }
}
