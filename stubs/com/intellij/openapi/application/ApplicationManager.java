// Stand-in for IntelliJ IDEA: com.intellij.openapi.application.ApplicationManager.
package com.intellij.openapi.application;

import com.intellij.standin.StandInApplication;

/** Gives the running application, the stand-in's one. */
public class ApplicationManager {

    public static Application getApplication() {
        return StandInApplication.getInstance();
    }
}
