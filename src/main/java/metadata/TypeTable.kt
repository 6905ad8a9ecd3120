package metadata

import proto.ProtoType
import proto.ProtoTypeTable

/** Wrapper around a list of types */
class TypeTable(typeTable: ProtoTypeTable) {
    val types: List<ProtoType> =
        typeTable.typeList.let {
            // Types at index firstNullable or later are rebuilt as nullable. With four types and
            // firstNullable 2, types 2 and 3 become nullable.
            if (typeTable.hasFirstNullable()) {
                val firstNullable = typeTable.firstNullable
                it.mapIndexed { i, type ->
                    if (i >= firstNullable) {
                        // Make all copies of Types at index >= firstNullable nullable:
                        type.toBuilder().apply { nullable = true }.build()
                    } else {
                        type
                    }
                }
            } else {
                // Without firstNullable, the list is used as it is.
                it
            }
        }

    /** @param index Index of a type in the table. */
    operator fun get(index: Int): ProtoType = types[index]
}
