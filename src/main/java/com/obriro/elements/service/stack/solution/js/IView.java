/*
 * Extends ISolution and overrides group(), marked @ConfigGroup, with a default returning the
 * constant "IView".
 */
package com.obriro.elements.service.stack.solution.js;

import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.stack.ISolution;

public interface IView extends ISolution {

    @Override
    @ConfigGroup
    default String group(){
        return "IView";
    };
}
