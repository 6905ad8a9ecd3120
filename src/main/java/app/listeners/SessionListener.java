package app.listeners;

/**
 * Every implementer must supply all four callbacks; none has a default body.
 */
public interface SessionListener {

    public void onRetry();

    /**
     * @param msg error message
     */
    public void onError(String msg);

    public void onCancel();

    public void onComplete();

    /** Called with the SKU of a tapped order item; listeners that open no item leave it as is. */
    public default void onItemClick(String sku) {
    }
}
