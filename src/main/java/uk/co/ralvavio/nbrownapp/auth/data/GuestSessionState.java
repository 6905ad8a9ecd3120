package uk.co.ralvavio.nbrownapp.auth.data;

/**
 * The private constructor keeps INSTANCE the only guest state, so callers can compare by
 * reference.
 */
public final class GuestSessionState extends AccountState {
    public static final GuestSessionState INSTANCE = new GuestSessionState();

    private GuestSessionState() {
        super(null);
    }
}
