/*
 * Joins IntMapper's queue and int-mapping operations with Mapper, adding no members.
 */
package queue;

import mapping.Mapper;

public interface Transformer extends IntMapper, Mapper {
}
