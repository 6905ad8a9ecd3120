package uk.co.ralvavio.nbrownapp.screens.home.zenrimex;

import callbacks.BeInspiredCallback;

/**
 * Holds one ZenriMexFragment, which is fixed when the factory is constructed.
 */
public final class ZenriMexFragmentFactory implements BeInspiredCallback {

    public final ZenriMexFragment fragment;

    public ZenriMexFragmentFactory(ZenriMexFragment fragment) {
        this.fragment = fragment;
    }
}
