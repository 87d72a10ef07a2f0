/*
 * Sends source code to a chat through IntegrationWithJarvisFacade and checks whether a plugin with
 * a fixed id is installed and enabled. The element overload turns an identifier into its parent
 * construct and extracts its text, then passes that text to the string overload.
 */
package com.obriro.elements.utils;

import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManager;
import com.intellij.openapi.extensions.PluginDescriptor;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiAnnotation;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiIdentifier;

import java.util.Arrays;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;
import com.obriro.elements.team.jarvis.facade.IntegrationWithJarvisFacade;

public class JarvisUtil {

    private static final String JARVIS_PLUGIN_ID = "com.sberworks.sberai.jarvis";

    public static void openCodeChat(Project project, PsiElement e) {

        // A method's name identifier, for instance, has the method as its parent, so the whole
        // method text is sent.
        if (e instanceof PsiIdentifier && !(e instanceof PsiAnnotation)) {
            e = e.getParent();
        }

        // вытянуть непосредственно код
        final String code = e.getText();

        openCodeChat(project, code);
    }

    public static void openCodeChat(Project project, String code) {
        IntegrationWithJarvisFacade.getInstance(project).openCodeChatWithExplanation(code);
    }

    private static Optional<IdeaPluginDescriptor> findPluginById (@NotNull String pluginId) {
        return Arrays.stream(PluginManager.getPlugins())
                .filter(ideaPluginDescriptor -> pluginId.equals(ideaPluginDescriptor.getPluginId().getIdString()))
                .filter(PluginDescriptor::isEnabled)
                .findFirst();
    }

    /**
     * True only when a plugin with exactly this id is both installed and enabled; a disabled copy
     * counts as absent.
     */
    public static boolean healthCheck() {
        boolean result = findPluginById(JARVIS_PLUGIN_ID).isPresent();
        return result;
    }
}
