/*
 * Supplies the heads of four trigger chains, fetched by position.
 */
package com.soltefen.mobile.processing;

public interface TriggerChainSource {

    TriggerChainNode getFirst();

    TriggerChainNode getSecond();

    TriggerChainNode getThird();

    TriggerChainNode getFourth();
}
