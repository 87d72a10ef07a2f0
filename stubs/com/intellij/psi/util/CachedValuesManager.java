// Stand-in for IntelliJ IDEA: com.intellij.psi.util.CachedValuesManager.
package com.intellij.psi.util;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Key;
import com.intellij.openapi.util.ModificationTracker;
import com.intellij.openapi.util.UserDataHolder;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Makes cached values and keeps them in user data holders (PSI elements) under keys. A value is
 * computed again when a dependency it was computed with has changed since.
 */
public class CachedValuesManager {
    private static final Map<Class<?>, Key<CachedValue<?>>> PROVIDER_KEYS = new ConcurrentHashMap<>();

    private final Project project;

    public CachedValuesManager(Project project) {
        this.project = project;
    }

    public static CachedValuesManager getManager(Project project) {
        return project.getService(CachedValuesManager.class);
    }

    public <T> CachedValue<T> createCachedValue(CachedValueProvider<T> provider, boolean trackValue) {
        // trackValue is ignored in this stub; in IntelliJ, true also makes the returned value
        // itself, for example a PSI element and its validity, a dependency of the cached value.
        return new StandInCachedValue<>(project, provider);
    }

    public <T> CachedValue<T> createCachedValue(CachedValueProvider<T> provider) {
        return createCachedValue(provider, false);
    }

    /**
     * The value cached in the holder under the key, computed by the provider when there is none or
     * its dependencies changed.
     */
    public <T, D extends UserDataHolder> T getCachedValue(D holder, Key<CachedValue<T>> key, CachedValueProvider<T> provider,
                                                          boolean trackValue) {
        CachedValue<T> cv;
        synchronized (holder) {
            cv = holder.getUserData(key);
            if (cv == null) {
                cv = createCachedValue(provider, trackValue);
                holder.putUserData(key, cv);
            }
        }
        return cv.getValue();
    }

    /** The value cached in the element for this provider's class (one slot per provider class). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T getCachedValue(PsiElement context, CachedValueProvider<T> provider) {
        Key<CachedValue<T>> key = (Key) PROVIDER_KEYS.computeIfAbsent(provider.getClass(),
                c -> Key.create("CachedValuesManager.provider." + c.getName()));
        return getManager(context.getProject()).getCachedValue(context, key, provider, false);
    }

    /** The current stamp of one dependency; a change of stamp makes the value out of date. */
    static long stamp(Project project, Object dependency) {
        if (dependency == PsiModificationTracker.MODIFICATION_COUNT) {
            return PsiModificationTracker.getInstance(project).getModificationCount();
        }
        if (dependency instanceof ModificationTracker t) {
            return t.getModificationCount();
        }
        if (dependency instanceof PsiFile f) {
            return f.isValid() ? f.getModificationStamp() : -1;
        }
        if (dependency instanceof PsiElement e) {
            if (!e.isValid()) {
                return -1;
            }
            PsiFile f = e.getContainingFile();
            return f == null ? 0 : f.getModificationStamp();
        }
        if (dependency instanceof VirtualFile vf) {
            return vf.getModificationStamp();
        }
        return 0;
    }

    /** A value with the stamps of its dependencies at the time it was computed. */
    private static final class StandInCachedValue<T> implements CachedValue<T> {
        private final Project project;
        private final CachedValueProvider<T> provider;
        private T value;
        private Object[] dependencies;
        private long[] stamps;

        StandInCachedValue(Project project, CachedValueProvider<T> provider) {
            this.project = project;
            this.provider = provider;
        }

        @Override
        public synchronized T getValue() {
            if (!hasUpToDateValue()) {
                CachedValueProvider.Result<T> r = provider.compute();
                if (r == null) {
                    return null;
                }
                Object[] deps = r.getDependencyItems();
                long[] s = new long[deps.length];
                for (int i = 0; i < deps.length; i++) {
                    s[i] = stamp(project, deps[i]);
                }
                value = r.getValue();
                dependencies = deps;
                stamps = s;
            }
            return value;
        }

        @Override
        public synchronized boolean hasUpToDateValue() {
            if (dependencies == null) {
                return false;
            }
            for (int i = 0; i < dependencies.length; i++) {
                if (stamp(project, dependencies[i]) != stamps[i] || stamps[i] == -1) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public CachedValueProvider<T> getValueProvider() {
            return provider;
        }
    }
}
