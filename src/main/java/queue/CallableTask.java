/*
 * Raw Callable with no added methods, so its call method returns Object.
 */
package queue;

import java.util.concurrent.Callable;

public interface CallableTask extends Callable {
}
