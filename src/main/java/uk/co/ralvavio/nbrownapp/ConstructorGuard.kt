/*
 * Public class with only a private constructor, so outside code cannot instantiate it.
 */
package uk.co.ralvavio.nbrownapp

public class ConstructorGuard private constructor() {
}
