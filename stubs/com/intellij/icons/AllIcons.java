// Stand-in for IntelliJ IDEA: com.intellij.icons.AllIcons (the IDE's own icons, as blank placeholders).
package com.intellij.icons;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/** The platform icons the plug-in uses; each is a blank 16x16 icon that knows its name. */
public final class AllIcons {

    private AllIcons() {
    }

    private static Icon icon(String name) {
        return new Icon() {
            // This paints nothing in the stub, unlike the real platform icons, which draw their
            // images.
            @Override
            public void paintIcon(Component c, Graphics g, int x, int y) {
            }

            @Override
            public int getIconWidth() {
                return 16;
            }

            @Override
            public int getIconHeight() {
                return 16;
            }

            @Override
            public String toString() {
                return "AllIcons." + name;
            }
        };
    }

    public static final class Actions {
        public static final Icon Back = icon("Actions.Back");
        public static final Icon Collapseall = icon("Actions.Collapseall");
        public static final Icon Expandall = icon("Actions.Expandall");
        public static final Icon Refresh = icon("Actions.Refresh");
    }

    public static final class FileTypes {
        public static final Icon Contexts = icon("FileTypes.Contexts");
    }

    public static final class General {
        public static final Icon Settings = icon("General.Settings");
        public static final Icon Locate = icon("General.Locate");
    }

    public static final class Nodes {
        public static final Icon Class = icon("Nodes.Class");
        public static final Icon ClassInitializer = icon("Nodes.ClassInitializer");
        public static final Icon Field = icon("Nodes.Field");
        public static final Icon Folder = icon("Nodes.Folder");
        public static final Icon Function = icon("Nodes.Function");
        public static final Icon Method = icon("Nodes.Method");
        public static final Icon Module = icon("Nodes.Module");
        public static final Icon Parameter = icon("Nodes.Parameter");
        public static final Icon Variable = icon("Nodes.Variable");
    }
}
