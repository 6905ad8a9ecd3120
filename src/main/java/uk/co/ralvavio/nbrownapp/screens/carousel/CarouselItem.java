package uk.co.ralvavio.nbrownapp.screens.carousel;

/**
 * Read-only data for a product tile. Price is a String, not a number.
 */
public interface CarouselItem {
    public String getTitle();
    public String getSubtitle();
    public String getPrice();
    public boolean isInStock();
    public boolean isAvailable();
    public String getImageUrl();
    /** Image-carousel items: whether a tap opens something, the caption, and whether the width is fixed. */
    default boolean isClickable() { return false; }
    default String getCaption() { return null; }
    default boolean hasFixedWidth() { return true; }
}
