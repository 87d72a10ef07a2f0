/*
 * Shows pattern messages as a two-level tree under a hidden root, with one node per group and that
 * group's messages as leaves. When a message is chosen for preview, showDetailsPanel finds the
 * registered shooter whose code matches it. That shooter's element text is put into a read-only
 * editor in the shared preview panel, and lines that differ from the message's own element are
 * marked. The editor field holds the open preview, which is released before a new one is built or
 * the panel is hidden.
 */
package com.obriro.elements.view.shooter.content;

import com.obriro.elements.view.shooter.PreviewTipTool;
import com.obriro.elements.view.shooter.ShooterAction;
import com.obriro.elements.view.shooter.extension.GigaTeamShooterRegistry;
import com.obriro.elements.view.shooter.listener.JarvisIconChangeCursorListener;
import com.obriro.elements.view.shooter.listener.JarvisIconClickActionListener;
import com.obriro.elements.view.shooter.listener.ShooterPsiElementNavigateListener;
import com.obriro.elements.view.shooter.listener.ShooterTreeSelectionListener;
import com.obriro.elements.view.shooter.model.PatternMessage;
import com.intellij.diff.comparison.ComparisonManager;
import com.intellij.diff.comparison.ComparisonPolicy;
import com.intellij.diff.fragments.LineFragment;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.editor.EditorFactory;
import com.intellij.openapi.editor.EditorSettings;
import com.intellij.openapi.editor.markup.EffectType;
import com.intellij.openapi.editor.markup.HighlighterTargetArea;
import com.intellij.openapi.editor.markup.MarkupModel;
import com.intellij.openapi.editor.markup.TextAttributes;
import com.intellij.openapi.fileTypes.PlainTextFileType;
import com.intellij.openapi.progress.EmptyProgressIndicator;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.ui.JBColor;
import com.intellij.ui.treeStructure.Tree;

import java.awt.BorderLayout;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class TreeScrollPaneShooterPanel extends Tree {

    /**
     * Hidden root whose children are the group-name nodes rebuilt by each update.
     */
    private final DefaultMutableTreeNode root = new DefaultMutableTreeNode("Recommendations");

    private final DefaultTreeModel treeModel = new DefaultTreeModel(root);

    /**
     * Preview editor currently shown, or null; it must be released through the editor factory
     * before being replaced.
     */
    private volatile Editor editor;

    private final PreviewEditorShooterPanel previewEditorShooterPanel;

    private final Project project;

    public TreeScrollPaneShooterPanel(PreviewEditorShooterPanel previewEditorShooterPanel, Project project) {
        super.setModel(treeModel);
        this.previewEditorShooterPanel = previewEditorShooterPanel;
        this.project = project;
        // With the root hidden, root handles give the top-level group nodes their expand toggles.
        setRootVisible(false);
        setShowsRootHandles(true);
        setCellRenderer(new ShooterTreeCellRenderer(project));

        addMouseMotionListener(new JarvisIconChangeCursorListener(this));
        addMouseListener(new JarvisIconClickActionListener(this));
        addMouseListener(new ShooterPsiElementNavigateListener(this));
        addTreeSelectionListener(new ShooterTreeSelectionListener(this));
    }

    /**
     * Rebuilds the tree from scratch: the input is copied, sorted by message text and grouped by
     * group key, so leaves keep that order; e.g. messages "b" then "a" in group G become G with
     * leaves a, b.
     */
    public void updateShooterTreeScrollPane(List<PatternMessage> patternMessages) {
        removeAllChildrenFromTree();

        List<PatternMessage> problems = new ArrayList<>(patternMessages);

        problems.sort(Comparator.comparing(PatternMessage::getMessage));

        // groupingBy gives no defined key order; sortNodesAlphabetically then orders the group
        // nodes.
        Map<String, List<PatternMessage>> groupedData = problems
                .stream()
                .collect(Collectors.groupingBy(PatternMessage::getGroup));

        for (Map.Entry<String, List<PatternMessage>> data : groupedData.entrySet()) {
            DefaultMutableTreeNode child = new DefaultMutableTreeNode(data.getKey());
            for (PatternMessage patternMessage : data.getValue()) {
                child.add(new DefaultMutableTreeNode(patternMessage));
            }
            root.add(child);
        }
        sortNodesAlphabetically(root);
        // Nodes were changed directly rather than through the model, so reload is needed before
        // the tree shows them.
        treeModel.reload();
        TreePath rootPath = new TreePath(root);
        // Expanding the hidden root makes the group nodes visible.
        expandPath(rootPath);
    }

    /**
     * Clears the root's children without notifying the model, so callers must reload afterwards,
     * as updateShooterTreeScrollPane does.
     */
    public void removeAllChildrenFromTree() {
        DefaultTreeModel model = (DefaultTreeModel) getModel();
        DefaultMutableTreeNode targetRoot = (DefaultMutableTreeNode) model.getRoot();
        targetRoot.removeAllChildren();
    }

    /**
     * Releases the editor before hiding the panel, so each editor made by showEntryInPreviewEditor
     * goes back to the factory; with no editor open, only the panel is hidden.
     */
    public void hideDetailsPanel() {
        if (editor != null) {
            EditorFactory.getInstance().releaseEditor(editor);
            editor = null;
        }
        this.previewEditorShooterPanel.hideDetailShooterPanel();
    }

    /**
     * Replaces the preview for the given message; a null message or one without a PSI element only
     * closes the old one. The first shooter in the set's iteration order whose code equals the
     * message code is used; if none matches, nothing new is shown.
     */
    @SuppressWarnings("unchecked")
    public void showDetailsPanel(PatternMessage patternMessage) {
        if (editor != null) {
            hideDetailsPanel();
        }
        if (patternMessage != null && patternMessage.getPsiElement() != null) {
            Set<ShooterAction<PatternMessage>> shooters = GigaTeamShooterRegistry.getShooters();
            for (ShooterAction<?> shooterAction : shooters) {
                if (patternMessage.getCode().equals(shooterAction.code())) {
                    ShooterAction<PatternMessage> shooterTipAction = (ShooterAction<PatternMessage>) shooterAction;
                    shooterTipAction.setProject(patternMessage.getProject());
                    PsiElement psiElement = shooterTipAction.getShooterElement(patternMessage);
                    // Only shooters that are also a PreviewTipTool get a tip banner above the
                    // editor.
                    if (shooterTipAction instanceof PreviewTipTool previewTipTool) {
                        this.showEntryInPreviewEditor(psiElement, patternMessage.getPsiElement(), previewTipTool);
                    } else {
                        this.showEntryInPreviewEditor(psiElement, patternMessage.getPsiElement(), null);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Builds a read-only plain-text viewer over the new element's text, shows it, optionally adds
     * the tip banner, then marks changed lines.
     */
    public void showEntryInPreviewEditor(PsiElement psiElement, PsiElement oldPsiElement, PreviewTipTool previewTipTool) {
        Document document = EditorFactory.getInstance().createDocument(psiElement.getText());
        editor = EditorFactory.getInstance().createEditor(document, psiElement.getProject(), PlainTextFileType.INSTANCE, true);
        EditorSettings settings = editor.getSettings();
        settings.setLineNumbersShown(true);
        settings.setFoldingOutlineShown(true);
        settings.setAdditionalLinesCount(2);
        settings.setAdditionalColumnsCount(5);
        settings.setCaretRowShown(false);

        previewEditorShooterPanel.showDetailShooterPanel(editor);
        // Added after showDetailShooterPanel, whose removeAll would otherwise drop the banner.
        if (previewTipTool != null) {
            ShooterPreviewEditorStickyLinePanel shooterPreviewEditorStickyLinePanel = new ShooterPreviewEditorStickyLinePanel(previewTipTool, project);
            previewEditorShooterPanel.add(shooterPreviewEditorStickyLinePanel, BorderLayout.NORTH);
        }
        // The element shown in the editor goes first, so the first-side diff offsets fall inside
        // this editor's document.
        highLightElement(psiElement, oldPsiElement);
    }

    /**
     * Diffs the two texts line by line and marks each changed range of the first text in the open
     * editor, which must already exist; the empty indicator is never cancelled here.
     */
    public void highLightElement(PsiElement oldPsiElement, PsiElement psiElement) {
        ComparisonManager manager = ComparisonManager.getInstance();
        List<LineFragment> lineFragments = manager.compareLines(oldPsiElement.getText(),
                psiElement.getText(), ComparisonPolicy.DEFAULT, new EmptyProgressIndicator());
        for (LineFragment lineFragment : lineFragments) {
            MarkupModel markupModel = editor.getMarkupModel();
            // Gray background, a boxed effect and bold text, placed on layer 6000 over the exact
            // range.
            TextAttributes attributes = new TextAttributes(null, JBColor.GRAY, null, EffectType.BOXED, Font.BOLD);
            markupModel.addRangeHighlighter(lineFragment.getStartOffset1(), lineFragment.getEndOffset1(),
                    6000, attributes, HighlighterTargetArea.EXACT_RANGE);
        }
    }

    /**
     * Sorts only the node's direct children, case-insensitively by string form, which for group
     * nodes is the group key; e.g. "beta", "Alpha" become "Alpha", "beta". Children are detached
     * and re-added without a model event.
     */
    private void sortNodesAlphabetically(DefaultMutableTreeNode parentNode) {
        if (parentNode == null || parentNode.getChildCount() == 0) {
            return;
        }

        List<DefaultMutableTreeNode> children = new ArrayList<>();
        Enumeration<?> nodeEnumeration = parentNode.children();
        while (nodeEnumeration.hasMoreElements()) {
            children.add((DefaultMutableTreeNode) nodeEnumeration.nextElement());
        }

        children.sort(Comparator.comparing(n -> n.toString().toLowerCase()));

        parentNode.removeAllChildren();
        children.forEach(parentNode::add);

    }
}
