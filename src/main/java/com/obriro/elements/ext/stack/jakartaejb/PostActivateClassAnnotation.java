package com.obriro.elements.ext.stack.jakartaejb;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Class-level entry for jakarta.ejb.PostActivate, listed with the other Enterprise JavaBeans
 * entries under the shared group text.
 */
public class PostActivateClassAnnotation extends AbstractUATClassAnnotationFrame {

    @Override
    public String annotation() {
        return "jakarta.ejb.PostActivate";
    }

    @Override
    public String role() {
        return "JAKARTAEJB/PostActivateClassAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@PostActivate class";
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
