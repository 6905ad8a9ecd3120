package uk.co.ralvavio.nbrownapp.helpers;

public final class DataWrapper extends ValueHolder {
    public DataWrapper(Object data) {
        // Passes the data on with null as the second argument.
        super(data, null);
    }
}
