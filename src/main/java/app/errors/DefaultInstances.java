/*
 * Shares InstanceHolder.INSTANCE as an implicitly public static final constant.
 */
package app.errors;

public interface DefaultInstances {
    InstanceHolder DEFAULT_INSTANCE = InstanceHolder.INSTANCE;
}
