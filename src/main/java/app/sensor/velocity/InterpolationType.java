/*
 * Names the two interpolation modes, Lsq2 and Impulse, with no data attached.
 */
package app.sensor.velocity;

public enum InterpolationType {
  Lsq2, Impulse;
}
