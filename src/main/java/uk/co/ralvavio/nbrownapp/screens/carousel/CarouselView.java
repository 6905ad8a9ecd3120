package uk.co.ralvavio.nbrownapp.screens.carousel;

import java.util.List;

import kotlin.jvm.functions.Function2;

public interface CarouselView {
    /**
     * The list is raw-typed. Both click handlers are two-argument Kotlin functions.
     */
    void showProducts(String carID, String header, List list);
    void setOnProductClicked(Function2 onProductClicked);
    void setOnWishlistClicked(Function2 onWishlistClicked);
}
