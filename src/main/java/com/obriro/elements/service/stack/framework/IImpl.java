/*
 * Empty marker interface that adds nothing beyond IFramework.
 */
package com.obriro.elements.service.stack.framework;

import com.obriro.elements.service.stack.IFramework;

public interface IImpl extends IFramework {
}
