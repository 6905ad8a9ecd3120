/*
 * Mutable form of OptIn. Its copy constructor takes optedOut from a bean, or leaves it null for a
 * null bean.
 */
package batchupload;

import message.BaseConfig;

public final class OptInBuilder extends BaseConfig {

    public Boolean optedOut;

    public OptInBuilder() {
    }

    public OptInBuilder(OptIn optIn) {
        super(optIn);
        if(optIn != null) {
            this.optedOut = optIn.optedOut;
        }

    }
}
