// Stand-in for IntelliJ IDEA: com.intellij.codeInsight.completion.CompletionContributor.
package com.intellij.codeInsight.completion;

import com.intellij.codeInsight.lookup.LookupElement;
import com.intellij.codeInsight.lookup.LookupElementBuilder;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.patterns.ElementPattern;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiReference;
import com.intellij.psi.PsiReferenceRegistrar;
import com.intellij.standin.StandInApplication;
import com.intellij.util.ProcessingContext;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Offers completion items through the providers registered with {@link #extend}.
 * {@link #complete} is the stand-in's entry point: it runs every completion contributor of
 * plugin.xml at a place of a file, then adds the variants of the references there, and gives the
 * items collected.
 */
public abstract class CompletionContributor {
    public static final String EXTENSION_POINT = "com.intellij.completion.contributor";

    private final List<Registration> registrations = new ArrayList<>();

    private record Registration(CompletionType type, ElementPattern<? extends PsiElement> place,
                                CompletionProvider<CompletionParameters> provider) {
    }

    public void extend(CompletionType type, ElementPattern<? extends PsiElement> place, CompletionProvider<CompletionParameters> provider) {
        registrations.add(new Registration(type, place, provider));
    }

    /** Runs the registered providers whose type matches and whose pattern accepts the position. */
    public void fillCompletionVariants(CompletionParameters parameters, CompletionResultSet result) {
        for (Registration r : registrations) {
            if (result.isStopped()) {
                return;
            }
            if (r.type() != null && r.type() != parameters.getCompletionType()) {
                continue;
            }
            ProcessingContext context = new ProcessingContext();
            if (r.place().accepts(parameters.getPosition(), context)) {
                r.provider().addCompletionVariants(parameters, context, result);
            }
        }
    }

    /**
     * Completion at an offset of a file, as the IDE's completion popup would list it: the
     * contributors' items, then the variants of the references (contributed ones included) of
     * the element at the caret (and, for a token, of the node that holds it).
     */
    public static List<LookupElement> complete(PsiFile file, int offset, CompletionType type) {
        // The IDE completes in a copy of the file with a dummy identifier inserted at the caret;
        // here position is the original file's element at the clamped offset, so an offset equal
        // to the text length takes the element of the last character.
        PsiElement position = file.findElementAt(Math.max(0, Math.min(offset, file.getTextLength() - 1)));
        if (position == null) {
            position = file;
        }
        String prefix = prefixAt(file.getText(), offset);
        CompletionParameters parameters = new CompletionParameters(position, file, type, offset, 1);
        CompletionResultSet result = CompletionResultSet.create(prefix);
        if (ApplicationManager.getApplication() instanceof StandInApplication app) {
            for (Object c : app.getExtensionList(EXTENSION_POINT)) {
                if (result.isStopped()) {
                    break;
                }
                ((CompletionContributor) c).fillCompletionVariants(parameters, result);
            }
        }
        if (!result.isStopped()) {
            Set<PsiReference> refs = new LinkedHashSet<>();
            List<PsiElement> places = new ArrayList<>(List.of(position));
            if (position instanceof com.intellij.psi.impl.source.tree.LeafPsiElement && position.getParent() != null) {
                places.add(position.getParent());
            }
            for (PsiElement e : places) {
                refs.addAll(List.of(e.getReferences()));
                refs.addAll(PsiReferenceRegistrar.getContributedReferences(e));
            }
            for (PsiReference r : refs) {
                for (Object v : r.getVariants()) {
                    // Variants that are not LookupElements are listed by String.valueOf; the IDE
                    // turns a PSI element variant into an item named after the element.
                    result.addElement(v instanceof LookupElement le ? le : LookupElementBuilder.create(v));
                }
            }
        }
        return result.getElements();
    }

    private static String prefixAt(String text, int offset) {
        int s = Math.min(offset, text.length());
        int i = s;
        while (i > 0 && Character.isJavaIdentifierPart(text.charAt(i - 1))) {
            i--;
        }
        return text.substring(i, s);
    }
}
