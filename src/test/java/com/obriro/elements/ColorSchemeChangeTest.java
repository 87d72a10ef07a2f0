/*
 * Opens the example project, expands the Frameworks tree and switches the global scheme to Darcula
 * on the UI thread, then after idle checks the dark theme, that only top-level rows remain, and
 * the first label's colour; finally it restores the original scheme.
 */
package com.obriro.elements;

import com.intellij.openapi.editor.colors.EditorColorsManager;
import com.intellij.openapi.editor.colors.EditorColorsScheme;
import com.intellij.openapi.wm.impl.ToolWindowImpl;
import com.intellij.standin.StandInProject;
import com.intellij.ui.treeStructure.Tree;
import com.obriro.elements.utils.Theme;
import com.obriro.elements.view.WindowDriver;
import com.obriro.elements.view.frameworks.FrameworksFactory;

import java.util.List;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * A colour-scheme change, heard by the listener PluginStarter subscribes, resets the theme and
 * rebuilds the views, so the trees come back folded and drawn in the new scheme's colours.
 */
class ColorSchemeChangeTest {

    @Test
    void aColourSchemeChangeResetsTheThemeAndRebuildsTheViews() {
        StandInProject project = StandInProjects.openExample();
        ToolWindowImpl window = WindowDriver.window(project, "Frameworks");
        Tree tree = WindowDriver.tree(window);
        EditorColorsManager colors = EditorColorsManager.getInstance();
        EditorColorsScheme light = colors.getGlobalScheme();
        // Expanding first gives the row check its meaning: without a rebuild, the children would
        // still be listed.
        WindowDriver.click(window.getComponent(), FrameworksFactory.FrameworksExpandAll.class);
        assertTrue(label(tree).contains("#151515"));
        // Restoring in finally keeps a failed assertion from leaving later tests under Darcula.
        try {
            WindowDriver.ui(() -> colors.setGlobalScheme(colors.getScheme("Darcula")));
            // Lets the work queued by the scheme listener finish before the tree is read.
            StandInProjects.idle();

            assertTrue(Theme.dark());
            assertEquals(List.of("Django", "Flask", "Java Persistence API (JSR 338)", "React", "Spring Framework"),
                    WindowDriver.rows(tree));
            assertTrue(label(tree).contains("#DFE1E5"));
        } finally {
            WindowDriver.ui(() -> colors.setGlobalScheme(light));
        }
        assertFalse(Theme.dark());
    }

    /** The text drawn for the first row. */
    private static String label(Tree tree) {
        // Renders row 0 on the UI thread as unselected, collapsed, non-leaf and unfocused, then
        // returns the text of a JLabel inside it whose text is non-empty.
        return WindowDriver.ui(() -> WindowDriver.find(tree.getCellRenderer().getTreeCellRendererComponent(tree,
                tree.getPathForRow(0).getLastPathComponent(), false, false, false, 0, false), JLabel.class,
                l -> l.getText() != null && !l.getText().isEmpty()).getText());
    }
}
