/*
 * Builds the chains of event processors that the agent hands out through the four
 * TriggerChainSource accessors. ChainBuilder links each node to the next with setNext, starting
 * from a BaseProcessor head. createWithOptions wires a long chain with snapshot, touch-target,
 * view-info, content-capture, third-party and attribute steps, plus shorter view, event-only and
 * debug chains. create builds a minimal set without capture steps. Most chains end with ID
 * assignment and then metadata.
 */
package com.soltefen.mobile.processing;

import com.soltefen.mobile.Agent;
import com.soltefen.mobile.config.CaptureConfig;
import com.soltefen.mobile.core.AgentConfig;
import com.soltefen.mobile.core.ServiceLocator;
import com.soltefen.mobile.data.SensitiveFieldSource;
import com.soltefen.mobile.event.EventAttributeStore;
import com.soltefen.mobile.ids.ViewIdManager;
import com.soltefen.mobile.scheduling.UiThreadChecker;
import com.soltefen.mobile.view.ComposeTreeParser;
import com.soltefen.mobile.view.tags.CustomViewTagger;
import com.soltefen.mobile.lifecycle.ViewVisibilityResolver;

import java.util.concurrent.atomic.AtomicBoolean;

public class ChainSet implements TriggerChainSource {

    /**
     * Returned by getFourth. createWithOptions passes the full capture chain here; create passes
     * the FlagProcessor-led chain.
     */
    public final TriggerChainNode sessionChain;
    /**
     * Returned by getFirst. It receives the event-only chain from createWithOptions and a lone
     * NoOpProcessor from create.
     */
    public final TriggerChainNode eventChain;
    public final TriggerChainNode viewChain;
    public final TriggerChainNode debugChain;

    /**
     * Services are fetched from the locator by numeric key and cast directly, so a key that maps
     * to another type fails with ClassCastException. Each chain gets a fresh EventProcessor head.
     * useAncestorDescriptions reaches both ViewInfoProcessor instances, and isComposeViewEnabled
     * reaches both TouchTargetResolver instances.
     */
    public static TriggerChainSource createWithOptions(ServiceLocator serviceLocator, CaptureConfig captureConfig,
                                                       MaskingRenderer maskingRenderer, SensitiveFieldSource sensitiveFieldSource,
                                                       boolean useAncestorDescriptions, boolean isComposeViewEnabled){
        ViewVisibilityResolver visibilityResolver = (ViewVisibilityResolver) serviceLocator.get(7);
        Agent agent = (Agent) serviceLocator.get(21);
        ViewCollector viewCollector = new ViewCollector(ComposeTreeParser.getInstance().getViewProvider(), visibilityResolver);
        ViewIdManager viewIdManager = new ViewIdManager();
        AgentConfig conf = (AgentConfig) serviceLocator.get(2);
        CustomViewTagger customViewTagger = (CustomViewTagger) serviceLocator.get(16);
        EventAttributeStore eventAttributeFactory = (EventAttributeStore) serviceLocator.get(19);
        // This single instance is appended to all five chains built here, so they share one node
        // object and any state it holds, rather than each getting its own.
        IdAssignmentProcessor idAssignmentProcessor = new IdAssignmentProcessor(serviceLocator, viewIdManager.a());
        // Created fresh on every call and passed only to the FlagProcessor, so no other step here
        // can read it.
        AtomicBoolean flagSink = new AtomicBoolean();
        ChainBuilder eventChainBuilder = new ChainBuilder(new EventProcessor(serviceLocator))
                .append(new SnapshotProcessor(maskingRenderer, captureConfig, serviceLocator, viewCollector, new UiThreadChecker()))
                .append(new WebViewFlutterProcessor(serviceLocator, ComposeTreeParser.getInstance().getViewInspector()))
                .append(new FlutterTreeProcessor(serviceLocator))
                .append(new TouchTargetResolver(agent, ComposeTreeParser.getInstance().getViewInspector(), customViewTagger, visibilityResolver, isComposeViewEnabled))
                .append(new StruggleProcessor(serviceLocator))
                .append(new WindowTouchAdjuster(serviceLocator))
                .append(new ViewInfoProcessor(serviceLocator, ComposeTreeParser.getInstance().getDescriptionResolver(),
                        ComposeTreeParser.getInstance().getViewProvider(),useAncestorDescriptions))
                .append(new ClickmapProcessor(serviceLocator, ComposeTreeParser.getInstance().getViewProvider()))
                .append(new EditTextProcessor(serviceLocator, conf))
                .append(new ContentCaptureProcessor(ComposeTreeParser.getInstance().getViewProvider(), serviceLocator, sensitiveFieldSource))
                .append(new FlagProcessor(flagSink))
                .append(new ThirdPartyHandler())
                .append(new PayloadProcessor())
                .append(new EventAttributeHandler(eventAttributeFactory))
                .append(idAssignmentProcessor)
                .append(new MetadataHandler(serviceLocator));

        // In this chain CrashHandler first builds the CrashEvent for Crash triggers.
        // EventAttributeHandler then attaches the stored crashReport attributes as the recording.
        ChainBuilder viewChainBuilder = new ChainBuilder(new EventProcessor(serviceLocator))
                .append(new CrashHandler(serviceLocator))
                .append(new EventAttributeHandler(eventAttributeFactory))
                .append(idAssignmentProcessor)
                .append(new MetadataHandler(serviceLocator));

        // Lighter chain without snapshot, masking or content capture. It is passed as the
        // eventChain argument, so getFirst returns it.
        ChainBuilder eventOnlyChainBuilder = new ChainBuilder(new EventProcessor(serviceLocator))
                .append(new TouchTargetResolver(agent, ComposeTreeParser.getInstance().getViewInspector(), customViewTagger, visibilityResolver, isComposeViewEnabled))
                .append(new ViewInfoProcessor(serviceLocator, ComposeTreeParser.getInstance().getDescriptionResolver(),
                        ComposeTreeParser.getInstance().getViewProvider(),useAncestorDescriptions))
                .append(new EventOnlyProcessor())
                .append(idAssignmentProcessor)
                .append(new MetadataHandler(serviceLocator));

        // MetadataHandler skips Debug triggers, so in this chain it does nothing for them.
        ChainBuilder debugChainBuilder = new ChainBuilder(new EventProcessor(serviceLocator))
                .append(new EventAttributeHandler(eventAttributeFactory))
                .append(new CustomEventFilter())
                .append(idAssignmentProcessor)
                .append(new MetadataHandler(serviceLocator));

        ChainBuilder emptyChainBuilder = new ChainBuilder(new EventProcessor(serviceLocator))
                .append(idAssignmentProcessor)
                .append(new MetadataHandler(serviceLocator));

        // Argument order matters. The full chain fills the sessionChain parameter, so getFourth
        // returns it, and the event-only chain fills eventChain, returned by getFirst.
        return new ChainSet(eventChainBuilder.getHead(), eventOnlyChainBuilder.getHead(),viewChainBuilder.getHead(), debugChainBuilder.getHead(), emptyChainBuilder.getHead());
    }

    /**
     * Here only the debug chain starts with an EventProcessor and ends in MetadataHandler. The
     * view, session and empty chains carry no metadata step.
     */
    public static TriggerChainSource create(ServiceLocator serviceLocator) {
        AtomicBoolean flagSink = new AtomicBoolean();
        ViewIdManager viewIdManager = new ViewIdManager();
        IdAssignmentProcessor idAssignmentProcessor = new IdAssignmentProcessor(serviceLocator, viewIdManager.a());
        ChainBuilder debugChainBuilder = new ChainBuilder(new EventProcessor(serviceLocator))
                .append(new CustomEventFilter())
                .append(idAssignmentProcessor)
                .append(new MetadataHandler(serviceLocator));

        // A second IdAssignmentProcessor is shared by the view, session and empty chains, while
        // the debug chain keeps its own. Both take their argument from the same ViewIdManager.
        IdAssignmentProcessor idManagement = new IdAssignmentProcessor(serviceLocator, viewIdManager.a());
        ChainBuilder viewChainBuilder = new ChainBuilder(new CrashHandler(serviceLocator))
                .append(idManagement);

        // The session and empty chains both start with a FlagProcessor writing the same flagSink.
        ChainBuilder sessionChainBuilder = new ChainBuilder(new FlagProcessor(flagSink))
                .append(idManagement);

        ChainBuilder emptyChainBuilder = new ChainBuilder(new FlagProcessor(flagSink))
                .append(idManagement);

        return new ChainSet(sessionChainBuilder.getHead(), new NoOpProcessor(),viewChainBuilder.getHead(), debugChainBuilder.getHead(), emptyChainBuilder.getHead());
    }

    // The fifth chain is accepted but not kept.
    public ChainSet(TriggerChainNode sessionChain, TriggerChainNode eventChain, TriggerChainNode viewChain,
                     TriggerChainNode debugChain, TriggerChainNode emptyChain){
        this.sessionChain = sessionChain;
        this.eventChain = eventChain;
        this.viewChain = viewChain;
        this.debugChain = debugChain;
    }

    /**
     * Accessor order differs from field order: first gives eventChain, second debugChain, third
     * viewChain, fourth sessionChain.
     */
    @Override
    public TriggerChainNode getFirst() {
        return eventChain;
    }

    @Override
    public TriggerChainNode getSecond() {
        return debugChain;
    }

    @Override
    public TriggerChainNode getThird() {
        return viewChain;
    }

    @Override
    public TriggerChainNode getFourth() {
        return sessionChain;
    }

    // Links processors into a singly linked chain, keeping its first and last node.
    public static class ChainBuilder {

        /**
         * head is returned by getHead; tail is where the next append links in.
         */
        public TriggerChainNode head;
        public TriggerChainNode tail;

        public TriggerChainNode getHead() {
            return head;
        }

        /**
         * Links the node after the current tail and makes it the new tail, returning this so calls
         * can be chained. After the constructor head is already set, so the init branch runs only
         * if head has been reset to null.
         */
        public ChainBuilder append(TriggerChainNode processor) {
            if(head == null) {
                init(processor);
            } else {
                tail.setNext(processor);
                tail = processor;
            }
            return this;
        }

        /**
         * The base becomes both head and tail, and debug logging is turned on for it. A null base
         * throws NullPointerException.
         */
        public ChainBuilder(BaseProcessor base) {
            init(base);
            base.enableDebugLogging();
        }

        public final void init(TriggerChainNode node) {
            head = node;
            tail = node;
        }
    }
}
