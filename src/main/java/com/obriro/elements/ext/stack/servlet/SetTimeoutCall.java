/*
 * Provides constant metadata for the call-stack frame of AsyncContext.setTimeout. The getters read
 * no fields, so every call returns the same values.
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
 * AsyncContext.setTimeout
 *
 */
public class SetTimeoutCall extends AbstractJavaCallFrame {

	public SetTimeoutCall() {

	}
	
	@Override
	public String method() {
		return "javax.servlet.AsyncContext.setTimeout";
	}

	@Override
	public String role() {
		return "SERVLET/SetTimeoutMethod";
	}

	@Override
	@ConfigTitle
	public String title() {
		return "AsyncContext.setTimeout call";
	}

	@Override
	@ConfigIcon
	public Icon icon() {
		// The icon is the shared STATEMENT_ALL constant from Icons, and this getter is marked with
		// @ConfigIcon.
		return Icons.STATEMENT_ALL;
	}

	@Override
	@ConfigGroup
	public String group() {
		return "Java Servlet (JSR-369)";
	}
}
