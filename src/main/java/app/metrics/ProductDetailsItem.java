package app.metrics;

public interface ProductDetailsItem {

    /**
     * Returns the view type the adapter shows this item with; no bound or sign is put on it.
     */
    int viewType();
}
