/*
 * Describes a method carrying the MyBatis @Results annotation. It answers the frame base class's
 * hooks with constants: the annotation's qualified name, a role key, and a title, icon and group
 * whose getters carry config markers. No state is kept, so calls may come in any order.
 */
package com.obriro.elements.ext.stack.mybatis;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class ResultsMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    @Override
    public String annotation() {
        return "org.apache.ibatis.annotations.Results";
    }

    @Override
    public String role() {
        // The part before the slash matches the MyBatis group given below, and the part after is
        // this class's simple name.
        return "MYBATIS/ResultsMethodAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@Results method";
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
