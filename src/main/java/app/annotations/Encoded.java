/*
 * Runtime-visible annotation needing a string value, plus an encoded flag defaulting false.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Encoded {

  String value();

  boolean encoded() default false;
}
