/*
 * Project-level service that resolves a PSI element, or an explicit reference, to its target and
 * caches the result in the source element's user data through CachedValuesManager. The public
 * methods first check that the project is live and the element valid, then read the cache. If the
 * cached target has become invalid, they drop the entry and compute once more. Misses are resolved
 * inside a read action. An entry depends on the source, the target when there is one, the PSI
 * modification count and project roots.
 */
package com.obriro.elements.ext.resolve;

import com.intellij.openapi.application.ReadAction;
import com.intellij.openapi.components.Service;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.roots.ProjectRootModificationTracker;
import com.intellij.openapi.util.Key;
import com.intellij.openapi.util.Pair;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiReference;
import com.intellij.psi.util.CachedValue;
import com.intellij.psi.util.CachedValueProvider;
import com.intellij.psi.util.CachedValuesManager;
import com.intellij.psi.util.PsiModificationTracker;

import java.util.Optional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Service(Service.Level.PROJECT)
public final class PsiResolveService {
    /**
     * Each source element has two separate slots: one for resolving its own getReference() and one
     * for a reference passed in by the caller.
     */
    private static final Key<CachedValue<Optional<PsiElement>>> ELEMENT_RESOLVE_CACHE_KEY =
            Key.create("obriro.psi.element.resolve.cache");
    /**
     * The reference is stored with the result because one element can carry several references,
     * but this slot holds only one entry.
     */
    private static final Key<CachedValue<Pair<PsiReference, Optional<PsiElement>>>> REFERENCE_RESOLVE_CACHE_KEY =
            Key.create("obriro.psi.reference.resolve.cache");

    private final Project project;

    public PsiResolveService(@NotNull Project project) {
        this.project = project;
    }

    /**
     * Returns the single instance the platform keeps per project, built through the constructor
     * below.
     */
    public static PsiResolveService getInstance(@NotNull Project project) {
        return project.getService(PsiResolveService.class);
    }

    @Nullable
    public PsiElement resolve(@Nullable PsiElement element) {
        if (!canResolve(element)) return null;

        PsiElement resolved = getCachedResolved(element);
        // A cached target can be invalid while the entry still counts as current. Clearing the
        // user data forces one fresh computation, and validOrNull returns null if that result is
        // invalid too.
        if (resolved != null && !resolved.isValid()) {
            dropCachedResolved(element);
            return validOrNull(getCachedResolved(element));
        }
        return resolved;
    }

    @Nullable
    public PsiElement resolve(@Nullable PsiReference reference) {
        // Unlike the element overload, this checks disposal before calling getElement on the
        // reference.
        if (reference == null || project.isDisposed()) return null;
        PsiElement element = reference.getElement();
        if (!canResolve(element)) return null;

        PsiElement resolved = getCachedResolved(element, reference);
        if (resolved != null && !resolved.isValid()) {
            dropCachedReferenceResolved(element);
            return validOrNull(getCachedResolved(element, reference));
        }
        return resolved;
    }

    @Nullable
    public <T extends PsiElement> T resolveAs(@Nullable PsiElement element, @NotNull Class<T> type) {
        PsiElement resolved = resolve(element);
        // isInstance is false for null, so a failed resolve and a target of another type both give
        // null.
        return type.isInstance(resolved) ? type.cast(resolved) : null;
    }

    @Nullable
    public <T extends PsiElement> T resolveAs(@Nullable PsiReference reference, @NotNull Class<T> type) {
        PsiElement resolved = resolve(reference);
        return type.isInstance(resolved) ? type.cast(resolved) : null;
    }

    @Nullable
    private PsiElement getCachedResolved(@NotNull PsiElement element) {
        // On a miss the provider resolves without the cache. A failed resolve is cached as an
        // empty Optional, so it is not retried until a dependency changes.
        Optional<PsiElement> cached = CachedValuesManager.getManager(element.getProject())
                .getCachedValue(element, ELEMENT_RESOLVE_CACHE_KEY,
                        () -> createResult(resolveUncached(element), element), false);
        return cached.orElse(null);
    }

    @Nullable
    private PsiElement getCachedResolved(@NotNull PsiElement element, @NotNull PsiReference reference) {
        Pair<PsiReference, Optional<PsiElement>> cached = CachedValuesManager.getManager(reference.getElement().getProject())
                .getCachedValue(element, REFERENCE_RESOLVE_CACHE_KEY,
                        () -> createReferenceResult(resolveUncached(reference), element, reference), false);
        // The cached entry belongs to another reference of the same element: recompute it for this one
        if (cached == null || cached.first != reference) {
            // Example: element E is resolved first through reference R1 and then through R2. The
            // entry still holds R1, so the identity check fails and the slot is rebuilt for R2.
            // Alternating between the two references recomputes on every call.
            dropCachedReferenceResolved(element);
            cached = CachedValuesManager.getManager(reference.getElement().getProject())
                    .getCachedValue(element, REFERENCE_RESOLVE_CACHE_KEY,
                            () -> createReferenceResult(resolveUncached(reference), element, reference), false);
        }
        return cached == null ? null : cached.second.orElse(null);
    }

    private CachedValueProvider.Result<Optional<PsiElement>> createResult(@Nullable PsiElement resolved, @NotNull PsiElement source) {
        // validOrNull drops a target that turned invalid between resolving and caching.
        Optional<PsiElement> value = Optional.ofNullable(validOrNull(resolved));
        PsiElement validResolved = value.orElse(null);
        // With no target, only the source and the two trackers are dependencies. A valid target is
        // added as a further dependency.
        if (validResolved == null) {
            return CachedValueProvider.Result.create(value, source, PsiModificationTracker.MODIFICATION_COUNT,
                    ProjectRootModificationTracker.getInstance(project));
        }
        return CachedValueProvider.Result.create(value, source, validResolved, PsiModificationTracker.MODIFICATION_COUNT,
                ProjectRootModificationTracker.getInstance(project));
    }

    private CachedValueProvider.Result<Pair<PsiReference, Optional<PsiElement>>> createReferenceResult(@Nullable PsiElement resolved,
                                                                                                       @NotNull PsiElement source,
                                                                                                       @NotNull PsiReference reference) {
        Optional<PsiElement> value = Optional.ofNullable(validOrNull(resolved));
        // Pairing the value with its reference lets getCachedResolved tell whose result the entry
        // holds.
        Pair<PsiReference, Optional<PsiElement>> cachedValue = Pair.create(reference, value);

        PsiElement validResolved = value.orElse(null);
        if (validResolved == null) {
            return CachedValueProvider.Result.create(cachedValue, source, PsiModificationTracker.MODIFICATION_COUNT,
                    ProjectRootModificationTracker.getInstance(project));
        }
        return CachedValueProvider.Result.create(cachedValue, source, validResolved, PsiModificationTracker.MODIFICATION_COUNT,
                ProjectRootModificationTracker.getInstance(project));
    }


    @Nullable
    private PsiElement resolveUncached(@NotNull PsiElement element) {
        // Validity is checked again inside the read action because the element can change before
        // the lock is held.
        return ReadAction.compute(() -> {
            if (!element.isValid()) {
                return null;
            }
            PsiReference reference = element.getReference();
            // An element with no reference resolves to null, which is then cached as empty.
            if (reference == null) {
                return null;
            }
            return validOrNull(reference.resolve());
        });
    }

    @Nullable
    private PsiElement resolveUncached(@NotNull PsiReference reference) {
        return ReadAction.compute(() -> {
            PsiElement element = reference.getElement();
            if (!canResolve(element)) return null;

            return validOrNull(reference.resolve());
        });
    }


    private void dropCachedResolved(@NotNull PsiElement element) {
        // Setting the key to null discards the stored CachedValue, so the next getCachedValue call
        // creates a new one.
        element.putUserData(ELEMENT_RESOLVE_CACHE_KEY, null);
    }

    private void dropCachedReferenceResolved(@NotNull PsiElement element) {
        element.putUserData(REFERENCE_RESOLVE_CACHE_KEY, null);
    }

    private boolean canResolve(@Nullable PsiElement element) {
        // Shared gate for both resolve paths: a null element, a disposed project or an invalid
        // element gives null without touching the cache.
        return element != null && !project.isDisposed() && element.isValid();
    }

    @Nullable
    private static PsiElement validOrNull(@Nullable PsiElement element) {
        return element != null && element.isValid() ? element : null;
    }
}
