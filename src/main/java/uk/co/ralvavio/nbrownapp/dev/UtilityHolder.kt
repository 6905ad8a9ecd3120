/*
 * Private class with a private constructor and an empty companion object; it declares no members.
 */
package uk.co.ralvavio.nbrownapp.dev

private class UtilityHolder private constructor()
{
    companion object
}
