/*
 * Empty class whose private constructor stops code outside it from creating instances.
 */
package app.constants

class NonInstantiableConstants {
  private constructor()
}
