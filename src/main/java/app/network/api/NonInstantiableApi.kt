/*
 * Empty class whose private constructor stops code outside it from creating instances.
 */
package app.network.api

class NonInstantiableApi {
  private constructor()
}
