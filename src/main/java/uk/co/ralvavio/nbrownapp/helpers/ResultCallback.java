/*
 * Callback contract: onSuccess receives the result data, and onError receives a status code and a
 * message.
 */
package uk.co.ralvavio.nbrownapp.helpers;

public interface ResultCallback {
    void onSuccess(Object data);

    void onError(int status, String message);
}
