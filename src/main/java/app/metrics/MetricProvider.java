package app.metrics;

public interface MetricProvider {

    /**
     * Returns a count. The interface puts no bound or sign on it.
     */
    int count();
}
