/*
 * Abstract base that joins AbstractObserver with the Observer interface and adds no members.
 */
package subscriber;

import reactive.AbstractObserver;
import reactive.Observer;

public abstract class ObserverBase extends AbstractObserver implements Observer {

}
