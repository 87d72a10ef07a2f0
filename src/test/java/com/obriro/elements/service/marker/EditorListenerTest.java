/*
 * Opens BookController.java from the example project, switches the FRAME marker category off, and
 * checks that the gutter keeps its old markers until a click in the editor restarts highlighting.
 * marked lists each line marker by its element's text, in the editor's order.
 */
package com.obriro.elements.service.marker;

import com.intellij.openapi.editor.impl.EditorImpl;
import com.intellij.openapi.fileEditor.FileEditorManager;
import com.intellij.openapi.vfs.LocalFileSystem;
import com.intellij.standin.StandInProject;
import com.obriro.elements.StandInProjects;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * A click in an editor restarts the highlighting of its file, so its gutter shows the markers as
 * they are now.
 */
class EditorListenerTest {

    @Test
    void clickInEditorRecomputesItsFileMarkers() {
        StandInProject project = StandInProjects.openExample();
        FileEditorManager.getInstance(project).openFile(LocalFileSystem.getInstance()
                .findFileByIoFile(new File(project.getBasePath(), "shop/web/BookController.java")), true);
        EditorImpl editor = (EditorImpl) FileEditorManager.getInstance(project).getSelectedTextEditor();
        assertEquals(List.of("RestController", "BookController", "GetMapping"), marked(editor));

        // the Frameworks gear's Hide Markers: the gutter keeps its icons until highlighting restarts
        MarkerService.getInstance(project).setEnable(MarkerCategory.FRAME, false);
        // Switching the category off alone does not change the gutter.
        assertEquals(List.of("RestController", "BookController", "GetMapping"), marked(editor));

        // The click lands at offset 0; idle waits for the restarted highlighting, after which only
        // BookController keeps a marker.
        editor.clickAt(0);
        StandInProjects.idle();
        assertEquals(List.of("BookController"), marked(editor));
    }

    private static List<String> marked(EditorImpl editor) {
        return editor.getLineMarkers().stream().map(m -> m.getElement().getText()).toList();
    }
}
