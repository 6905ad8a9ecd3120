/*
 * Single Provider instance exposed as INSTANCE; the private constructor prevents others.
 */
package app.memory;

public final class SingletonImpl implements Provider {

    public static final SingletonImpl INSTANCE = new SingletonImpl();

    private SingletonImpl() {
    }

}
