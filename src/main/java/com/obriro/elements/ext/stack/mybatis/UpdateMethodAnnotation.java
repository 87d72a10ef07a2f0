/*
 * Describes a method carrying the MyBatis @Update annotation by answering the frame base class's
 * hooks with constant strings and the operation icon. No fields are kept, so each getter returns
 * the same value on every call and the calls need no order.
 */
package com.obriro.elements.ext.stack.mybatis;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class UpdateMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    @Override
    public String annotation() {
        // Package plus simple name, so the MyBatis Update is named and not another type called
        // Update.
        return "org.apache.ibatis.annotations.Update";
    }

    @Override
    public String role() {
        return "MYBATIS/UpdateMethodAnnotation";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "@Update method";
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
