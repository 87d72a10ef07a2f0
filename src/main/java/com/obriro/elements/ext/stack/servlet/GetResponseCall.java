/*
 * Describes a call-stack frame for AsyncContext.getResponse. Each getter returns a constant, so
 * instances are interchangeable and the class needs no initialisation beyond its empty
 * constructor.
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
 * AsyncContext.getResponse
 *
 */
public class GetResponseCall extends AbstractJavaCallFrame {

	public GetResponseCall() {

	}
	
	@Override
	public String method() {
		return "javax.servlet.AsyncContext.getResponse";
	}

	@Override
	public String role() {
		return "SERVLET/GetResponseMethod";
	}

	@Override
	@ConfigTitle
	public String title() {
		return "AsyncContext.getResponse call";
	}

	@Override
	@ConfigIcon
	public Icon icon() {
		return Icons.STATEMENT_ALL;
	}

	@Override
	@ConfigGroup
	public String group() {
		// This literal is identical across the servlet frames in this package, character for
		// character.
		return "Java Servlet (JSR-369)";
	}
}
