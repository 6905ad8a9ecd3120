package uk.co.ralvavio.nbrownapp;

import di.ApplicationModule;
import network.NetworkModule;

/**
 * Collects the modules the singleton component is built from.
 */
public final class AppComponentBuilder {
    public ApplicationModule applicationModule;
    public NetworkModule networkModule;

    // The int only gives this constructor a distinct signature.
    public AppComponentBuilder(int ignored) {
    }
}
