/*
 * Supplies a time as a long; implementations decide its unit.
 */
package app.clock;

public interface Clock {
    long getTime();
}
