/*
 * Registers jakarta.ejb.LocalBean as a class-level annotation. The annotation name and title are
 * kept in constants, while role, icon and group are returned as literals to the class-annotation
 * frame.
 */
package com.obriro.elements.ext.stack.jakartaejb;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class LocalBeanClassAnnotation extends AbstractUATClassAnnotationFrame {

    /**
     * Returned unchanged by title().
     */
    private final static String TITLE = "@LocalBean class";
    /**
     * Returned unchanged by annotation(); it is the fully qualified name to match.
     */
    private final static String BEAN = "jakarta.ejb.LocalBean";

    @Override
    public String annotation() {
        return BEAN;
    }

    @Override
    public String role() {
        // The only role here without the Class suffix, so use this exact key wherever it is looked
        // up.
        return "JAKARTAEJB/LocalBeanAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return TITLE;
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
