/*
 * Describes a method carrying the MyBatis @UpdateProvider annotation, the provider-based
 * counterpart of @Update. It answers the frame base class's hooks with fixed strings and the
 * operation icon, and keeps no state between calls.
 */
package com.obriro.elements.ext.stack.mybatis;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class UpdateProviderMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    @Override
    public String annotation() {
        // Fully qualified, so it names only the annotation in the org.apache.ibatis.annotations
        // package and no same-named type elsewhere.
        return "org.apache.ibatis.annotations.UpdateProvider";
    }

    @Override
    public String role() {
        return "MYBATIS/UpdateProviderMethodAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@UpdateProvider method";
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
