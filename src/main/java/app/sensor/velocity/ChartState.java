/*
 * Holds two velocity estimators built with identical arguments, and a lastTime initialised from
 * the static field c of i0.e_2.
 */
package app.sensor.velocity;

public final class ChartState {
  public final VelocityEstimator primaryPoints;
  
  public final VelocityEstimator secondaryPoints;
  
  public long lastTime;
  
  public ChartState() {
    this.primaryPoints = new VelocityEstimator(false, null, 3, null);
    this.secondaryPoints = new VelocityEstimator(false, null, 3, null);
    i0.e_2.b.getClass();
    this.lastTime = i0.e_2.c;
  }
}
