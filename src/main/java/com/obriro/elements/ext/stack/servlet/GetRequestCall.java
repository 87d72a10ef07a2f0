/*
 * Defines the call-stack frame for AsyncContext.getRequest as a set of overridden getters that
 * each return a fixed string or icon, with no instance state.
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
 * AsyncContext.getRequest
 *
 */
public class GetRequestCall extends AbstractJavaCallFrame {

	public GetRequestCall() {

	}
	
	@Override
	public String method() {
		return "javax.servlet.AsyncContext.getRequest";
	}

	@Override
	public String role() {
		return "SERVLET/GetRequestMethod";
	}

	@Override
	@ConfigTitle
	public String title() {
		// The label is built as Interface.method followed by the word call, and this getter is
		// marked with @ConfigTitle.
		return "AsyncContext.getRequest call";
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
