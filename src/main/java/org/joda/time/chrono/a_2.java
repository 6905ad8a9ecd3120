package org.joda.time.chrono;

import org.joda.time.Chronology;
import org.joda.time.DateTimeField;
import org.joda.time.DurationField;

public final class a_2 {
      /** The DurationField objects supported by the chronology. */
      public DurationField a;
      /**
       * b through l follow a in fill order: seconds, minutes, hours, halfdays, days, weeks,
       * weekyears, months, years, centuries, eras.
       */
      public DurationField b;
      public DurationField c;
      public DurationField d;
      public DurationField e;
      public DurationField f;
      public DurationField g;
      public DurationField h;
      public DurationField i;
      public DurationField j;
      public DurationField k;
      public DurationField l;

      /** The DateTimeField objects supported by the chronology. */
      public DateTimeField m;
      /**
       * n through w take millisOfDay, secondOfMinute, secondOfDay, minuteOfHour, minuteOfDay,
       * hourOfDay, clockhourOfDay, hourOfHalfday, clockhourOfHalfday and halfdayOfDay.
       */
      public DateTimeField n;
      public DateTimeField o;
      public DateTimeField p;
      public DateTimeField q;
      public DateTimeField r;
      public DateTimeField s;
      public DateTimeField t;
      public DateTimeField u;
      public DateTimeField v;
      public DateTimeField w;
      public DateTimeField x;
      public DateTimeField y;
      public DateTimeField z;
      public DateTimeField A;
      public DateTimeField B;
      public DateTimeField C;
      public DateTimeField D;
      public DateTimeField E;
      public DateTimeField F;
      public DateTimeField G;
      public DateTimeField H;
      public DateTimeField I;

      /**
       * True only for a non-null field reporting itself supported, so isSupported is never called
       * on null.
       */
      public static boolean b(DateTimeField field) {
          return (field == null) ? false : field.isSupported();
      }

      /**
       * Same test as b for duration fields; null yields false rather than a NullPointerException.
       */
      public static boolean c(DurationField field) {
          return (field == null) ? false : field.isSupported();
      }

      public a_2() {
          super();
      }

      /**
       * Copies every supported field of the specified chronology into this set.
       * 
       * @param chrono  the chronology
       */
      public final void a(Chronology chrono) {
          // A rejected field is skipped, not stored as null, so its slot keeps its previous value,
          // null on a fresh instance; for example, if weeks() is unsupported, g is left untouched.
          // A null chrono throws on the first call.
          DurationField field;
          field = chrono.millis();
          if (c(field)) this.a = field;
          field = chrono.seconds();
          if (c(field)) this.b = field;
          field = chrono.minutes();
          if (c(field)) this.c = field;
          field = chrono.hours();
          if (c(field)) this.d = field;
          field = chrono.halfdays();
          if (c(field)) this.e = field;
          field = chrono.days();
          if (c(field)) this.f = field;
          field = chrono.weeks();
          if (c(field)) this.g = field;
          field = chrono.weekyears();
          if (c(field)) this.h = field;
          field = chrono.months();
          if (c(field)) this.i = field;
          field = chrono.years();
          if (c(field)) this.j = field;
          field = chrono.centuries();
          if (c(field)) this.k = field;
          field = chrono.eras();
          if (c(field)) this.l = field;

          DateTimeField fieldtime;
          fieldtime = chrono.millisOfSecond();
          if (b(fieldtime)) this.m = fieldtime;
          fieldtime = chrono.millisOfDay();
          if (b(fieldtime)) this.n = fieldtime;
          fieldtime = chrono.secondOfMinute();
          if (b(fieldtime)) this.o = fieldtime;
          fieldtime = chrono.secondOfDay();
          if (b(fieldtime)) this.p = fieldtime;
          fieldtime = chrono.minuteOfHour();
          if (b(fieldtime)) this.q = fieldtime;
          fieldtime = chrono.minuteOfDay();
          if (b(fieldtime)) this.r = fieldtime;
          fieldtime = chrono.hourOfDay();
          if (b(fieldtime)) this.s = fieldtime;
          fieldtime = chrono.clockhourOfDay();
          if (b(fieldtime)) this.t = fieldtime;
          fieldtime = chrono.hourOfHalfday();
          if (b(fieldtime)) this.u = fieldtime;
          fieldtime = chrono.clockhourOfHalfday();
          if (b(fieldtime)) this.v = fieldtime;
          fieldtime = chrono.halfdayOfDay();
          if (b(fieldtime)) this.w = fieldtime;

          // Date fields from dayOfWeek to era use the same null-or-unsupported check as the time
          // fields above.
          DateTimeField timeField;
          timeField = chrono.dayOfWeek();
          if (b(timeField)) this.x = timeField;
          timeField = chrono.dayOfMonth();
          if (b(timeField)) this.y = timeField;
          timeField = chrono.dayOfYear();
          if (b(timeField)) this.z = timeField;
          timeField = chrono.weekOfWeekyear();
          if (b(timeField)) this.A = timeField;
          timeField = chrono.weekyear();
          if (b(timeField)) this.B = timeField;
          timeField = chrono.weekyearOfCentury();
          if (b(timeField)) this.C = timeField;
          timeField = chrono.monthOfYear();
          if (b(timeField)) this.D = timeField;
          timeField = chrono.year();
          if (b(timeField)) this.E = timeField;
          timeField = chrono.yearOfEra();
          if (b(timeField)) this.F = timeField;
          timeField = chrono.yearOfCentury();
          if (b(timeField)) this.G = timeField;
          // H is written here, but b0_2.a later replaces it, along with k, G and C, when its base
          // zone is UTC.
          timeField = chrono.centuryOfEra();
          if (b(timeField)) this.H = timeField;
          timeField = chrono.era();
          if (b(timeField)) this.I = timeField;
      }

  }
