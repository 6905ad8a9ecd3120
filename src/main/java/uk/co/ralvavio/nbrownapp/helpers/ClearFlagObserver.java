package uk.co.ralvavio.nbrownapp.helpers;

public final class ClearFlagObserver extends com.google.android.material.snackbar.BaseTransientBottomBar.BaseCallback<com.google.android.material.snackbar.Snackbar> {
    @Override
    public final void onDismissed(com.google.android.material.snackbar.Snackbar result, int event) {
        AppFlags.companion.getClass();
        // Clears the flag whenever the snackbar is dismissed, whatever the reason.
        AppFlags.enabled = false;
    }
}
