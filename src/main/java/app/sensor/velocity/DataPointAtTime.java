/*
 * Mutable pair of a timestamp and a float sample with value-based equality.
 */
package app.sensor.velocity;

public final class DataPointAtTime {
  public long time;
  
  public float dataPoint;
  
  public DataPointAtTime(long time, float dataPoint) {
    this.time = time;
    this.dataPoint = dataPoint;
  }
  
  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof DataPointAtTime)) {
      return false;
    }
    DataPointAtTime that = (DataPointAtTime) other;
    if (this.time != that.time) {
      return false;
    }
    // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
    // equals consistent with Float.hashCode.
    return Float.compare(this.dataPoint, that.dataPoint) == 0;
  }
  
  @Override
  public final int hashCode() {
    int result = Long.hashCode(this.time);
    // Both fields are mutable, so changing one after the object is put in a hash set or map
    // changes its hash and breaks the lookup.
    return result * 31 + Float.hashCode(this.dataPoint);
  }
  
  @Override
  public final String toString() {
    return "DataPointAtTime(time=" + this.time + ", dataPoint=" + this.dataPoint + ')';
  }
}
