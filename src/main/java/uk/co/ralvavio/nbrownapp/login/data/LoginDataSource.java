package uk.co.ralvavio.nbrownapp.login.data;

/**
 * The sign-in state the attestation and auth code read.
 */
public interface LoginDataSource {
    /** The signed-in customer's account reference; null for a guest. */
    String getAccountRef();
}
