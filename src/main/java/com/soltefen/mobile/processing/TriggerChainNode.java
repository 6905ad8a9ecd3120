/*
 * One node of a singly linked handler chain: it handles an event for a trigger and links to its
 * successor through getNext and setNext.
 */
package com.soltefen.mobile.processing;

import com.soltefen.mobile.event.EventInfo;
import com.soltefen.mobile.event.TriggerTypes.TriggerType;
import com.soltefen.mobile.exceptions.TargetNotFoundException;

public interface TriggerChainNode {

    void handleEvent(TriggerType triggerType, EventInfo eventInfo) throws  TargetNotFoundException;

    TriggerChainNode getNext();

    void setNext(TriggerChainNode next);
}
