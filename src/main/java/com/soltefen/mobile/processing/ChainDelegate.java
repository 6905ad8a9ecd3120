/*
 * Wraps a source of four trigger chains and forwards each chain accessor to it unchanged. It
 * applies a configuration by walking every node of each chain. Each node that is Configurable and
 * whose required keys contain the configuration's screen name receives that configuration.
 */
package com.soltefen.mobile.processing;

import com.soltefen.mobile.config.Configurable;
import com.soltefen.mobile.config.Configuration2;

import java.util.Collection;

public class ChainDelegate implements Configurable, TriggerChainSource {

    public final TriggerChainSource source;

    public ChainDelegate(TriggerChainSource source){
        this.source = source;
    }

    @Override
    public TriggerChainNode getFirst() {
        return source.getFirst();
    }

    @Override
    public TriggerChainNode getSecond() {
        return source.getSecond();
    }

    @Override
    public TriggerChainNode getThird() {
        return source.getThird();
    }

    @Override
    public TriggerChainNode getFourth() {
        return source.getFourth();
    }

    @Override
    public Collection<Integer> getRequiredKeys() {
        return Configuration2.REQUIRED_KEYS;
    }

    /**
     * Follows getNext from the given node until null, so a null start does nothing. Nodes that are
     * not Configurable are passed over but still traversed.
     */
    public final void dispatchChain(TriggerChainNode node, Configuration2 configuration) {
        while (node != null) {
            if (node instanceof Configurable){
                Configurable configurable = (Configurable) node;
                if (configurable.getRequiredKeys().contains(configuration.getScreenName())){
                    configurable.applyConfig(configuration);
                }
            }
            node = node.getNext();
        }
    }

    @Override
    public void applyConfig(Configuration2 configuration) {
        // The chains are visited fourth, third, first, second, so nodes in the fourth chain
        // receive the configuration before nodes in the other three.
        dispatchChain(source.getFourth(), configuration);
        dispatchChain(source.getThird(), configuration);
        dispatchChain(source.getFirst(), configuration);
        dispatchChain(source.getSecond(), configuration);
    }
}
