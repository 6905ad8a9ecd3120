/*
 * Adds an int-to-int map operation to the BasicQueue operations.
 */
package queue;

public interface IntMapper extends BasicQueue {

    int map(int i);
}
