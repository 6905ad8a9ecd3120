package params

import android.os.Bundle

/** Builds the parameters of an analytics event. */
class BundleBuilder {
    val bundle = Bundle()
}
