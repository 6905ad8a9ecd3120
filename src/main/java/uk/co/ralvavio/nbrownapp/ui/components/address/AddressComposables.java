/*
 * When the class is initialized, builds six values with w_2.l0 from address-related objects and
 * keeps two of them in static fields beside a singleton.
 */
package uk.co.ralvavio.nbrownapp.ui.components.address;

import wb.w_2;

public final class AddressComposables {
    public static final AddressComposables INSTANCE = new AddressComposables();
    public static final androidx.compose.runtime.internal.d_2 lambda1 = w_2.l0(-523802382, CantSeeAddressText.INSTANCE, false);
    public static final androidx.compose.runtime.internal.d_2 addressContentOne = w_2.l0(-2091738342, AddressSearchErrorTitle.INSTANCE, false);

    // The remaining lambdas are created without being kept.
    static {
        // Each call still runs during class initialization and touches the wrapped object's
        // INSTANCE, which initializes that class too.
        w_2.l0(1978388245, AddressListPreview.INSTANCE, false);
        w_2.l0(1267758788, EmptyAddressListContent.INSTANCE, false);
        w_2.l0(-1996586225, GenericAddressListPreview.INSTANCE, false);
        w_2.l0(-1294331840, AddressSearchContent.INSTANCE, false);
    }
}
