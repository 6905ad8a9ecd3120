package credit

import vf.c_2
import java.io.Serializable

/**
 * Both fields are nullable, so either banner text may be absent.
 */
data class ReturnsContent
  (
    @c_2("bannerTitle") val bannerTitle: String?,
    @c_2("bannerSummary") val bannerSummary: String?
)
  :Serializable
