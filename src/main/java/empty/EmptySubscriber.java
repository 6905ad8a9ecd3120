/*
 * Stateless SubscriberKind singleton; the private constructor leaves INSTANCE as the only object.
 */
package empty;

public final class EmptySubscriber implements SubscriberKind {
    private EmptySubscriber() {

    }
    public static final EmptySubscriber INSTANCE = new EmptySubscriber();
}
