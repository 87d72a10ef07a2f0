/*
 * Registers jakarta.ejb.Local as a class-level annotation. It returns a fixed role, title, type
 * icon and the Enterprise JavaBeans group to the class-annotation frame.
 */
package com.obriro.elements.ext.stack.jakartaejb;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class LocalClassAnnotation extends AbstractUATClassAnnotationFrame {

    @Override
    public String annotation() {
        return "jakarta.ejb.Local";
    }

    @Override
    public String role() {
        // Pairs with RemoteClassAnnotation; the two differ in annotation name, role and title.
        return "JAKARTAEJB/LocalClassAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@Local class";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Enterprise JavaBeans (JSR 345)";
    }

}
