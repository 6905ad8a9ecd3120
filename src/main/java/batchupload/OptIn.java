/*
 * Immutable single-flag bean recording whether the user opted out, attached to an Event. equals
 * compares the one Boolean, and hashCode caches it: TRUE hashes to 1231, FALSE to 1237 and null to
 * 0.
 */
package batchupload;

import message.BaseBean;

public final class OptIn extends BaseBean {

    public final Boolean optedOut;

    public OptIn(OptInBuilder optInBuilder) {
        super(optInBuilder);
        this.optedOut = optInBuilder.optedOut;
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof OptIn)) {
            return false;
        } else {
            OptIn o = (OptIn)object;
            return equal(this.optedOut, o.optedOut);
        }
    }

    public int hashCode() {
        int result = this.cachedHash;
        if(result == 0) {
            // A null flag gives 0, which marks the cache empty, so it is recomputed on each call.
            result = this.optedOut != null?this.optedOut.hashCode():0;
            this.cachedHash = result;
        }

        return result;
    }
}
