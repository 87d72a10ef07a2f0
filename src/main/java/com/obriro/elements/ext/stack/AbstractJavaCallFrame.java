/*
 * Java call matcher that also implements ICall; it inherits all behaviour unchanged.
 */
package com.obriro.elements.ext.stack;

import com.obriro.elements.service.stack.framework.ICall;

public abstract class AbstractJavaCallFrame extends AbstractJavaCall implements ICall {
}
