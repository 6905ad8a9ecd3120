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
}
