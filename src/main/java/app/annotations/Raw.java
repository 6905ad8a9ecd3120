/*
 * Runtime-visible annotation with a single boolean element, encoded, defaulting to false.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Raw {

  boolean encoded() default false;
}
