package uk.co.ralvavio.nbrownapp.screens.home.zenrimex;

import factories.Factory;

/**
 * Holds one ZenriMexFragment, which is fixed when the factory is constructed.
 */
public final class ZenriMexFragmentFactory implements Factory {

    public final ZenriMexFragment fragment;

    public ZenriMexFragmentFactory(ZenriMexFragment fragment) {
        this.fragment = fragment;
    }
}
