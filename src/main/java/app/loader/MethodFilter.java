package app.loader;

import java.lang.reflect.Method;

/**
 * Callers skip every method for which accept returns false.
 */
public interface MethodFilter {

    /**
     * Tests whether the method should be accessed and used.
     * @param method the method about to be accessed
     * @return True if the method should be used, False if it should be skipped
     */
    public boolean accept(Method method);

}
