/*
 * Marks calls to AsyncContext.dispatch as a call-stack frame. Every getter returns a literal, so
 * the class carries no state and needs no setup.
 */
package com.obriro.elements.ext.stack.servlet;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Represents a method called in a 'call stack' structure.
 * AsyncContext.dispatch
 *
 */
public class DispatchCall extends AbstractJavaCallFrame {

	/**
	 * This explicit no-argument constructor does nothing, so all frame data comes from the
	 * overridden getters.
	 */
	public DispatchCall() {

	}
	
	@Override
	public String method() {
		return "javax.servlet.AsyncContext.dispatch";
	}

	@Override
	public String role() {
		return "SERVLET/DispatchMethod";
	}

	@Override
	@ConfigTitle
	public String title() {
		return "AsyncContext.dispatch call";
	}

	@Override
	@ConfigIcon
	public Icon icon() {
		// This is the STATEMENT_ALL icon used by the method-call frames; the inheritance and
		// annotation rows use TYPE_ALL instead.
		return Icons.STATEMENT_ALL;
	}

	@Override
	@ConfigGroup
	public String group() {
		return "Java Servlet (JSR-369)";
	}
}
