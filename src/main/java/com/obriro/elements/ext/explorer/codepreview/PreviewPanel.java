/*
 * Embeds a platform editor that shows a file's document, puts the caret at a given PSI element and
 * scrolls to it. Each view call first releases the previous editor, so the panel holds at most one
 * editor, and dispose releases whichever one is current. The editor field is shared by view, the
 * deferred scroll task and disposeEditor.
 */
package com.obriro.elements.ext.explorer.codepreview;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.WriteAction;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.editor.EditorFactory;
import com.intellij.openapi.editor.EditorKind;
import com.intellij.openapi.editor.EditorSettings;
import com.intellij.openapi.editor.ScrollType;
import com.intellij.openapi.editor.ex.EditorEx;
import com.intellij.openapi.fileEditor.FileDocumentManager;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiElement;
import com.intellij.ui.components.JBPanel;

import java.awt.BorderLayout;

public class PreviewPanel extends JBPanel implements Disposable {

    /**
     * Current preview editor; null before the first view, after disposal, or when the last file
     * had no document.
     */
    private Editor editor;
    private final Project project;

    public PreviewPanel(Project project) {
        super(new BorderLayout());
        this.project = project;
    }

    /**
     * 显示预览文件.
     *
     * @param file 文件
     * @param psiElement psi元素
     */
    public void view(final VirtualFile file, final PsiElement psiElement) {
        if(editor != null){
            disposeEditor();
        }

        WriteAction.run(() -> {
            Document document = FileDocumentManager.getInstance().getDocument(file);
            // A file with no document leaves editor null, because disposeEditor already cleared
            // it, and the check below then leaves the panel empty.
            if (document == null) {
                return;
            }
            this.editor = EditorFactory.getInstance().createEditor(document, project, EditorKind.PREVIEW);

            // 取消一些编辑器设置
            EditorSettings editorSettings = this.editor.getSettings();
            // Keeps line numbers but hides the marker and folding gutters and the margin, and adds
            // no extra lines, columns or page, so the view ends where the document ends.
            editorSettings.setLineNumbersShown(true);
            editorSettings.setLineMarkerAreaShown(false);
            editorSettings.setFoldingOutlineShown(false);
            editorSettings.setRightMarginShown(false);
            editorSettings.setAdditionalLinesCount(0);
            editorSettings.setAdditionalColumnsCount(0);
            editorSettings.setAdditionalPageAtBottom(false);
            ((EditorEx) this.editor).setCaretVisible(false);
            ((EditorEx) this.editor).setVerticalScrollbarVisible(true);
            ((EditorEx) this.editor).setHorizontalScrollbarVisible(false);
            // 光标移动到目标位置
            this.editor.getCaretModel().getCurrentCaret().moveToOffset(psiElement.getTextOffset());
        });

        // 文件没有对应的文档时不显示
        if (editor == null) {
            return;
        }

        add(editor.getComponent());

        // 滚动到光标处
        ApplicationManager.getApplication().invokeLater(() -> {
            // Scrolling waits until after the component is added. The lambda reads the field when
            // it runs, so this check skips the scroll if a later view or dispose has released the
            // editor meanwhile.
            if (editor != null && !editor.isDisposed()) {
                editor.getScrollingModel().disableAnimation();
                editor.getScrollingModel().scrollToCaret(ScrollType.MAKE_VISIBLE);
            }
        });
    }

    @Override
    public void dispose() {
        disposeEditor();
    }

    private void disposeEditor(){
        WriteAction.run(()->{
            if (editor != null) {
                remove(editor.getComponent());
                EditorFactory.getInstance().releaseEditor(editor);
                // Clearing the field lets view's null check and the deferred scroll task see that
                // no editor is live.
                editor = null;
            }
        });
    }
}
