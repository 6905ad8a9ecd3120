/*
 * Declares an empty class whose private constructor blocks outside instantiation.
 */
package util

class Helpers private constructor() { }
