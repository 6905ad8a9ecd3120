/*
 * Makes a CmsPage by passing null to its constructor; the private constructor leaves the companion
 * as the only entry point.
 */
package app.lambda

import app.cms.CmsPage

class StubFactory private constructor() {
    companion object {
        fun create(): CmsPage {
            return CmsPage(null)
        }
    }
}
