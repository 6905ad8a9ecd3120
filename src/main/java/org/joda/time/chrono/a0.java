package org.joda.time.chrono;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.joda.time.DateTimeZone;

/**
 * Serialized form of {@link b0_2}; resolves back through its zone cache.
 */
public final class a0 implements Serializable {

      /** Serialization version. */
      private static final long serialVersionUID = -6212696554273812441L;

      /** The time zone. */
      public transient DateTimeZone k0;

      /**
       * Constructor.
       * 
       * @param zone  the zone
       */
      public a0(DateTimeZone zone) {
          super();
          this.k0 = zone;
      }

      private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
          k0 = (DateTimeZone) in.readObject();
      }

      /**
       * Hands back the cached b0_2 for the zone, so deserializing never creates a second instance
       * per zone.
       */
      private Object readResolve() {
          return b0_2.f(k0);
      }

      /**
       * k0 is transient, so it is written by hand here and read back in readObject.
       */
      private void writeObject(ObjectOutputStream out) throws IOException {
          out.writeObject(k0);
      }
  }
