package credit

import vf.c_2
import java.io.Serializable

/**
 * Java serialization needs the runtime List implementations to be Serializable too.
 */
data class NewCreditAccountContent
  (
    @c_2("newCreditHeader") val newCreditHeader: String,
    @c_2("howItWorks") val howItWorks: List<String>,
    @c_2("legalInformation") val legalInformation:String,
    @c_2("accountFeatures") val accountFeatures: List<String>,
    @c_2("representativeExample") val representativeExample: String
)
  :Serializable
