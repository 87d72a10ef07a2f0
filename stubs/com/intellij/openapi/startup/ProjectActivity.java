// Stand-in for IntelliJ IDEA: com.intellij.openapi.startup.ProjectActivity.
package com.intellij.openapi.startup;

import com.intellij.openapi.project.Project;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Run once a project is open (a Kotlin suspend function, seen from Java). */
public interface ProjectActivity {
    Object execute(Project project, Continuation<? super Unit> continuation);
}
