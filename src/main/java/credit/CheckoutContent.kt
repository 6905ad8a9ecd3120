package credit

import vf.c_2
import java.io.Serializable

/**
 * Nested contents implement Serializable; otherwise serializing this object would fail.
 */
data class CheckoutContent
  (
    @c_2("existingCreditAccountContent") val existingCreditAccountContent: ExistingCreditAccountContent,
    @c_2("newCreditAccountContent") val newCreditAccountContent: NewCreditAccountContent,
    @c_2("returnsContent") val returnsContent: ReturnsContent?
)
  :Serializable
