/*
 * Runtime-visible annotation requiring an array of strings as its value element.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Names {

  String[] value();
}
