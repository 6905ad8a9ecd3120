package app.format;

public interface Tracer {

    /**
     * Created once when the interface is initialised.
     */
    public static final ReviewLowRatedSelector Root = beginRoot();

    static ReviewLowRatedSelector beginRoot() {
        // Reading the field makes sure Constants is initialised first.
        int zero = Constants.ZERO;
        return new ReviewLowRatedSelector();
    }
}
