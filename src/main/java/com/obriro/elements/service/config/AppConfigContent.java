/*
 * Application-level config content that locates the per-project properties file and opens a
 * freshly created profile file in the editor. It also renders the registered config profiles as an
 * HTML panel. profilePanel sorts the profiles, html builds one table per profile, and
 * PluginProfilePane shows the result in an editor pane inside a scrollable panel.
 */
package com.obriro.elements.service.config;

import com.obriro.elements.service.AppServiceContent;
import com.obriro.elements.service.config.distribution.AbstractConfigDistributionModel;
import com.intellij.openapi.application.ReadAction;
import com.intellij.openapi.fileEditor.FileEditorManager;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.roots.ui.componentsList.components.ScrollablePanel;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.openapi.vfs.VirtualFileManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import javax.swing.JEditorPane;
import javax.swing.JPanel;

public class AppConfigContent extends ConfigContent implements AppServiceContent {

    private static final String PROP_FILE = ".obriro/obriro.properties";
    private static final String MENU = "Config/Collaborate";

    protected AppConfigContent(AbstractConfigDistributionModel configDistributionModel) {
        super(configDistributionModel, null, true);
    }

    public File getProjectConfigFile(Project project) {
        // getProjectPath is joined to PROP_FILE with no separator, so it must end with one.
        // Example: base /work/app and path conf/ give /work/app/conf/.obriro/obriro.properties.
        String path = project.getBasePath() + "/" + configHolder.getProjectPath();
        File file = new File(path + PROP_FILE);
        return file;
    }

    public void showProfile(Project project) {
        try {
            // The relative path is resolved against the process working directory; an existing
            // file is deleted first so an empty one is always created.
            File file = new File("gigaprofile");
            if (file.exists()) file.delete();
            if (!file.createNewFile()) {
                return;
            }
            // Backslashes are turned into forward slashes, because the virtual file URL expects
            // '/' separators.
            String url = VirtualFileManager.constructUrl("file", file.getAbsolutePath().replace(File.separatorChar, '/'));
            // refreshAndFindFileByUrl may return null, in which case nothing is opened.
            Optional<VirtualFile> vfOpt = Optional.ofNullable(VirtualFileManager.getInstance().refreshAndFindFileByUrl(url));
            vfOpt.ifPresent(vf -> ReadAction.run(() -> {
                FileEditorManager.getInstance(project).openFile(vf, true);
            }));
        } catch (Exception e) {
        }
    }


    public JPanel profilePanel() {
        // The profiles are copied into a new list, so sorting leaves the inherited collection
        // unchanged.
        List<ConfigProfile> profiles = new ArrayList(cps);
        Collections.sort(profiles, new ConfigProfile.ConfigProfileComparator());
        return new PluginProfilePane(html(profiles));
    }

    /**
     * Wraps the tables of all profiles, in sorted order, in a single html element.
     */
    private String html(List<ConfigProfile> profiles) {
        String text = "<html>";
        for (ConfigProfile profile : profiles) {
            text = text + html(profile);
        }
        text = text + "</html>";
        return text;
    }

    private String html(ConfigProfile profile) {
        // Each profile adds a table with its title, tip and description in header cells, the last
        // two left-aligned.
        return "<table width = \"100%\"><tr><th>" + profile.title() + "</th></tr>" +
                "<tr><th><p align=\"left\">" + profile.tip() + "</p></th></tr>" +
                "<tr><th><p align=\"left\">" + profile.description() + "</p></th></tr>";
    }

    public static class PluginProfilePane extends ScrollablePanel {

        public PluginProfilePane(String html) {
            add(new JEditorPane("text/html", html));
        }
    }
}
