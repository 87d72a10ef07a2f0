/*
 * Describes a call-stack frame for the Servlet method AsyncContext.addListener. Each overriding
 * method returns a fixed constant, so the class keeps no fields and any two instances behave the
 * same.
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
 * AsyncContext.addListener
 *
 */
public class AddListenerCall extends AbstractJavaCallFrame {

	public AddListenerCall() {

	}
	
	@Override
	public String method() {
		// The name is the declaring interface followed by the method name, with no parameter list,
		// so it names no single overload.
		return "javax.servlet.AsyncContext.addListener";
	}

	@Override
	public String role() {
		return "SERVLET/AddListenerMethod";
	}

	@Override
	@ConfigTitle
	public String title() {
		return "AsyncContext.addListener call";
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
