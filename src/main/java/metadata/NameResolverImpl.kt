/*
 * Turns an index into the qualified name table into a name. It walks parent links until it reaches
 * -1 and collects package and class short names from the string table. Packages are then joined
 * with slashes and classes with dots, and a LOCAL record on the path marks the name as local.
 */
package metadata

import proto.PlpUiStateLoaded
import proto.QualifiedNameKind
import proto.QualifiedNameTable
import java.util.LinkedList

class NameResolverImpl(
    private val strings: PlpUiStateLoaded,
    private val qualifiedNames: QualifiedNameTable,
) : NameResolver {

    override fun getQualifiedName(index: Int): String {
        val (packages, names) = resolve(index)
        val qualifiedName = names.joinToString(".")
        return when {
            // For example, packages [a, b] and classes [C, D] give "a/b/C.D".
            packages.isNotEmpty() -> "${packages.joinToString("/")}/$qualifiedName"
            else -> qualifiedName
        }
    }

    override fun isLocalName(index: Int): Boolean {
        val (_, _, isLocal) = resolve(index)
        return isLocal
    }

    private fun resolve(index: Int): Triple<List<String>, List<String>, Boolean> {
        var index = index
        val packages: LinkedList<String> = LinkedList()
        val classes: LinkedList<String> = LinkedList()
        var isLocal = false

        // Each step moves to the parent and prepends the short name, so the outermost name ends up
        // first. A record of any other kind adds no name, but the walk still passes through it.
        while (index != -1) {
            val record = qualifiedNames[index]
            val shortName = strings.getString(record.shortNameId)

            // record.kind must be non-null here, or the assertion throws.
            when (record.kind!!) {
                QualifiedNameKind.LOCAL -> {
                    isLocal = true
                    classes.addFirst(shortName)
                }

                QualifiedNameKind.CLASS -> classes.addFirst(shortName)
                QualifiedNameKind.PACKAGE -> packages.addFirst(shortName)
                else -> Unit
            }

            index = record.parentIndex
        }

        return Triple(packages, classes, isLocal)
    }

    override fun getString(index: Int): String = strings.getString(index)
}
