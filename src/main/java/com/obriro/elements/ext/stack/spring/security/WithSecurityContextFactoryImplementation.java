/*
 * Declares a frame tied to Spring Security's test WithSecurityContextFactory interface through
 * AbstractUATInheritImplFrame's inheritImpl. Constant overrides also give a role key, and a config
 * title, icon and group.
 */
package com.obriro.elements.ext.stack.spring.security;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class WithSecurityContextFactoryImplementation extends AbstractUATInheritImplFrame {

    @Override
    public String inheritImpl() {
        // The fully qualified interface name is returned from inheritImpl, not from annotation or
        // method as in the sibling frames.
        return "org.springframework.security.test.context.support.WithSecurityContextFactory";
    }

    @Override
    public String role() {
        return "SPRING_SECURITY/WithSecurityContextFactoryImplementation";
    }

    @Override
    public @ConfigTitle String title() {
        return "WithSecurityContextFactory impl";
    }

    @Override
    public @ConfigIcon Icon icon() {
        // Returns TYPE_ALL, like the class-annotation frames, since the target here is a type.
        return Icons.TYPE_ALL;
    }

    @Override
    public @ConfigGroup String group() {
        return "Spring Security";
    }
}
