/*
 * Keeps configuration values as annotated fields, booleans marked BooleanConfig and strings marked
 * StringConfig, which are read and written through plain getters and setters. A new holder has
 * useProjectConfig true, the other flags false and every string null. Path getters hide that null
 * from callers. lastSelected has a setter but no getter here.
 */
package com.obriro.elements.service.config.config;

import com.obriro.elements.service.config.BooleanConfig;
import com.obriro.elements.service.config.StringConfig;

public class ConfigConfigHolder {

  @StringConfig
  private String lastSelected;

  @BooleanConfig
  private boolean selectedChanged;


  /**
   * This is the only flag that starts as true, so isUseProjectConfig() reports true until a setter
   * changes it.
   */
  @BooleanConfig
  private boolean useProjectConfig = true;
  @StringConfig
  private String projectPath;

  @BooleanConfig
  private boolean useModuleConfig;
  @StringConfig
  private String modulePath;

  @BooleanConfig
  private boolean searchDeepConfig;

  public boolean getSelectedChanged() {
    return selectedChanged;
  }

  public void setSelectedChanged(boolean selectedChanged) {
    this.selectedChanged = selectedChanged;
  }

  public void setLastSelected(String lastSelected) {
    this.lastSelected = lastSelected;
  }

  public boolean isUseProjectConfig() {
    return useProjectConfig;
  }

  public void setUseProjectConfig(boolean useProjectConfig) {
    this.useProjectConfig = useProjectConfig;
  }

  public String getProjectPath() {
    // A path that was never set, or was set to null, comes back as "" rather than null;
    // getModulePath does the same.
    return projectPath != null ? projectPath : "";
  }

  public void setProjectPath(String projectPath) {
    this.projectPath = projectPath;
  }

  public boolean isUseModuleConfig() {
    return useModuleConfig;
  }

  public void setUseModuleConfig(boolean useModuleConfig) {
    this.useModuleConfig = useModuleConfig;
  }

  public String getModulePath() {
    return modulePath != null ? modulePath : "";
  }

  public void setModulePath(String modulePath) {
    this.modulePath = modulePath;
  }

  public boolean isSearchDeepConfig() {
    return searchDeepConfig;
  }

  public void setSearchDeepConfig(boolean searchDeepConfig) {
    this.searchDeepConfig = searchDeepConfig;
  }

}
