/*
 * Config service for one project, whose content reads one config location under the project
 * directory and has the application-wide content as its parent. The constructor takes both the
 * parent content and the config holder from the application service, then stores a new
 * ConfigContent. Every overridden bulk method works on a one-element list holding getConfigs() and
 * hands it to the inherited save or load.
 */
package com.obriro.elements.service.config;

import com.obriro.elements.service.config.config.ConfigConfigHolder;
import com.obriro.elements.service.config.distribution.SingleConfigDistributionModel;
import com.obriro.elements.ui.ViewElement;
import com.intellij.openapi.components.ServiceManager;
import com.intellij.openapi.project.Project;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ProjectConfigService extends AbstractConfigService{

    private static ProjectConfigService INSTANCE;

    public ProjectConfigService(Project project) {
        ConfigContent parent = (ConfigContent) AppConfigService.getInstance(project).getContent();
        ConfigConfigHolder cch = AppConfigService.getInstance(project).getConfigs();
        // Joins the base path and the configured relative path with "/", so /work/app and
        // conf/p.xml give /work/app/conf/p.xml.
        String pp = project.getBasePath() + "/" + cch.getProjectPath();
        boolean auto = cch.isUseProjectConfig();
        // The isUseProjectConfig setting is passed on as the auto flag.
        this.configContent = new ConfigContent(new SingleConfigDistributionModel(pp), parent, auto);
    }

    public static ProjectConfigService getInstance(Project project) {
        // Fetched from the project's own service container, so each project gets its own instance
        // from the constructor above.
        return ServiceManager.getService(project, ProjectConfigService.class);
    }


    @Override
    public Collection getAllConfigs() {
        List cl = new ArrayList<>();
        cl.add(getConfigs());
        return cl;
    }

    @Override
    public void saveAllConfigs() {
        save(getAllConfigs());
    }

    @Override
    public void saveAllConfigs(ViewElement cp) {
        // Casts the view element to ConfigProfile; any other ViewElement throws
        // ClassCastException.
        save(getAllConfigs(), (ConfigProfile) cp);
    }

    @Override
    public void loadAllConfigs() {
        load(getAllConfigs());
    }
}
