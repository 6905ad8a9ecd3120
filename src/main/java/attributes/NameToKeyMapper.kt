package attributes

import kotlinx.coroutines.n0_2

object NameToKeyMapper : (String) -> CaseInsensitiveKey {
    override fun invoke(name: String): CaseInsensitiveKey = n0_2.K(name)
}
