/*
 * Describes a class-hierarchy row for classes that extend javax.servlet.http.HttpServlet,
 * returning the supertype name, role, title, icon and group as constants. It declares no
 * constructor, so the default no-argument one applies.
 */
package com.obriro.elements.ext.stack.servlet;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Represents a class inheriting another, a 'class hierarchy' row.
 * 
 */
public class HttpServletInherit extends AbstractUATInheritImplFrame {

	@Override
	public String inheritImpl() {
		// This fully qualified supertype name comes from inheritImpl, not from method() as in the
		// call frames.
		return "javax.servlet.http.HttpServlet";
	}

	@Override
	public String role() {
		return "SERVLET/HttpServletInherit";
	}

	@Override
	@ConfigTitle
	public String title() {
		return "HttpServlet inheritance";
	}

	@Override
	@ConfigIcon
	public Icon icon() {
		return Icons.TYPE_ALL;
	}

	@Override
	@ConfigGroup
	public String group() {
		return "Java Servlet (JSR-369)";
	}
}
