/*
 * Names BasicQueue under another type without adding any operation.
 */
package queue;

public interface Queue extends BasicQueue {
}
