/*
 * Interface fields are implicitly public static final, so DEFAULT is a constant reference to
 * DefaultValues.INSTANCE.
 */
package config3;

public interface Defaults {
    DefaultValues DEFAULT = DefaultValues.INSTANCE;
}
