package app.navigation;

import kotlin.collections.e0_2;
import kotlin.collections.f0_2;

import uk.co.ralvavio.nbrownapp.product.feature.destinations.FilterGroupsDestination;
import uk.co.ralvavio.nbrownapp.product.feature.destinations.FilterListDestination;
import uk.co.ralvavio.nbrownapp.product.feature.destinations.FiltersBottomSheetDestination;
import uk.co.ralvavio.nbrownapp.product.feature.destinations.PlpScreenDestination;
import uk.co.ralvavio.nbrownapp.product.feature.destinations.ProductDestination;
import uk.co.ralvavio.nbrownapp.product.feature.destinations.ProductDestinationSpec;
import uk.co.ralvavio.nbrownapp.product.feature.destinations.ProductDetailsBottomSheetDestination;
import uk.co.ralvavio.nbrownapp.product.feature.destinations.SortBottomSheetDestination;

public final class Destinations {

    /**
     * Only instance, since the constructor is private.
     */
    public static final Destinations INSTANCE = new Destinations();
    public static final NavGraphImpl plpDestination;
    public static final NavGraphImpl filtersDestination;
    static {
        // The pdp graph is built but never stored, so nothing outside this block can reach it.
        new NavGraphImpl("pdp", ProductDetailsBottomSheetDestination.INSTANCE, e0_2.a(ProductDetailsBottomSheetDestination.INSTANCE), null, 8, null);
        // Each graph takes a name, a start destination and the set of destinations it holds. The
        // start destination is always listed in that set too.
        filtersDestination = new NavGraphImpl("filters", FilterGroupsDestination.INSTANCE, f0_2.h(new ProductDestinationSpec[]{FilterGroupsDestination.INSTANCE, FilterListDestination.INSTANCE}), null, 8, null);
        plpDestination = new NavGraphImpl("plp", PlpScreenDestination.INSTANCE, f0_2.h(new ProductDestination[]{PlpScreenDestination.INSTANCE, FiltersBottomSheetDestination.INSTANCE, SortBottomSheetDestination.INSTANCE}), null, 8, null);
    }

    private Destinations() {}
}
