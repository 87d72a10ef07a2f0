/*
 * Registers jakarta.annotation.PostConstruct as a method-level annotation. It returns a constant
 * role, title, operation icon and group to the method-annotation frame.
 */
package com.obriro.elements.ext.stack.jakartaejb;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class PostConstructMethodAnnotation extends  AbstractUATMethodAnnotationFrame {

    @Override
    public String annotation() {
        // Comes from the jakarta.annotation package rather than jakarta.ejb, yet it is listed
        // under the same Enterprise JavaBeans group as the others.
        return "jakarta.annotation.PostConstruct";
    }

    @Override
    public String role() {
        return "JAKARTAEJB/PostConstructMethodAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@PostConstruct method";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.OPERATION_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Enterprise JavaBeans (JSR 345)";
    }


}
