/*
 * Field element for Lombok's singular annotation: a stateless subclass of the field-annotation
 * frame base that answers with the name string, the role key and config-marked display values.
 */
package com.obriro.elements.ext.stack.lombok;

import com.obriro.elements.ext.stack.AbstractUATFieldAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Marks fields annotated with lombok.Singular.
 */
public class SingularFieldAnnotation extends AbstractUATFieldAnnotationFrame {

    @Override
    public String annotation() {
        // Text instead of a class literal, so Lombok is not imported.
        return "lombok.Singular";
    }

    @Override
    public String role() {
        // LOMBOK prefix plus simple class name.
        return "LOMBOK/SingularFieldAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@Singular field";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        // PROPERTY for fields.
        return Icons.PROPERTY;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Lombok";
    }
}
