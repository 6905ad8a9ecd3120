/*
 * Receives a Throwable to report and inherits the Configurable contract.
 */
package com.soltefen.mobile.lifecycle;

import com.soltefen.mobile.config.Configurable;

public interface ErrorListener extends Configurable {
    void onError(Throwable t);
}
