package uk.co.ralvavio.nbrownapp.screens.home.zenrimex.holders;

import app.zenrimex.listeners.HotspotClickHandler;
import products.ProductFactory;

/**
 * Pairs one product holder with a product factory; both are fixed at construction.
 */
public final class ZenriMexHolderFactory implements HotspotClickHandler {

    public final ZenriMexProductHolder holder;
    public final ProductFactory factory;

    public ZenriMexHolderFactory(ZenriMexProductHolder holder, ProductFactory factory) {
        this.holder=holder;
        this.factory=factory;
    }
}
