/*
 * Holds two boolean marker settings, analyzePriority and autoAnalize, each tagged @BooleanConfig
 * and exposed by plain getters and setters; both start false until set.
 */
package com.obriro.elements.service.marker.config;

import com.obriro.elements.service.config.BooleanConfig;

public class MarkerConfigHolder {

  @BooleanConfig
  private boolean analyzePriority;
  @BooleanConfig
  private boolean autoAnalize;

  public boolean isAnalyzePriority() {
    return analyzePriority;
  }

  public void setAnalyzePriority(boolean analyzePriority) {
    this.analyzePriority = analyzePriority;
  }

  public boolean isAutoAnalize() {
    return autoAnalize;
  }

  public void setAutoAnalize(boolean autoAnalize) {
    this.autoAnalize = autoAnalize;
  }

}
