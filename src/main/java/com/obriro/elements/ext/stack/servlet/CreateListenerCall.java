/*
 * Supplies fixed frame metadata for calls to AsyncContext.createListener: the target method name,
 * a role key, a title, an icon and a group, each returned as a literal with no state behind it.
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
 * AsyncContext.createListener
 *
 */
public class CreateListenerCall extends AbstractJavaCallFrame {

	public CreateListenerCall() {

	}
	
	@Override
	public String method() {
		return "javax.servlet.AsyncContext.createListener";
	}

	@Override
	public String role() {
		// The role key follows the pattern SERVLET/ followed by the method name and the suffix
		// Method.
		return "SERVLET/CreateListenerMethod";
	}

	@Override
	@ConfigTitle
	public String title() {
		return "AsyncContext.createListener call";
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
