/*
 * Builds the panel that lists each stack with its title and plugin components, followed by a link
 * to accept recommendations, a link to apply changes, and a checkbox for the hide setting. show
 * opens the panel by creating an empty temp file for the project and opening it in the editor. The
 * apply link deletes that file and restarts the application. The two links share state: accepting
 * marks apply as pending, and each link restyles itself from its own flag whenever it paints.
 */
package com.obriro.elements.plugin;

import com.obriro.elements.ElementsSettings;
import com.obriro.elements.utils.Formats;
import com.obriro.elements.utils.Messages;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ReadAction;
import com.intellij.openapi.application.WriteAction;
import com.intellij.openapi.components.ServiceManager;
import com.intellij.openapi.fileEditor.FileEditorManager;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.io.FileUtil;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.openapi.vfs.VirtualFileManager;
import com.intellij.ui.components.JBCheckBox;
import com.intellij.ui.components.JBLabel;
import com.intellij.ui.components.JBPanel;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import javax.swing.BorderFactory;

public class ProjectStackPanel extends JBPanel {

    /**
     * Holds one entry per stack, in index order; ProjectLayoutManager reads this list to map
     * components to their rows.
     */
    private final List<StackContent> contents = new ArrayList<>();

    private final Project project;

    public ProjectStackPanel(Project project, Set<AbstractStack> stacks) {
        this.project = project;
        add(new JBLabel(Formats.html(Formats.h3(Formats.plain(Messages.m("plugin.profile.editor.title"))))));

        List<AbstractStack> sortedStacks = new ArrayList<>(stacks);
        // Sorting by index gives the stacks a fixed order, whatever the Set's iteration order.
        sortedStacks.sort((o1, o2) -> Integer.compare(o1.index(), o2.index()));

        ApplyChangesLink apply = new ApplyChangesLink();
        AcceptRecommendationsLink accept = new AcceptRecommendationsLink(apply);

        // Children are added with the header first, then each stack's title and plugin components,
        // then the links and the checkbox last. ProjectLayoutManager walks children in add order
        // and treats the first and last child specially, so it relies on this sequence.
        sortedStacks.forEach(s -> {
            // Any stack with plugins to enable or disable makes the accept link active and lets
            // changed() reactivate it later.
            if (!s.toDisable().isEmpty() || !s.toEnable().isEmpty()) {
                accept.toAccept = true;
                accept.hasRecomendations = true;
            }
            StackContent c = new StackContent(s, accept, apply);
            contents.add(c);
            c.plugins().recontent(c);
            c.title().forEach(this::add);
            c.plugins().forEach(this::add);
        });


        add(accept);
        add(apply);

        ElementsSettings e = ServiceManager.getService(ElementsSettings.class);
        JBCheckBox but = new JBCheckBox(Messages.m("plugin.profile.hide"), e.getHideToolsNextTime());
        // Flips the stored setting on every item event instead of reading the box; it mirrors the
        // box only because both start from the same value.
        but.addItemListener(e1 -> {
            e.setHideToolsNextTime(!e.getHideToolsNextTime());
        });
        add(but);


    }

    public List<StackContent> contents() {
        return contents;
    }

    public static void show(Project project) {
        if (project == null) {
            return;
        }
        // Any existing file is deleted and recreated empty. If createNewFile returns false,
        // nothing opens.
        try {
            File file = panelFile(project);
            if (file.exists()) {
                file.delete();
            }
            if (file.createNewFile()) {
                file.deleteOnExit();
                String url = VirtualFileManager.constructUrl("file", file.getPath());
                // refreshAndFindFileByUrl makes the VFS see the file just created; a null result
                // leaves the Optional empty, and nothing opens.
                Optional<VirtualFile> vf = Optional.ofNullable(VirtualFileManager.getInstance().refreshAndFindFileByUrl(url));
                vf.ifPresent(virtualFile -> ReadAction.run(() -> FileEditorManager.getInstance(project).openFile(virtualFile, true)));
            }
        } catch (Exception e) {
            // Any exception ends show without opening the panel; only a blank line is printed.
            System.out.println();
        }
    }

    /**
     * The temp file the panel's editor opens, e.g. project "demo" gives "<temp>/pluginsFordemo".
     */
    private static File panelFile(Project project) {
        return new File(FileUtil.getTempDirectory() + "/pluginsFor" + project.getName());
    }

    public class AcceptRecommendationsLink extends JBLabel implements ChangeListener {

        /**
         * toAccept chooses link or plain styling; hasRecomendations records whether any stack had
         * something to enable or disable.
         */
        private boolean toAccept = false;
        private boolean hasRecomendations = false;

        public AcceptRecommendationsLink(ApplyChangesLink apply) {
            setBorder(BorderFactory.createEmptyBorder(20, 10, 20, 0));
            setText(Messages.m("plugin.profile.editor.apply"));
            addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    // Accepts every stack's recommendations, then marks this link plain and the
                    // apply link active. Both take effect at their next paint, since no repaint is
                    // requested here.
                    contents.forEach(StackContent::acceptRecommendations);
                    toAccept = false;
                    apply.toApply = true;
                }

                @Override
                public void mouseEntered(MouseEvent e) {
                    setCursor(new Cursor(Cursor.HAND_CURSOR));
                }

                @Override
                public void mouseExited(MouseEvent e) {
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }
            });
        }

        @Override
        protected void paintComponent(Graphics g) {
            // The text is rebuilt on every paint, so flag changes show whenever Swing next
            // repaints the label.
            setText(toAccept ? Formats.html(Formats.link(Messages.m("plugin.profile.editor.apply")))
                    : Formats.html(Formats.suffix(Messages.m("plugin.profile.editor.apply"))));
            super.paintComponent(g);
        }

        @Override
        public void changed() {
            // A change reactivates accepting only if recommendations existed when the panel was
            // built.
            if (hasRecomendations) {
                toAccept = true;
            }
        }
    }

    public class ApplyChangesLink extends JBLabel implements ChangeListener {
        /**
         * Only the styling reads this flag; the click handler ignores it.
         */
        private boolean toApply;

        public ApplyChangesLink() {
            setBorder(BorderFactory.createEmptyBorder(20, 10, 20, 0));
            setText(Messages.m("plugin.profile.editor.update"));
            addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    // Applies each stack's changes, then deletes the panel's temp file, then
                    // restarts. The click works even when toApply is false.
                    contents.forEach(StackContent::applyChanges);
                    // The deletion runs inside a write action. The file is looked up without a
                    // refresh, so a file the VFS never saw is skipped; an IOException is printed,
                    // and the restart still follows.
                    WriteAction.run(() -> {
                        try {
                            VirtualFile panelFile = VirtualFileManager.getInstance().findFileByUrl(
                                    VirtualFileManager.constructUrl("file", panelFile(project).getPath()));
                            if (panelFile != null) {
                                panelFile.delete(null);
                            }
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    });
                    ApplicationManager.getApplication().restart();
                }

                @Override
                public void mouseEntered(MouseEvent e) {
                    setCursor(new Cursor(Cursor.HAND_CURSOR));
                }

                @Override
                public void mouseExited(MouseEvent e) {
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }
            });
        }

        @Override
        protected void paintComponent(Graphics g) {
            setText(toApply ? Formats.html(Formats.link(Messages.m("plugin.profile.editor.update")))
                    : Formats.html(Formats.suffix(Messages.m("plugin.profile.editor.update"))));
            super.paintComponent(g);
        }

        @Override
        public void changed() {
            // Any change marks apply as pending, and nothing in this class resets it.
            this.toApply = true;
        }
    }
}
