/*
 * Marks a boolean config field, kept at runtime so AbstractConfigProfile can find it reflectively.
 */
package com.obriro.elements.service.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BooleanConfig {

    /**
     * When true, "selected" means the field holds false.
     */
    boolean NOT() default false;

}
