// Stand-in for IntelliJ IDEA: com.intellij.psi.PsiReferenceRegistrar.
package com.intellij.psi;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.patterns.ElementPattern;
import com.intellij.standin.StandInApplication;
import com.intellij.util.ProcessingContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the reference providers registered with their patterns. {@link #getContributedReferences}
 * is the stand-in's entry point: it asks every referenceContributor of plugin.xml to register, once,
 * and gives the references of the providers whose pattern accepts an element, as the IDE does for
 * the references of a place in the code.
 */
public class PsiReferenceRegistrar {
    public static final double DEFAULT_PRIORITY = 0.0;
    public static final String EXTENSION_POINT = "com.intellij.psi.referenceContributor";

    private static volatile PsiReferenceRegistrar contributed;

    private final List<Registration> registrations = new ArrayList<>();

    private record Registration(ElementPattern<? extends PsiElement> pattern, PsiReferenceProvider provider, double priority) {
    }

    public void registerReferenceProvider(ElementPattern<? extends PsiElement> pattern, PsiReferenceProvider provider) {
        registerReferenceProvider(pattern, provider, DEFAULT_PRIORITY);
    }

    public synchronized void registerReferenceProvider(ElementPattern<? extends PsiElement> pattern, PsiReferenceProvider provider,
                                                       double priority) {
        registrations.add(new Registration(pattern, provider, priority));
    }

    /** The references that the providers registered here give for the element, higher priority first. */
    public synchronized List<PsiReference> getReferences(PsiElement element) {
        List<Registration> sorted = new ArrayList<>(registrations);
        sorted.sort((a, b) -> Double.compare(b.priority(), a.priority()));
        List<PsiReference> refs = new ArrayList<>();
        for (Registration r : sorted) {
            ProcessingContext context = new ProcessingContext();
            if (r.pattern().accepts(element, context)) {
                refs.addAll(List.of(r.provider().getReferencesByElement(element, context)));
            }
        }
        return refs;
    }

    /** The registrar filled by all reference contributors of the loaded plugins (made once). */
    public static PsiReferenceRegistrar contributed() {
        // The registrar is built once per JVM, so contributors are asked to register only on the
        // first call; when the application is no StandInApplication, the empty registrar is kept
        // for good.
        if (contributed == null) {
            synchronized (PsiReferenceRegistrar.class) {
                if (contributed == null) {
                    PsiReferenceRegistrar r = new PsiReferenceRegistrar();
                    if (ApplicationManager.getApplication() instanceof StandInApplication app) {
                        for (Object c : app.getExtensionList(EXTENSION_POINT)) {
                            ((PsiReferenceContributor) c).registerReferenceProviders(r);
                        }
                    }
                    contributed = r;
                }
            }
        }
        return contributed;
    }

    /** The references that the plugins' reference contributors give for the element. */
    public static List<PsiReference> getContributedReferences(PsiElement element) {
        return contributed().getReferences(element);
    }
}
