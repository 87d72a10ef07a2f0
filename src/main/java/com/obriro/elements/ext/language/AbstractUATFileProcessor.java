/*
 * Base file processor that excludes build output directories. For each module, it looks at the
 * directory holding the module file and adds every direct child named exactly "build". Modules
 * without a module file or parent directory contribute nothing.
 */
package com.obriro.elements.ext.language;

import com.obriro.elements.psi.ModuleUtils;
import com.obriro.elements.service.language.FileProcessor;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractUATFileProcessor implements FileProcessor {

    @Override
    public List<VirtualFile> exclude(Project p) {
        List<VirtualFile> fl = new ArrayList<>();
        ModuleUtils.allModules(p).forEach(m -> {
            VirtualFile mf = m.getModuleFile();
            if (mf != null && mf.getParent() != null) {
                // Only immediate children are checked, and the name match is case-sensitive.
                List.of(mf.getParent().getChildren()).forEach(f -> {
                    if (f.getName().equals("build")) {
                        fl.add(f);
                    }
                });
            }
        });
        return fl;
    }
}
