/*
 * Builds JSON converters from one Moshi instance. Both a and b look up an adapter for the
 * requested type and its JsonQualifier annotations, wrap it according to the three flags, and hand
 * it on. a returns a JsonRequestBodyConverter and b returns a MoshiResponseBodyConverter. All
 * fields are final and are set once in the private constructor.
 */
package app.converter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.x_2;
import com.squareup.moshi.y_2;
import com.squareup.moshi.z;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import retrofit2.r_2;
import retrofit2.s_2;
import retrofit2.u1_2;

/**
 * Converter factory that reads and writes JSON with Moshi adapters.
 */
public final class MoshiConverterFactory extends r_2 {
  /** Create an instance using {@code moshi} for conversion. */
  public static MoshiConverterFactory create(Moshi moshi) {
    // Rejecting null here means the later moshi.adapter calls never receive a null Moshi. All
    // three flags start false, and the private constructor is the only other way to set them.
    if (moshi == null) throw new NullPointerException("moshi == null");
    return new MoshiConverterFactory(moshi, false, false, false);
  }

  public final Moshi moshi;
  public final boolean lenient;
  public final boolean failOnUnknown;
  public final boolean serializeNulls;

  private MoshiConverterFactory(Moshi moshi, boolean lenient, boolean failOnUnknown,
      boolean serializeNulls) {
    this.moshi = moshi;
    this.lenient = lenient;
    this.failOnUnknown = failOnUnknown;
    this.serializeNulls = serializeNulls;
  }

  /**
   * Keeps only annotations whose own type is marked with JsonQualifier, in their original order
   * and without duplicates. The set is created at the first match, so a call with no qualifiers
   * gets the shared empty set. For example, a qualifier Foo plus Deprecated yields just {Foo}.
   */
  public static Set<? extends Annotation> jsonAnnotations(Annotation[] annotations) {
    Set<Annotation> result = null;
    for (Annotation annotation : annotations) {
      if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
        if (result == null) result = new LinkedHashSet<>();
        result.add(annotation);
      }
    }
    return result != null ? Collections.unmodifiableSet(result) : Collections.emptySet();
  }

  @Override
  public final s_2 a(Type type, Annotation[] annotations) {
    Set<? extends Annotation> identifiers = jsonAnnotations(annotations);
    JsonAdapter adapter = moshi.adapter(type, identifiers, null);
    // Wrappers nest in a fixed order: y_2 around the base adapter, then z around that, then x_2
    // outermost. Each is added only when its flag is true.
    if (lenient) {
      adapter = new y_2(adapter, adapter);
    }
    if (failOnUnknown) {
      adapter = new z(adapter, adapter);
    }
    JsonAdapter finalAdapter = serializeNulls ? new x_2(adapter, adapter) : adapter;
    return new JsonRequestBodyConverter(finalAdapter);
  }

  @Override
  public final s_2 b(Type type, Annotation[] annotations, u1_2 retrofit) {
    Set<? extends Annotation> identifiers = jsonAnnotations(annotations);
    JsonAdapter adapter = moshi.adapter(type, identifiers, null);
    if (lenient) {
      adapter = new y_2(adapter, adapter);
    }
    if (failOnUnknown) {
      adapter = new z(adapter, adapter);
    }
    JsonAdapter finalAdapter = serializeNulls ? new x_2(adapter, adapter) : adapter;
    return new MoshiResponseBodyConverter(finalAdapter);
  }
}
