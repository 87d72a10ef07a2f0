/*
 * Provides constant metadata for a frame over MongoDbOutboundGateway.setQueryExpressionString;
 * nothing is stored, so every call returns the same value regardless of order.
 */
package com.obriro.elements.ext.stack.spring.integration;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Frame for calls to MongoDbOutboundGateway.setQueryExpressionString.
 */
public class SetQueryExpressionStringCall extends AbstractJavaCallFrame {

    /**
     * Class and method name joined by a dot; no parameter list is included, so overloads are not
     * distinguished.
     */
    @Override
    public String method() {
        return "org.springframework.integration.mongodb.outbound.MongoDbOutboundGateway.setQueryExpressionString";
    }

    /**
     * SPRING_INTEGRATION/ then setQueryExpressionString with a capital S and Method appended,
     * giving SetQueryExpressionStringMethod.
     */
    @Override
    public String role() {
        return "SPRING_INTEGRATION/SetQueryExpressionStringMethod";
    }

    @Override
    public @ConfigTitle String title() {
        return "MongoDbOutboundGateway.setQueryExpressionString call";
    }

    @Override
    public @ConfigIcon Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @Override
    public @ConfigGroup String group() {
        return "Spring Integration";
    }
}
