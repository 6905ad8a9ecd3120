/*
 * Exposes a numeric state; STATE_NONE is 0 and STATE_ACTIVE is 1.
 */
package com.soltefen.mobile.lifecycle;

public interface StateSource {

    int STATE_NONE = 0x0000;
    int STATE_ACTIVE = 0x0001;

    int getState();
}
