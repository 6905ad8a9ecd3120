/*
 * Hotspot click handler bound at construction to one ZenriMexProductHolder and one
 * BeInspiredLookItem, kept in the holder and factory fields.
 */
package uk.co.ralvavio.nbrownapp.screens.home.zenrimex.holders;

import app.zenrimex.listeners.HotspotClickHandler;
import models.BeInspiredLookItem;

public final class ZenriMexHolderFactory implements HotspotClickHandler {

    public final ZenriMexProductHolder holder;
    public final BeInspiredLookItem factory;

    public ZenriMexHolderFactory(ZenriMexProductHolder holder, BeInspiredLookItem factory) {
        this.holder=holder;
        this.factory=factory;
    }
}
