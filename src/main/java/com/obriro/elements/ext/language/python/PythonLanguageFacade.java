/*
 * Ties the Python pieces into one language entry: the file processor chooses files and elements,
 * the filter marks and normalises PSI elements, and the renderer titles them. Each accessor builds
 * a new instance on every call, so no instance is shared between callers. title and icon are the
 * values tagged for configuration display.
 */
package com.obriro.elements.ext.language.python;

import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.language.AbstractLanguageFacade;
import com.obriro.elements.service.language.ElementFilter;
import com.obriro.elements.service.language.ElementRenderer;
import com.obriro.elements.service.language.FileProcessor;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class PythonLanguageFacade extends AbstractLanguageFacade {

  @Override
  public FileProcessor fileProcessor() {
    return new PythonFileProcessor();
  }

  @Override
  public ElementFilter elementFilter() {
    return new PythonElementFilter();
  }

  @Override
  public ElementRenderer elementRenderer() {
    return new PythonElementRenderer();
  }

  @Override
  @ConfigTitle
  public String title() {
    return "Python";
  }

  @Override
  @ConfigIcon
  public Icon icon() {
    return Icons.PYTHON;
  }

  @Override
  public String tip() {
    return "Python syntax bridge";
  }


}
