/*
 * Runtime-visible annotation with a required string value and an encoded flag, default false.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Payload {

  String value();

  boolean encoded() default false;
}
