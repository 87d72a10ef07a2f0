// Stand-in for the Kotlin plugin: org.jetbrains.kotlin.psi.KtImportDirective.
package org.jetbrains.kotlin.psi;

import org.jetbrains.kotlin.name.FqName;

/** import a.b.C [as D], or import a.b.* */
public class KtImportDirective extends KtElementImplStub {
    private final String importedName;
    private final boolean allUnder;
    private final String alias;

    public KtImportDirective(String importedName, boolean allUnder, String alias) {
        this.importedName = importedName;
        this.allUnder = allUnder;
        this.alias = alias;
    }

    /** The imported name (for import a.b.*: a.b). */
    public FqName getImportedFqName() {
        return new FqName(importedName);
    }

    public boolean isAllUnder() {
        return allUnder;
    }

    public String getAliasName() {
        return alias;
    }

    /** The name the import makes usable in the file (the alias, or the last name). */
    public String getImportedName() {
        // For a star import this gives the last package segment, for example b for import a.b.*,
        // where the Kotlin plugin gives null.
        return alias != null ? alias : importedName.substring(importedName.lastIndexOf('.') + 1);
    }
}
