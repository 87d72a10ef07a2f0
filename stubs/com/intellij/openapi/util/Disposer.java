// Stand-in for IntelliJ IDEA: com.intellij.openapi.util.Disposer.
package com.intellij.openapi.util;

import com.intellij.openapi.Disposable;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/** Keeps the parent-child tree of disposables and disposes children with their parent. */
public class Disposer {
    private static final Map<Disposable, List<Disposable>> CHILDREN = new IdentityHashMap<>();
    private static final Map<Disposable, Boolean> DISPOSED = new IdentityHashMap<>();

    public static Disposable newDisposable(String debugName) {
        return new Disposable() {
            @Override
            public void dispose() {
            }

            @Override
            public String toString() {
                return debugName;
            }
        };
    }

    public static void register(Disposable parent, Disposable child) {
        synchronized (CHILDREN) {
            // Unlike the IDE, which throws when the parent is already disposed, this adds the
            // child anyway, and that parent never disposes it.
            CHILDREN.computeIfAbsent(parent, p -> new ArrayList<>()).add(child);
        }
    }

    public static boolean isDisposed(Disposable disposable) {
        synchronized (CHILDREN) {
            return DISPOSED.containsKey(disposable);
        }
    }

    public static void dispose(Disposable disposable) {
        List<Disposable> children;
        synchronized (CHILDREN) {
            if (DISPOSED.put(disposable, Boolean.TRUE) != null) {
                return;
            }
            children = CHILDREN.remove(disposable);
        }
        if (children != null) {
            for (int i = children.size() - 1; i >= 0; i--) {
                dispose(children.get(i));
            }
        }
        disposable.dispose();
    }
}
