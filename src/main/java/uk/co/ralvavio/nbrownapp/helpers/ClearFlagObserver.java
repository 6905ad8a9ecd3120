package uk.co.ralvavio.nbrownapp.helpers;

public final class ClearFlagObserver extends qb.q_2 {
    @Override
    public final void a(Object result) {
        AppFlags.companion.getClass();
        // Clears the flag on every result, whatever the result holds.
        AppFlags.enabled = false;
    }
}
