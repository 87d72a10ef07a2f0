// Stand-in for IntelliJ IDEA: com.intellij.psi.util.PsiTreeUtil.
package com.intellij.psi.util;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.impl.StandInPsiElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

/** Walks PSI trees: parents, children and descendants of given types. */
public class PsiTreeUtil {

    /** The nearest strict ancestor of the class, stopping at the file; null when there is none. */
    public static <T extends PsiElement> T getParentOfType(PsiElement element, Class<T> aClass) {
        return getParentOfType(element, aClass, true);
    }

    public static <T extends PsiElement> T getParentOfType(PsiElement element, Class<T> aClass, boolean strict) {
        if (element == null) {
            return null;
        }
        PsiElement e = strict ? element.getParent() : element;
        while (e != null && !aClass.isInstance(e)) {
            if (e instanceof PsiFile) {
                return null;
            }
            e = e.getParent();
        }
        return aClass.cast(e);
    }

    @SafeVarargs
    public static <T extends PsiElement> T getParentOfType(PsiElement element, Class<? extends T>... classes) {
        if (element == null) {
            return null;
        }
        for (PsiElement e = element.getParent(); e != null; e = e.getParent()) {
            for (Class<? extends T> c : classes) {
                if (c.isInstance(e)) {
                    return c.cast(e);
                }
            }
            if (e instanceof PsiFile) {
                return null;
            }
        }
        return null;
    }

    /** The ancestors of the class (strict or from the element), nearest first, up to the one stopAt accepts. */
    public static <T extends PsiElement> List<T> collectParents(PsiElement element, Class<? extends T> parent, boolean includeMyself,
                                                                Predicate<? super PsiElement> stopAt) {
        List<T> list = new ArrayList<>();
        PsiElement e = includeMyself ? element : element.getParent();
        while (e != null && !(e instanceof PsiFile) && !stopAt.test(e)) {
            if (parent.isInstance(e)) {
                list.add(parent.cast(e));
            }
            e = e.getParent();
        }
        return list;
    }

    /** The first direct child of the class (tokens included), or null. */
    public static <T extends PsiElement> T getChildOfType(PsiElement element, Class<T> aClass) {
        if (element == null) {
            return null;
        }
        for (PsiElement c = element.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (aClass.isInstance(c)) {
                return aClass.cast(c);
            }
        }
        return null;
    }

    @SafeVarargs
    public static <T extends PsiElement> T getChildOfAnyType(PsiElement element, Class<? extends T>... classes) {
        if (element == null) {
            return null;
        }
        for (PsiElement c = element.getFirstChild(); c != null; c = c.getNextSibling()) {
            for (Class<? extends T> t : classes) {
                if (t.isInstance(c)) {
                    return t.cast(c);
                }
            }
        }
        return null;
    }

    public static <T extends PsiElement> List<T> getChildrenOfTypeAsList(PsiElement element, Class<? extends T> aClass) {
        List<T> list = new ArrayList<>();
        if (element != null) {
            for (PsiElement c = element.getFirstChild(); c != null; c = c.getNextSibling()) {
                if (aClass.isInstance(c)) {
                    list.add(aClass.cast(c));
                }
            }
        }
        return list;
    }

    /** The first strict descendant of the class, depth first; null when there is none. */
    public static <T extends PsiElement> T findChildOfType(PsiElement element, Class<T> aClass) {
        if (element == null) {
            return null;
        }
        for (PsiElement c = element.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (aClass.isInstance(c)) {
                return aClass.cast(c);
            }
            T found = findChildOfType(c, aClass);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** All strict descendants of the class, depth first. */
    public static <T extends PsiElement> Collection<T> findChildrenOfType(PsiElement element, Class<? extends T> aClass) {
        List<T> list = new ArrayList<>();
        if (element != null) {
            collect(element, e -> aClass.isInstance(e), e -> list.add(aClass.cast(e)));
        }
        return list;
    }

    /** The element and its descendants that the filter accepts, depth first. */
    public static PsiElement[] collectElements(PsiElement element, PsiElementFilter filter) {
        List<PsiElement> list = new ArrayList<>();
        if (element != null) {
            if (filter.isAccepted(element)) {
                list.add(element);
            }
            collect(element, filter::isAccepted, list::add);
        }
        return list.toArray(PsiElement.EMPTY_ARRAY);
    }

    private static void collect(PsiElement element, Predicate<PsiElement> test, java.util.function.Consumer<PsiElement> sink) {
        for (PsiElement c = element.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (test.test(c)) {
                sink.accept(c);
            }
            collect(c, test, sink);
        }
    }

    public static boolean isAncestor(PsiElement ancestor, PsiElement element, boolean strict) {
        PsiElement e = strict ? element.getParent() : element;
        while (e != null) {
            if (e == ancestor) {
                return true;
            }
            if (e instanceof PsiFile) {
                return false;
            }
            e = e.getParent();
        }
        return false;
    }

    /** The deepest element at that offset of the file. */
    public static PsiElement findElementOfClassAtOffset(PsiFile file, int offset, Class<? extends PsiElement> aClass, boolean strictStart) {
        PsiElement e = file.findElementAt(offset);
        while (e != null && !(e instanceof PsiFile)) {
            // With strictStart this skips ancestors of the class that start elsewhere and keeps
            // climbing; IntelliJ checks only the nearest one of the class and returns null if it
            // starts elsewhere.
            if (aClass.isInstance(e) && (!strictStart || ((StandInPsiElement) e).startOffset() == offset)) {
                return e;
            }
            e = e.getParent();
        }
        return null;
    }
}
