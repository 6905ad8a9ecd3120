package metadata

import proto.ProtoVersionRequirement
import proto.ProtoVersionRequirementTable

/**
 * The table of version requirements terms.
 */
class VersionRequirementTable
private constructor(
    requirements: List<ProtoVersionRequirement>,
) {

    companion object {
        /** The empty table, when there are no version requirements. */
        val EMPTY: VersionRequirementTable = VersionRequirementTable(emptyList())

        /**
         * A table with zero requirements returns the shared EMPTY instance instead of building a
         * new table.
         */
        fun create(table: ProtoVersionRequirementTable): VersionRequirementTable =
            if (table.requirementCount == 0) EMPTY else VersionRequirementTable(table.requirementList)
    }
}
