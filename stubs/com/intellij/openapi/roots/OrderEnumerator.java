// Stand-in for IntelliJ IDEA: com.intellij.openapi.roots.OrderEnumerator.
package com.intellij.openapi.roots;

import com.intellij.openapi.vfs.VirtualFile;

import java.util.function.Supplier;

/**
 * Walks a module's order entries. The stand-in's modules depend on no other module, SDK or library,
 * so what is left is the module's own source roots.
 */
public class OrderEnumerator {
    private final Supplier<VirtualFile[]> sources;

    OrderEnumerator(Supplier<VirtualFile[]> sources) {
        this.sources = sources;
    }

    public OrderEnumerator recursively() {
        return this;
    }

    public OrderEnumerator withoutSdk() {
        return this;
    }

    public OrderEnumerator withoutLibraries() {
        return this;
    }

    public OrderRootsEnumerator sources() {
        return new OrderRootsEnumerator(sources);
    }

    /** The roots of one kind that an order enumeration gives. */
    public static class OrderRootsEnumerator {
        private final Supplier<VirtualFile[]> roots;

        OrderRootsEnumerator(Supplier<VirtualFile[]> roots) {
            this.roots = roots;
        }

        /**
         * No cache is kept, unlike IntelliJ: each getRoots call reads the module's source roots
         * again.
         */
        public OrderRootsEnumerator usingCache() {
            return this;
        }

        public VirtualFile[] getRoots() {
            return roots.get();
        }
    }
}
