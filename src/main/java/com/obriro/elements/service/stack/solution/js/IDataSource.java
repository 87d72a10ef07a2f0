/*
 * Extends ISolution and overrides group(), marked @ConfigGroup, with a default returning the
 * constant "IDataSource".
 */
package com.obriro.elements.service.stack.solution.js;

import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.stack.ISolution;

public interface IDataSource extends ISolution {

    @Override
    @ConfigGroup
    default String group(){
        return "IDataSource";
    };
}
