/*
 * Base for Spring Integration explorer nodes. It holds the role string of each messaging
 * annotation, each read once during class initialization from a new annotation instance. ROUTING
 * groups all eleven roles into one set, so subclasses can test whether an element's role belongs
 * to any of them with a single contains call.
 */
package com.obriro.elements.ext.view.integration.uat;

import com.obriro.elements.ext.stack.spring.integration.AggregatorMethodAnnotation;
import com.obriro.elements.ext.stack.spring.integration.BridgeFromMethodAnnotation;
import com.obriro.elements.ext.stack.spring.integration.BridgeToMethodAnnotation;
import com.obriro.elements.ext.stack.spring.integration.GatewayMethodAnnotation;
import com.obriro.elements.ext.stack.spring.integration.InboundChannelAdapterMethodAnnotation;
import com.obriro.elements.ext.stack.spring.integration.MessagingGatewayMethodAnnotation;
import com.obriro.elements.ext.stack.spring.integration.PublisherMethodAnnotation;
import com.obriro.elements.ext.stack.spring.integration.RouterMethodAnnotation;
import com.obriro.elements.ext.stack.spring.integration.ServiceActivatorMethodAnnotation;
import com.obriro.elements.ext.stack.spring.integration.SplitterMethodAnnotation;
import com.obriro.elements.ext.stack.spring.integration.TransformerMethodAnnotation;
import com.obriro.elements.ext.view.AbstractStructureNode;

import java.util.Set;

public abstract class AbstractUATSpringIntegration extends AbstractStructureNode {
    /**
     * Static fields initialize in textual order. These constants must stay above ROUTING, or
     * Set.of would receive nulls and throw during class initialization.
     */
    protected static final String GATEWAY = new GatewayMethodAnnotation().role();
    protected static final String BRIDGE_FROM = new BridgeFromMethodAnnotation().role();
    protected static final String BRIDGE_TO = new BridgeToMethodAnnotation().role();
    protected static final String ROUTER = new RouterMethodAnnotation().role();
    protected static final String SERVICE_ACTIVATOR = new ServiceActivatorMethodAnnotation().role();
    protected static final String SPLITTER = new SplitterMethodAnnotation().role();
    protected static final String TRANSFORMER = new TransformerMethodAnnotation().role();
    protected static final String INBOUND = new InboundChannelAdapterMethodAnnotation().role();
    protected static final String PUBLISHER = new PublisherMethodAnnotation().role();
    protected static final String MESSAGE_GATEWAY = new MessagingGatewayMethodAnnotation().role();
    protected static final String AGGREGATOR = new AggregatorMethodAnnotation().role();

    /**
     * The set is unmodifiable. Set.of also rejects duplicates, so two annotations reporting the
     * same role string would make class initialization fail with IllegalArgumentException.
     */
    protected static final Set<String> ROUTING = Set.of(
            GATEWAY, BRIDGE_TO, BRIDGE_FROM, ROUTER, SERVICE_ACTIVATOR,SPLITTER, TRANSFORMER,
            INBOUND, PUBLISHER, MESSAGE_GATEWAY, AGGREGATOR
    );

}
