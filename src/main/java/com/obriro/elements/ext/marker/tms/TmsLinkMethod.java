/*
 * Puts a TMS link marker on Java methods that the report links to a TmsLink or TmsLinks annotation
 * stack element. presentInstance fetches the report entries anchored at the method and returns
 * true as soon as one matches either annotation type. The other methods give a fixed priority,
 * configuration group, title and tooltip, and one icon for every slot.
 */
package com.obriro.elements.ext.marker.tms;

import com.obriro.elements.ext.stack.allure.TmsLinkMethodAnnotation;
import com.obriro.elements.ext.stack.allure.TmsLinksMethodAnnotation;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.marker.AbstractMarkerElement;
import com.obriro.elements.utils.Icons;
import com.intellij.psi.PsiMethod;

import javax.swing.Icon;

public class TmsLinkMethod extends AbstractMarkerElement<PsiMethod> {
    @Override
    public Class<PsiMethod> presentingClass() {
        return PsiMethod.class;
    }

    @Override
    public boolean presentInstance(PsiMethod psiMethod) {
        // Without a report no lookup is possible, so the method is not marked.
        if (report == null) return false;
        var sr = report.getByAnchor(psiMethod);
        // A null or empty result means no entries are anchored at this method.
        if (sr == null || sr.isEmpty()) return false;
        for (var r : sr) {
            // Both the single TmsLink and the plural TmsLinks annotation element count, so a
            // method carrying either form is matched. The first match ends the loop.
            if (r.stack() instanceof TmsLinkMethodAnnotation || r.stack() instanceof TmsLinksMethodAnnotation) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same priority value as the test-case marker for Python functions.
     */
    @Override
    public int priority() {
        return 10;
    }

    @Override
    @ConfigGroup
    public String group() {
        return "Solution";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "TmsLink marker";
    }

    @Override
    public String tip() {
        return "TmsLink marker";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.OBJECT_DESC;
    }

    /**
     * eIcon and eMulti reuse the same icon as icon(), so there is no separate look for multiple
     * targets.
     */
    @Override
    public Icon eIcon() {
        return Icons.OBJECT_DESC;
    }

    @Override
    public Icon eMulti() {
        return Icons.OBJECT_DESC;
    }
}
