/*
 * Holds the role strings of the single and plural Allure TMS link method annotations for
 * subclasses; TMS groups both so either role can be matched with one membership test.
 */
package com.obriro.elements.ext.view.testing.uat;

import com.obriro.elements.ext.stack.allure.TmsLinkMethodAnnotation;
import com.obriro.elements.ext.stack.allure.TmsLinksMethodAnnotation;
import com.obriro.elements.ext.view.AbstractStructureNode;

import java.util.Set;

public abstract class AbstractUATAllureTesting extends AbstractStructureNode {
    protected static final String TMS_LINK = new TmsLinkMethodAnnotation().role();
    protected static final String TMS_LINKS = new TmsLinksMethodAnnotation().role();
    protected static final Set<String> TMS = Set.of(TMS_LINK, TMS_LINKS);
}
