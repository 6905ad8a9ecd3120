package org.joda.time.chrono;

import java.util.concurrent.ConcurrentHashMap;

import org.joda.time.Chronology;
import org.joda.time.DateTimeFieldType;
import org.joda.time.DateTimeZone;

/**
 * The ISO chronology, with one cached instance per time zone.
 */
public final class b0_2 extends b_2 {

  private static final long serialVersionUID = -6212696554273812441L;

  /** Cache of zone to chronology */
  public static final ConcurrentHashMap V0 = new ConcurrentHashMap();
  /** Singleton instance in UTC */
  public static final b0_2 U0 =
      new b0_2(z.r1);

  static {
    // Runs after U0 is built, since static initializers run in textual order; f(UTC) then returns
    // U0 instead of building a zoned wrapper.
    V0.put(DateTimeZone.UTC, U0);
  }

  /**
   * Restricted constructor.
   */
  private b0_2(Chronology base) {
    super(base, null);
  }

  /**
   * Gets an instance in the default time zone.
   * 
   * @return a chronology in the default time zone
   */
  public static b0_2 e() {
    return f(DateTimeZone.getDefault());
  }

  /**
   * Gets an instance in the given time zone.
   * 
   * @param zone  the time zone to get the chronology in, null is default
   * @return a chronology in the specified time zone
   */
  public static b0_2 f(DateTimeZone zone) {
    // A null zone means the default zone.
    if (zone == null) {
      zone = DateTimeZone.getDefault();
    }
    b0_2 chrono = (b0_2) V0.get(zone);
    if (chrono == null) {
      // Two threads may build an instance at once; putIfAbsent keeps the first stored and the
      // other thread adopts it, so each zone maps to one instance.
      chrono = new b0_2(k0_2.g(U0, zone));
      b0_2 oldChrono = (b0_2) 
                    V0.putIfAbsent(zone, chrono);
      if (oldChrono != null) {
        chrono = oldChrono;
      }
    }
    return chrono;
  }

  // Serialization
  //-----------------------------------------------------------------------
  private Object writeReplace() {
    // Serializes only the zone through a0, so reading it back goes through f and the cache.
    return new a0(getZone());
  }

  // Conversion
  //-----------------------------------------------------------------------
  /**
   * Gets the Chronology in the UTC time zone.
   * 
   * @return the chronology in UTC
   */
  @Override
  public final Chronology withUTC() {
    return U0;
  }

  /**
   * Gets the Chronology in a specific time zone.
   * 
   * @param zone  the zone to get the chronology in, null is default
   * @return the chronology
   */
  @Override
  public final Chronology withZone(DateTimeZone zone) {
    if (zone == null) {
      zone = DateTimeZone.getDefault();
    }
    // Identity check only; a different but equal zone object still reaches the cached instance
    // through f.
    if (zone == getZone()) {
      return this;
    }
    return f(zone);
  }

  @Override
  public final void a(a_2 fields) {
    // Only a UTC base replaces the century-based fields.
    if (b().getZone() == DateTimeZone.UTC) {
      org.joda.time.field.h_2 field = new org.joda.time.field.h_2
          (c0_2.m0, DateTimeFieldType.centuryOfEra(), 100);
      fields.H = field;
      // Duration slot k is replaced together with H, taken from the same field object.
      fields.k = field.n0;
      
      fields.G =
          new org.joda.time.field.q_2(field, DateTimeFieldType.yearOfCentury());
      
      // Reads fields.H and fields.h, so it must stay after H is set; h keeps whatever an earlier
      // fill put there.
      fields.C =
          new org.joda.time.field.q_2((org.joda.time.field.h_2)fields.H,
                                       fields.h,
                                       DateTimeFieldType.weekyearOfCentury());
    }
  }

  // Basics
  //-----------------------------------------------------------------------
  /**
   * Compares this chronology with another.
   * 
   * @param obj  the object to compare to
   * @return true if equal
   */
  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof b0_2) {
      b0_2 chrono = (b0_2) obj;
      // Equality depends only on the zone.
      return getZone().equals(chrono.getZone());
    }
    return false;
  }

  /**
   * A suitable hash code for the chronology.
   * 
   * @return the hash code
   */
  @Override
  public final int hashCode() {
    // Uses only the zone hash, which keeps it consistent with equals.
    return getZone().hashCode() + 800855;
  }

  /**
   * Gets a debugging toString.
   * 
   * @return a debugging string
   */
  @Override
  public final String toString() {
    DateTimeZone zone = getZone();
    // A null zone prints without the bracketed ID.
    return zone != null ? "ISOChronology" + '[' + zone.getID() + ']' : "ISOChronology";
  }

}
