package uk.co.ralvavio.nbrownapp.login.data;

/**
 * Declares no methods, so any class can implement it.
 */
public interface LoginDataSource {
}
