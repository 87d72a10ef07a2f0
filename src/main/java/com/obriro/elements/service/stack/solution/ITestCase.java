/*
 * Extends ISolution and overrides group(), marked @ConfigGroup, with a default returning the
 * constant "Test Case".
 */
package com.obriro.elements.service.stack.solution;

import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.stack.ISolution;

public interface ITestCase extends ISolution {

    @Override
    @ConfigGroup
    default String group(){
        return "Test Case";
    };
}
