/*
 * Runtime-visible annotation requiring a string value; its encoded flag defaults false.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Blob {

  String value();

  boolean encoded() default false;
}
