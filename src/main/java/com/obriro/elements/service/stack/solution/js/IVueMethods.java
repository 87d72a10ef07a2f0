/*
 * Empty marker interface that adds nothing beyond IFramework.
 */
package com.obriro.elements.service.stack.solution.js;

import com.obriro.elements.service.stack.IFramework;

public interface IVueMethods extends IFramework {
}
