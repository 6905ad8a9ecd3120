/*
 * Empty class whose private constructor stops code outside it from creating instances.
 */
package app.util3

class NonInstantiableUtil {
  private constructor();
}
