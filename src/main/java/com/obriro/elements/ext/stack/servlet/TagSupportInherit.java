/*
 * Describes a class-hierarchy row for classes that extend javax.servlet.jsp.tagext.TagSupport.
 * Each getter returns a constant, and without a declared constructor the default one is used.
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
public class TagSupportInherit extends AbstractUATInheritImplFrame {

	@Override
	public String inheritImpl() {
		// This JSP tag class lives under javax.servlet.jsp.tagext, yet the row sits in the same
		// group and SERVLET/ role namespace as the servlet frames.
		return "javax.servlet.jsp.tagext.TagSupport";
	}

	@Override
	public String role() {
		return "SERVLET/TagSupportInherit";
	}

	@Override
	@ConfigTitle
	public String title() {
		return "TagSupport inheritance";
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
