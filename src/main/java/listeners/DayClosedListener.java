package listeners;

/**
 * Listener of the nominated-day sheet being closed.
 */
public interface DayClosedListener {
}
