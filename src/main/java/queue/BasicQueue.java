/*
 * Declares minimal queue operations on untyped elements: offer, poll, isEmpty and clear.
 */
package queue;

public interface BasicQueue {

    void clear();

    boolean isEmpty();

    boolean offer(Object obj);

    Object poll();
}
