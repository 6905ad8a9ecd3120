/*
 * Extends Predicate, redeclaring test on a raw Object argument returning boolean.
 */
package queue;

import streams.Predicate;

public interface PredicateQueue extends Predicate {

    boolean test(Object obj);
}
