package credit

import vf.c_2
import java.io.Serializable

/**
 * Serializable, so every property type here must also be serializable.
 */
data class ExistingCreditAccountContent
  (
    @c_2("paymentInformation") val paymentInformation: String
)
  :Serializable
