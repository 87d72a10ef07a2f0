// Stand-in for IntelliJ IDEA: com.intellij.openapi.util.IconLoader.
package com.intellij.openapi.util;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;
import javax.swing.Icon;

/**
 * Loads icons from a class's resources. PNG files are drawn; SVG, which Swing cannot draw, gives a
 * blank icon of the size the file declares. A path with no resource gives a blank 16x16 icon and is
 * recorded, as the IDE logs it.
 */
public final class IconLoader {
    private static final Set<String> MISSING = ConcurrentHashMap.newKeySet();

    private IconLoader() {
    }

    public static Icon getIcon(String path, Class<?> aClass) {
        URL url = aClass.getResource(path);
        if (url == null) {
            MISSING.add(path);
            System.err.println("WARN IconLoader: icon not found: " + path);
        }
        return new CachedImageIcon(path, url);
    }

    /** The paths asked for that no resource holds. */
    public static Set<String> getMissingPaths() {
        return Set.copyOf(MISSING);
    }

    /** An icon loaded from a resource path. */
    public static final class CachedImageIcon implements Icon {
        private final String originalPath;
        private BufferedImage image;
        private int width = 16;
        private int height = 16;

        CachedImageIcon(String originalPath, URL url) {
            this.originalPath = originalPath;
            if (url == null) {
                return;
            }
            try (InputStream in = url.openStream()) {
                if (originalPath.endsWith(".svg")) {
                    String head = new String(in.readNBytes(512));
                    width = svgSize(head, "width", width);
                    height = svgSize(head, "height", height);
                } else {
                    image = ImageIO.read(in);
                    if (image != null) {
                        width = image.getWidth();
                        height = image.getHeight();
                    }
                }
            } catch (IOException e) {
                System.err.println("WARN IconLoader: cannot read " + originalPath + ": " + e.getMessage());
            }
        }

        private static int svgSize(String head, String attribute, int fallback) {
            var m = java.util.regex.Pattern.compile(attribute + "=\"(\\d+)").matcher(head);
            return m.find() ? Integer.parseInt(m.group(1)) : fallback;
        }

        public String getOriginalPath() {
            return originalPath;
        }

        @Override
        public void paintIcon(Component c, Graphics g, int x, int y) {
            if (image != null) {
                g.drawImage(image, x, y, null);
            }
        }

        @Override
        public int getIconWidth() {
            return width;
        }

        @Override
        public int getIconHeight() {
            return height;
        }

        @Override
        public String toString() {
            return originalPath;
        }
    }
}
