package credit

import vf.c_2
import java.io.Serializable

/**
 * The property keeps the snake_case name account_recovery, matching its annotated key.
 */
data class CreditArrearsPhone
  (
    @c_2("account_recovery") val account_recovery: String
)
  :Serializable
