/*
 * Describes jakarta PUT on methods to AbstractUATMethodAnnotationFrame. Each of the five overrides
 * returns a literal or a static icon, so there is no call order to respect.
 */
package com.obriro.elements.ext.stack.jakartars;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Stack element for methods annotated with jakarta.ws.rs.PUT. The javax form is matched by the
 * class of the same name in the jaxrs package.
 */
public class PUTMethodAnnotation extends AbstractUATMethodAnnotationFrame {

    @Override
    public String annotation() {
        return "jakarta.ws.rs.PUT";
    }

    /**
     * The JAKARTARS prefix follows the package, as each role string in this set does.
     */
    @Override
    public String role() {
        return "JAKARTARS/PUTMethodAnnotation";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "@PUT method";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.OPERATION_ALL;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "JAX-RS jakarta (JSR 370)";
    }
}
