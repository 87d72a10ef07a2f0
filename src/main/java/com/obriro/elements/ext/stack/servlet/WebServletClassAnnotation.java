/*
 * Describes a class-annotations row for classes carrying javax.servlet.annotation.WebServlet. It
 * supplies the annotation name, role, title, icon and group as fixed values, and declares no
 * constructor or fields.
 */
package com.obriro.elements.ext.stack.servlet;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Represents the usage of an annotation on a class, this file as a 'class annotations' row.
 * 
 */
public class WebServletClassAnnotation extends AbstractUATClassAnnotationFrame {

	@Override
	public String annotation() {
		// The fully qualified annotation type name is written without a leading @; the @ form
		// appears only in the title.
		return "javax.servlet.annotation.WebServlet";
	}

	@Override
	public String role() {
		return "SERVLET/WebServletClassAnnotation";
	}

	@Override
	@ConfigTitle
	public String title() {
		return "@WebServlet class";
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
