/*
 * Describes a method carrying the MyBatis @SelectProvider annotation, the provider-based
 * counterpart of @Select. It answers the frame base class's hooks with fixed strings and the
 * shared operation icon, and keeps no state between calls.
 */
package com.obriro.elements.ext.stack.mybatis;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class SelectProviderMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    @Override
    public String annotation() {
        // Fully qualified name, so only the annotation in the org.apache.ibatis.annotations
        // package is named, not any other SelectProvider type.
        return "org.apache.ibatis.annotations.SelectProvider";
    }

    @Override
    public String role() {
        return "MYBATIS/SelectProviderMethodAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@SelectProvider method";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.OPERATION_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "MyBatis";
    }
}
