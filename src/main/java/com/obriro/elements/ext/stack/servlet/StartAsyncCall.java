/*
 * Describes a call-stack frame for ServletRequest.startAsync, returning a fixed method name, role
 * key, title, icon and group, with no instance state.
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
 * ServletRequest.startAsync
 *
 */
public class StartAsyncCall extends AbstractJavaCallFrame {

	public StartAsyncCall() {

	}
	
	@Override
	public String method() {
		// The name is the interface name followed by the method name; it lists no parameters, so
		// it names no single overload.
		return "javax.servlet.ServletRequest.startAsync";
	}

	@Override
	public String role() {
		return "SERVLET/StartAsyncMethod";
	}

	@Override
	@ConfigTitle
	public String title() {
		return "ServletRequest.startAsync call";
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
