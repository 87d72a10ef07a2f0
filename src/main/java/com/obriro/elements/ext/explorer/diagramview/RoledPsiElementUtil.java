/*
 * Maps a roled element to the PSI it concerns, choosing between its psi() and ref() by the type of
 * its stack. Call, inherit/implement and annotation solutions yield psi(), and the remaining
 * annotation frames yield ref(). Null input or any other stack kind gives null, and the Optional
 * variants wrap these results.
 */
package com.obriro.elements.ext.explorer.diagramview;

import com.obriro.elements.ext.stack.AbstractJavaCallFrame;
import com.obriro.elements.ext.stack.AbstractJavaCallSolution;
import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.ext.stack.AbstractUATClassAnnotationSolution;
import com.obriro.elements.ext.stack.AbstractUATFieldAnnotationFrame;
import com.obriro.elements.ext.stack.AbstractUATFieldAnnotationSolution;
import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.ext.stack.AbstractUATInheritImplSolution;
import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationSolution;
import com.obriro.elements.psi.RoledPsiElement;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;

import java.util.Optional;

public class RoledPsiElementUtil {
    public static PsiElement extractPsiElement(RoledPsiElement re){
        if(re == null){ return null; }

        // An AbstractUATInheritImplFrame stack matches this first branch, so such elements return
        // psi() and never reach the ref() branch below.
        if(re.stack() instanceof AbstractJavaCallFrame || re.stack() instanceof AbstractJavaCallSolution
                || re.stack() instanceof AbstractUATInheritImplSolution
                || re.stack() instanceof AbstractUATInheritImplFrame
                || re.stack() instanceof AbstractUATInheritImplSolution
                || re.stack() instanceof AbstractUATMethodAnnotationSolution
                || re.stack() instanceof AbstractUATFieldAnnotationSolution
                || re.stack() instanceof AbstractUATClassAnnotationSolution){
            return re.psi();
        } else if(re.stack() instanceof AbstractUATInheritImplFrame
                || re.stack() instanceof AbstractUATMethodAnnotationFrame
                || re.stack() instanceof AbstractUATFieldAnnotationFrame
                || re.stack() instanceof AbstractUATClassAnnotationFrame){
            return re.ref();
        }

        return null;
    }

    public static Optional<PsiElement> getPsiElement(RoledPsiElement re){
        return Optional.ofNullable(extractPsiElement(re));
    }

    public static PsiClass extractPsiClass(RoledPsiElement re){
        // Only inherit/implement and class-annotation stacks yield a class, taken from ref() for
        // class-annotation frames; a chosen PSI that is not a class throws ClassCastException.
        if(re == null){ return null; }

        if(re.stack() instanceof AbstractUATInheritImplFrame || re.stack() instanceof AbstractUATInheritImplSolution
        || re.stack() instanceof AbstractUATClassAnnotationSolution){
            return (PsiClass)re.psi();
        } else if(re.stack() instanceof AbstractUATClassAnnotationFrame){
            return (PsiClass)re.ref();
        }

        return null;
    }

    /**
     * canShow and DiagramPanel.show use this to decide whether a diagram can be built at all.
     */
    public static Optional<PsiClass> getPsiClass(RoledPsiElement re){
        return Optional.ofNullable(extractPsiClass(re));
    }
}
