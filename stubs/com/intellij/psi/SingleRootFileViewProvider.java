// Stand-in for IntelliJ IDEA: com.intellij.psi.SingleRootFileViewProvider.
package com.intellij.psi;

import com.intellij.openapi.vfs.VirtualFile;

/** The view provider of a file with one PSI tree; tells files too large for code insight. */
public class SingleRootFileViewProvider {
    /** The IDE's default limit of code insight (idea.max.intellisense.filesize, in KB). */
    private static final long MAX_INTELLISENSE_BYTES = Long.getLong("idea.max.intellisense.filesize", 2500) * 1024;

    public static boolean isTooLargeForIntelligence(VirtualFile vf) {
        return !vf.isDirectory() && vf.getLength() > MAX_INTELLISENSE_BYTES;
    }
}
