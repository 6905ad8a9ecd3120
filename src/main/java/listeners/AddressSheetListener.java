package listeners;

/**
 * Receiver of the address list's clicks, handed to its adapter.
 */
public interface AddressSheetListener {
}
