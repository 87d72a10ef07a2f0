/*
 * Defines a call-stack frame for ServletRequest.isAsyncSupported whose overridden getters each
 * return a constant, so the class keeps no state.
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
 * ServletRequest.isAsyncSupported
 *
 */
public class IsAsyncSupportedCall extends AbstractJavaCallFrame {

	/**
	 * This empty public no-argument constructor leaves nothing to initialise, because every value
	 * is returned directly by a getter.
	 */
	public IsAsyncSupportedCall() {

	}
	
	@Override
	public String method() {
		return "javax.servlet.ServletRequest.isAsyncSupported";
	}

	@Override
	public String role() {
		return "SERVLET/IsAsyncSupportedMethod";
	}

	@Override
	@ConfigTitle
	public String title() {
		return "ServletRequest.isAsyncSupported call";
	}

	@Override
	@ConfigIcon
	public Icon icon() {
		return Icons.STATEMENT_ALL;
	}

	@Override
	@ConfigGroup
	public String group() {
		return "Java Servlet (JSR-369)";
	}
}
