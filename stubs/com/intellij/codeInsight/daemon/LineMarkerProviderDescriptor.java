// Stand-in for IntelliJ IDEA: com.intellij.codeInsight.daemon.LineMarkerProviderDescriptor.
package com.intellij.codeInsight.daemon;

import javax.swing.Icon;

/** A line marker provider with a name (and icon) the IDE's settings show. */
public abstract class LineMarkerProviderDescriptor implements LineMarkerProvider {
    public abstract String getName();

    public Icon getIcon() {
        return null;
    }
}
