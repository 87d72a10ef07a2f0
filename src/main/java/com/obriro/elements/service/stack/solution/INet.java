/*
 * Extends ISolution and overrides group(), marked @ConfigGroup, with a default returning the
 * constant "NeuroLink".
 */
package com.obriro.elements.service.stack.solution;

import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.stack.ISolution;

public interface INet extends ISolution {

    @Override
    @ConfigGroup
    default String group(){
        return "NeuroLink";
    };
}
