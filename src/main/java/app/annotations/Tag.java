/*
 * Runtime-visible annotation whose single string value element defaults to the empty string.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Tag {

  String value() default "";
}
