/*
 * Supplies AbstractUATInheritImplFrame with the qualified name of GWT's server-side
 * XsrfProtectedServiceServlet as the supertype to detect, with a constant role, title, icon and
 * group.
 */
package com.obriro.elements.ext.stack.gwt;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks classes that extend or implement GWT's XsrfProtectedServiceServlet.
 */
public class XsrfProtectedServiceServletImplementation extends AbstractUATInheritImplFrame {
    @Override
    public String inheritImpl() {
        // The server.rpc package separates this name from the client.rpc XsrfProtectedService
        // matched by XsrfProtectedServiceImplementation.
        return "com.google.gwt.user.server.rpc.XsrfProtectedServiceServlet";
    }

    @Override
    public String role() {
        // The GWT prefix plus the full class name gives a role unique among the GWT elements,
        // which all share the icon and group.
        return "GWT/XsrfProtectedServiceServletImplementation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "XsrfProtectedServiceServlet impl";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "GWT";
    }
}
