/*
 * Serves the single path given at construction as the primary path, the load path and the only
 * save path.
 */
package com.obriro.elements.service.config.distribution;

import java.util.HashSet;
import java.util.Set;

public class SingleConfigDistributionModel extends AbstractConfigDistributionModel {

  private final String path;

  public SingleConfigDistributionModel(String path) {
    this.path = path;
  }

  @Override public String getPrimaryConfigPath() {
   return path;
  }

  @Override
  public String getLoadConfigPath() {
    return path;
  }

  @Override
  public Set<String> getSaveConfigPathes() {
    // Each call builds a new one-element set, so a caller can change the result without touching
    // this model.
    final HashSet<String> pathes = new HashSet<>();
    pathes.add(path);
    return pathes;
  }
}
