// Stand-in for IntelliJ IDEA: com.intellij.psi.util.InheritanceUtil.
package com.intellij.psi.util;

import com.intellij.psi.PsiClass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/** Questions on class hierarchies. */
public class InheritanceUtil {

    /** Whether the class is the named class or inherits from it (through any of its supers). */
    public static boolean isInheritor(PsiClass candidate, String baseClassName) {
        if (candidate == null || baseClassName == null) {
            return false;
        }
        Set<PsiClass> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        List<PsiClass> queue = new ArrayList<>(List.of(candidate));
        while (!queue.isEmpty()) {
            PsiClass c = queue.remove(0);
            if (seen.add(c)) {
                if (baseClassName.equals(c.getQualifiedName())) {
                    return true;
                }
                queue.addAll(List.of(c.getSupers()));
            }
        }
        return false;
    }
}
