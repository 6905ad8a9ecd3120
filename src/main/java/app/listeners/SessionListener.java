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
}
