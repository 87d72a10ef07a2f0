/*
 * Registers jakarta.ejb.Asynchronous as a class-level annotation for the abstract class-annotation
 * frame. It returns fixed display values under the Enterprise JavaBeans group.
 */
package com.obriro.elements.ext.stack.jakartaejb;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class AsynchronousClassAnnotation extends AbstractUATClassAnnotationFrame {

    @Override
    public String annotation() {
        return "jakarta.ejb.Asynchronous";
    }

    @Override
    public String role() {
        // Pairs with AsynchronousMethodAnnotation for the same annotation. The two differ only in
        // role, title, icon and base class.
        return "JAKARTAEJB/AsynchronousClassAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@Asynchronous class";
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
