/*
 * Supplies the fixed metadata of a call-stack frame for AsyncContext.getTimeout: method name, role
 * key, title, icon and group, all as literals.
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
 * AsyncContext.getTimeout
 *
 */
public class GetTimeoutCall extends AbstractJavaCallFrame {

	public GetTimeoutCall() {

	}
	
	@Override
	public String method() {
		return "javax.servlet.AsyncContext.getTimeout";
	}

	@Override
	public String role() {
		// The role uses the SERVLET/ prefix, then the method name with its first letter in
		// capitals, then Method.
		return "SERVLET/GetTimeoutMethod";
	}

	@Override
	@ConfigTitle
	public String title() {
		return "AsyncContext.getTimeout call";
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
