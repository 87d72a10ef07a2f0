/*
 * Provides constant metadata for a call-stack frame that stands for
 * ServletRequest.getAsyncContext. It has no fields, so the name, role, title, icon and group never
 * change between instances.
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
 * ServletRequest.getAsyncContext
 *
 */
public class GetAsyncContextCall extends AbstractJavaCallFrame {

	public GetAsyncContextCall() {

	}
	
	@Override
	public String method() {
		// This method is declared on ServletRequest, not AsyncContext, so the class prefix differs
		// here while the role still uses the SERVLET/ namespace.
		return "javax.servlet.ServletRequest.getAsyncContext";
	}

	@Override
	public String role() {
		return "SERVLET/GetAsyncContextMethod";
	}

	@Override
	@ConfigTitle
	public String title() {
		return "ServletRequest.getAsyncContext call";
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
