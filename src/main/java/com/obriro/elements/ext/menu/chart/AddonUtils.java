/*
 * Builds a menu title with extra text on the right, separated by enough spaces that the whole
 * string, measured in the active popup component's font, first reaches a target pixel width. The
 * target is 260 px, or 500 px when the screen is wider than 2300 px. getWidth measures text
 * through its glyph outline, and adTitle assembles title, spaces and addon.
 */
package com.obriro.elements.ext.menu.chart;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.ui.popup.util.PopupUtil;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.font.GlyphVector;

public class AddonUtils {

  /**
   * Read when the class loads and read again on every buildAddonTitle call, so a changed screen
   * size is picked up.
   */
  private static Dimension SCREEN_SIZE = Toolkit.getDefaultToolkit().getScreenSize();

  private AddonUtils() {
    throw new IllegalStateException("Utility class");
  }

  public static String buildAddonTitle(String title, String addon) {
    // In unit test mode the plain title is returned before any font or screen lookup takes place.
    if (ApplicationManager.getApplication().isUnitTestMode()) {
      return title;
    }
    if (addon == null || addon.isEmpty()) {
      return title;
    }
    double lw = getWidth(title);
    double vw = getWidth(addon);
    int w = 260;
    SCREEN_SIZE = Toolkit.getDefaultToolkit().getScreenSize();
    if (SCREEN_SIZE != null && SCREEN_SIZE.width > 2300) {
      w = 500;
    } else if (SCREEN_SIZE == null) {
      return title + "  " + addon;
    }
    Graphics2D g = (Graphics2D)PopupUtil.getActiveComponent().getGraphics();
    double dw = g.getFontMetrics().getStringBounds(" ", g).getWidth();
    // Starting estimate of spaces: with w = 260, a 100 px title, a 60 px addon and a 4 px space,
    // sc = 25. The loop then adds one space at a time until the measured width is at least w, and
    // if the estimate already reaches w it is returned unchanged.
    int sc = (int)((w - lw - vw) / dw);
    String at;
    for (at = adTitle(title, addon, sc); getWidth(at) < w; at = adTitle(title, addon, sc)) {
      sc++;
    }
    return at;
  }

  private static double getWidth(String text) {
    Graphics2D g = (Graphics2D)PopupUtil.getActiveComponent().getGraphics();
    Font font = g.getFont();
    GlyphVector gv = font.createGlyphVector(g.getFontRenderContext(), text);
    return gv.getOutline().getBounds2D().getWidth();
  }

  /**
   * Gives title + sc spaces + addon, and a zero or negative sc gives no spaces.
   */
  private static String adTitle(String title, String addon, int sc) {
    StringBuilder atb = new StringBuilder();
    char ccc = ' ';
    atb.append(title);
    for (int i = 0; i < sc; i++) {
      atb.append(ccc);
    }
    atb.append(addon);
    return atb.toString();
  }
}
