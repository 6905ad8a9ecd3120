package uk.co.ralvavio.nbrownapp.helpers.bottomSheet;

import app.content.model.SortOptionObject;

import java.util.ArrayList;

import uk.co.ralvavio.nbrownapp.screens.plp.filters.FacetAdapter;

/**
 * Data model holding the state of a bottom-sheet dialog.
 *
 * @property items               Mutable list of items for the bottom sheet.
 * @property selectedFilter      Currently selected facet filter, if any.
 */
public final class BottomSheetData {
    /**
     * Final reference, so the list is filled or cleared in place, never replaced; elements are
     * untyped.
     */
    public final ArrayList<SortOptionObject> items = new ArrayList<>();
    /**
     * Null until a filter is assigned.
     */
    public FacetAdapter selectedFilter;
}
