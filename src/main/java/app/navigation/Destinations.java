/*
 * Builds two navigation graphs once, at class load, and exposes them as static fields:
 * filtersDestination with route "filters" starting at FilterGroupsDestination, and plpDestination
 * with route "plp" starting at PlpScreenDestination.
 */
package app.navigation;

import java.util.Collections;
import java.util.List;

import uk.co.ralvavio.nbrownapp.product.feature.destinations.FilterGroupsDestination;
import uk.co.ralvavio.nbrownapp.product.feature.destinations.FilterListDestination;
import uk.co.ralvavio.nbrownapp.product.feature.destinations.FiltersBottomSheetDestination;
import uk.co.ralvavio.nbrownapp.product.feature.destinations.PlpScreenDestination;
import uk.co.ralvavio.nbrownapp.product.feature.destinations.ProductDestination;
import uk.co.ralvavio.nbrownapp.product.feature.destinations.ProductDestinationSpec;
import uk.co.ralvavio.nbrownapp.product.feature.destinations.ProductDetailsBottomSheetDestination;
import uk.co.ralvavio.nbrownapp.product.feature.destinations.SortBottomSheetDestination;

public final class Destinations {

    public static final Destinations INSTANCE = new Destinations();
    public static final NavGraphImpl plpDestination;
    public static final NavGraphImpl filtersDestination;
    static {
        new NavGraphImpl("pdp", ProductDetailsBottomSheetDestination.INSTANCE, List.of(ProductDetailsBottomSheetDestination.INSTANCE), Collections.emptyList());
        filtersDestination = new NavGraphImpl("filters", FilterGroupsDestination.INSTANCE, List.of(FilterGroupsDestination.INSTANCE, FilterListDestination.INSTANCE), Collections.emptyList());
        // The plp graph's list also holds the filters and sort bottom-sheet destinations, and its
        // last argument, like the filters graph's, is an empty list.
        plpDestination = new NavGraphImpl("plp", PlpScreenDestination.INSTANCE, List.of(PlpScreenDestination.INSTANCE, FiltersBottomSheetDestination.INSTANCE, SortBottomSheetDestination.INSTANCE), Collections.emptyList());
    }

    /**
     * The private constructor leaves INSTANCE as the only object, and INSTANCE is created before
     * the static block runs because its declaration comes first.
     */
    private Destinations() {}
}
