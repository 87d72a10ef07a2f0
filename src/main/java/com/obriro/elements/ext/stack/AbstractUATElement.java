/*
 * Gives the UAT matchers one base type that combines AbstractStackElement with the UATElement
 * interface.
 */
package com.obriro.elements.ext.stack;

import com.obriro.elements.service.stack.AbstractStackElement;
import com.intellij.psi.PsiElement;

public abstract class AbstractUATElement<E extends PsiElement> extends AbstractStackElement<E> implements UATElement<E> {

}
