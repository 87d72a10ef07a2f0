// Stand-in for IntelliJ IDEA: com.intellij.openapi.roots.ModuleRootManager.
package com.intellij.openapi.roots;

import com.intellij.ProjectTopics;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.projectRoots.Sdk;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.openapi.vfs.VirtualFileManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/** A module's content roots, each with its source and exclude folders, and the module's SDK. */
public class ModuleRootManager {
    private final Module module;
    private final List<Entry> entries = new CopyOnWriteArrayList<>();
    private volatile Sdk sdk;

    public ModuleRootManager(Module module) {
        this.module = module;
    }

    public static ModuleRootManager getInstance(Module module) {
        return module.getService(ModuleRootManager.class);
    }

    /** Adds a content root whose source roots are the given folders (the stand-in's set-up). */
    public ContentEntry addContentEntry(VirtualFile root, VirtualFile... sourceRoots) {
        Entry e = new Entry(root.getUrl());
        e.sources.addAll(Arrays.asList(sourceRoots));
        entries.add(e);
        return e;
    }

    public ContentEntry[] getContentEntries() {
        return entries.toArray(new ContentEntry[0]);
    }

    public VirtualFile[] getContentRoots() {
        return entries.stream().map(Entry::getFile).filter(Objects::nonNull).toArray(VirtualFile[]::new);
    }

    /**
     * includingTests is ignored and every source root is returned, where IntelliJ leaves test
     * source roots out when it is false.
     */
    public VirtualFile[] getSourceRoots(boolean includingTests) {
        return entries.stream().flatMap(e -> e.sources.stream()).toArray(VirtualFile[]::new);
    }

    public OrderEnumerator orderEntries() {
        return new OrderEnumerator(() -> getSourceRoots(true));
    }

    public Sdk getSdk() {
        return sdk;
    }

    public void setSdk(Sdk sdk) {
        this.sdk = sdk;
    }

    public ModifiableRootModel getModifiableModel() {
        List<Entry> copies = new ArrayList<>();
        entries.forEach(e -> {
            Entry c = new Entry(e.url);
            c.sources.addAll(e.sources);
            c.excluded.addAll(e.excluded);
            copies.add(c);
        });
        return new ModifiableRootModel() {
            @Override
            public ContentEntry[] getContentEntries() {
                return copies.toArray(new ContentEntry[0]);
            }

            @Override
            public void commit() {
                // No write action is needed here, while IntelliJ's commit requires write access;
                // the edited copies simply become the live entries between the two bus events.
                var bus = module.getProject().getMessageBus();
                ModuleRootEvent event = new ModuleRootEvent(module.getProject());
                bus.syncPublisher(ProjectTopics.PROJECT_ROOTS).beforeRootsChange(event);
                entries.clear();
                entries.addAll(copies);
                bus.syncPublisher(ProjectTopics.PROJECT_ROOTS).rootsChanged(event);
            }

            @Override
            public void dispose() {
            }
        };
    }

    /** A content root with its folders, kept as URLs. */
    private static final class Entry implements ContentEntry {
        private final String url;
        private final Set<VirtualFile> sources = new LinkedHashSet<>();
        private final Set<String> excluded = new LinkedHashSet<>();

        private Entry(String url) {
            this.url = url;
        }

        @Override
        public VirtualFile getFile() {
            return VirtualFileManager.getInstance().findFileByUrl(url);
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public VirtualFile[] getSourceFolderFiles() {
            return sources.toArray(VirtualFile[]::new);
        }

        @Override
        public ExcludeFolder[] getExcludeFolders() {
            return excluded.stream().map(u -> (ExcludeFolder) new ExcludeFolder() {
                @Override
                public String getUrl() {
                    return u;
                }

                @Override
                public VirtualFile getFile() {
                    return VirtualFileManager.getInstance().findFileByUrl(u);
                }
            }).toArray(ExcludeFolder[]::new);
        }

        @Override
        public ExcludeFolder addExcludeFolder(VirtualFile file) {
            return addExcludeFolder(file.getUrl());
        }

        @Override
        public ExcludeFolder addExcludeFolder(String folderUrl) {
            excluded.add(folderUrl);
            ExcludeFolder[] all = getExcludeFolders();
            return all[all.length - 1];
        }

        @Override
        public void removeExcludeFolder(String folderUrl) {
            excluded.remove(folderUrl);
        }
    }
}
