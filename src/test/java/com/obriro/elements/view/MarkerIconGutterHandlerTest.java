/*
 * Builds small projects of Java and Python files and opens files in an editor placed inside a real
 * JFrame. It then drives gutter markers as a user would. A click shows a balloon whose JList holds
 * MenuElement actions, and choose picks one by title prefix. Results are read from tool windows,
 * the shown popups and dialogs, the chat service and the file editor. The project and frame fields
 * are shared by the helpers, and closeWindows empties every shown list after each test. Each UI
 * action is followed by a wait for idle, so its effects are in place before the next read.
 */
package com.obriro.elements.view;

import com.intellij.codeInsight.daemon.DaemonCodeAnalyzer;
import com.intellij.codeInsight.daemon.LineMarkerInfo;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.fileEditor.FileEditorManager;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.ui.popup.Balloon;
import com.intellij.openapi.ui.popup.JBPopup;
import com.intellij.openapi.ui.popup.JBPopupFactory;
import com.intellij.openapi.vfs.LocalFileSystem;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.openapi.wm.ToolWindowManager;
import com.intellij.openapi.wm.impl.ToolWindowImpl;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;
import com.intellij.psi.impl.Expr;
import com.intellij.psi.impl.source.JavaPsiBuilder;
import com.intellij.standin.StandInProject;
import com.intellij.ui.popup.AbstractPopup;
import com.intellij.ui.popup.BalloonImpl;
import com.intellij.ui.treeStructure.Tree;
import com.jetbrains.python.psi.impl.PyPsiBuilder;
import com.mxgraph.swing.mxGraphComponent;
import com.obriro.elements.StandInProjects;
import com.obriro.elements.example.ElementsExample;
import com.obriro.elements.service.menu.MenuElement;
import com.obriro.elements.service.navigator.PsiListPane;
import com.obriro.elements.ext.navigator.SolutionPane;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.view.RoledPsiNode;
import com.obriro.elements.service.view.ViewService;
import com.obriro.elements.ui.AbstractTree;
import com.sberworks.sberai.api.impl.ChatIntegrationService;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The gutter marker of a detected element: clicking it opens the balloon with the element actions
 * and navigators, and each of them reaches its tool window, popup, dialog or chat.
 */
class MarkerIconGutterHandlerTest {
    /**
     * Set by each test and read by openInEditor, click and window; the second half of the first
     * test replaces it with a new project.
     */
    private StandInProject project;
    /**
     * Built by openInEditor around the current project's editor area; null means the next
     * openInEditor builds a new frame.
     */
    private JFrame frame;

    @AfterEach
    void closeWindows() throws Exception {
        // Popups are cancelled and balloons hidden before clearShown empties the shown lists,
        // since click and lastPopup locate their targets by count and position in those lists.
        JBPopupFactory.getInstance().getShownPopups().forEach(JBPopup::cancel);
        JBPopupFactory.getInstance().getShownBalloons().forEach(Balloon::hide);
        JBPopupFactory.getInstance().clearShown();
        DialogWrapper.clearShownDialogs();
        // The frame is disposed on the event thread, where it was built; the field stays set, so a
        // test that reopens resets it itself.
        if (frame != null) SwingUtilities.invokeAndWait(frame::dispose);
    }

    @Test
    void markerClickOffersElementActionsThatReachTheirWindows() throws Exception {
        // Markers are read from BookController, where the RestController annotation and the class
        // name each carry one.
        project = StandInProjects.open(MarkerIconGutterHandlerTest::shop);
        List<LineMarkerInfo<?>> controller = openInEditor("shop/web/BookController.java");
        LineMarkerInfo<?> annotation = marker(controller, "RestController");
        LineMarkerInfo<?> clazz = marker(controller, "BookController");
        // The tooltips tell the two markers apart, an annotation marker and a class marker.
        assertEquals("Annotation", annotation.getLineMarkerTooltip());
        assertEquals("Solution class marker", clazz.getLineMarkerTooltip());

        // Each choose opens a fresh balloon from the marker and selects the first action whose
        // title starts with the text, so titles given with trailing dots still match.
        choose(annotation, "To Frameworks...");
        assertTrue(window("Frameworks").isActive());
        // The Frameworks tree has to have the annotated class selected, read by selected as role,
        // a space, then name.
        assertEquals("SPRING_FRAMEWORK/RestControllerClassAnnotation BookController",
                selected((AbstractTree) ViewService.getInstance(project).getFrameworkPanel()));

        choose(clazz, "To Solutions...");
        assertTrue(window("Solutions").isActive());
        // Only the element name at the end of the Solutions selection is checked.
        assertTrue(selected((AbstractTree) ViewService.getInstance(project).getSolutionPanel()).endsWith(" BookController"));

        choose(clazz, "Диаграмма наследования");
        // Both diagram actions open a popup whose content is a graph component; lastPopup takes
        // the most recently shown popup.
        assertInstanceOf(mxGraphComponent.class, lastPopup().getContent());
        choose(clazz, "Диаграмма зависимостей");
        assertInstanceOf(mxGraphComponent.class, lastPopup().getContent());

        choose(clazz, "Перейти к объявлению элемента");
        assertEquals("Choose element to navigate", ((AbstractPopup) lastPopup()).getTitle());

        // The cancel code is queued before the action so the dialog it shows has an exit code
        // ready; the newest shown dialog is the one checked.
        DialogWrapper.queueAnswer(DialogWrapper.CANCEL_EXIT_CODE);
        choose(clazz, "Настроить маркеры...");
        List<DialogWrapper> dialogs = DialogWrapper.getShownDialogs();
        assertEquals("Маркеры в коде", dialogs.get(dialogs.size() - 1).getTitle());

        choose(clazz, "Спросить у GigaCode...");
        // The chat action sends a request to the application-wide chat service; the first request
        // recorded for this project must carry the class source.
        List<ChatIntegrationService.ChatRequest> chat = ApplicationManager.getApplication()
                .getService(ChatIntegrationService.class).getChat(project);
        assertTrue(chat.get(0).code().contains("class BookController"), chat::toString);

        // the Solutions navigator of the class marker
        SolutionPane solutions = find(click(clazz), SolutionPane.class);
        // The window is hidden first, so that its being active afterwards can only come from
        // selecting the navigator's first row.
        window("Solutions").hide();
        select(find(solutions, Tree.class), 0);
        assertTrue(window("Solutions").isActive());

        // Python calls: each field of a Django model and the Flask application call get one
        // marker, and a field's action opens the Data category in the Explorer with it focused.
        closeWindows();
        // closeWindows disposes the frame but leaves the field set; clearing it makes openInEditor
        // build a frame for the new project.
        frame = null;
        // The new project is the shared example plus books.py, a Django model with two CharField
        // assignments.
        project = StandInProjects.open((p, root) -> {
            ElementsExample.buildProject(p, root);
            PyPsiBuilder.module(p, null).fromImport("django.db", "models")
                    .clazz("Book", List.of("models.Model"), c -> c
                            .assign("title", Expr.call("models.CharField", Expr.kw("max_length", Expr.num("80"))))
                            .assign("isbn", Expr.call("models.CharField", Expr.kw("max_length", Expr.num("13")))))
                    .write(new File(root, "books.py"));
        });
        List<LineMarkerInfo<?>> model = openInEditor("books.py");
        // Markers come in source order, one on the class name and one on each CharField call; the
        // exact list shows the assigned names carry none.
        assertEquals(List.of("Book", "CharField", "CharField"), model.stream().map(m -> m.getElement().getText()).toList());
        // app.py comes from the shared example; its markers sit on the Flask call and on a
        // decorator's @ sign.
        assertEquals(List.of("Flask", "@"), openInEditor("app.py").stream().map(m -> m.getElement().getText()).toList());
        // marker returns the first CharField, the one assigned to title, which is why the Explorer
        // path ends in title.
        choose(marker(model, "CharField"), "To Endpoints...");
        assertTrue(window("Explorer").isActive());
        assertEquals("Data", window("Explorer").getContentManager().getSelectedContent().getTabName());
        // The Explorer selection is read as a path of labels, from the category down to the field.
        assertEquals("Data/PythonTable > Book > title", WindowDriver.selected(WindowDriver.tree(window("Explorer"))));
    }

    @Test
    void tmsAndBeanMarkersReachExplorerAndFactory() throws Exception {
        project = StandInProjects.open(MarkerIconGutterHandlerTest::shop);
        // The TMS action on the TmsLink-annotated test method has to open the Explorer on its
        // TestCase tab.
        choose(marker(openInEditor("shop/web/BookControllerTest.java"), "lists"), "To TMS...");
        assertTrue(window("Explorer").isActive());
        assertEquals("TestCase", window("Explorer").getContentManager().getSelectedContent().getTabName());

        // The class marker of PriceCalculator shows a list pane of its factories; selecting the
        // first row opens AppConfig, whose Bean method returns a new PriceCalculator.
        PsiListPane factory = find(click(marker(openInEditor("shop/price/PriceCalculator.java"), "PriceCalculator")), PsiListPane.class);
        select(find(factory, Tree.class), 0);
        assertEquals("AppConfig.java", FileEditorManager.getInstance(project).getSelectedFiles()[0].getName());
    }

    private List<LineMarkerInfo<?>> openInEditor(String path) throws Exception {
        // The path is relative to the project base directory.
        VirtualFile vf = LocalFileSystem.getInstance().findFileByIoFile(new File(project.getBasePath(), path));
        FileEditorManager.getInstance(project).openFile(vf, true);
        // Built only once per project, so the editor component is shown while the markers are
        // computed and clicked.
        if (frame == null) {
            // the IDE frame around the editor area
            SwingUtilities.invokeAndWait(() -> {
                frame = new JFrame(project.getName());
                frame.add(FileEditorManager.getInstance(project).getComponent());
                frame.setSize(800, 600);
                frame.setVisible(true);
            });
        }
        PsiFile psi = PsiManager.getInstance(project).findFile(vf);
        // The markers are those the analyzer holds for the file's PSI after it was opened in the
        // editor.
        return DaemonCodeAnalyzer.getInstance(project).getLineMarkers(psi);
    }

    private static LineMarkerInfo<?> marker(List<LineMarkerInfo<?>> markers, String text) {
        // Takes the first marker whose element text equals the text exactly; the failure message
        // lists every marker, so a missing one is easy to spot.
        return markers.stream().filter(m -> m.getElement().getText().equals(text)).findFirst()
                .orElseThrow(() -> new AssertionError("no marker on " + text + " in " + markers));
    }

    /** Clicks the marker and gives the content of the balloon it opened. */
    private Container click(LineMarkerInfo<?> marker) throws Exception {
        // The count before the click is the index the new balloon will take, so a balloon already
        // shown is not mistaken for it; exactly one new balloon must appear.
        int before = JBPopupFactory.getInstance().getShownBalloons().size();
        SwingUtilities.invokeAndWait(() -> DaemonCodeAnalyzer.getInstance(project).click(marker));
        // Waiting for idle lets the work queued by the click show the balloon before the list is
        // counted.
        StandInProjects.idle();
        List<Balloon> balloons = JBPopupFactory.getInstance().getShownBalloons();
        assertEquals(before + 1, balloons.size());
        return ((BalloonImpl) balloons.get(before)).getContent();
    }

    /** Clicks the marker and picks the action of that title in its balloon. */
    private void choose(LineMarkerInfo<?> marker, String title) throws Exception {
        JList<?> list = find(click(marker), JList.class);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getModel().getSize(); i++) {
            titles.add(((MenuElement<?>) list.getModel().getElementAt(i)).title());
        }
        // The first title starting with the text wins; indexOf then returns the row of that title,
        // or -1 if none matched.
        int index = titles.stream().filter(t -> t.startsWith(title)).findFirst().map(titles::indexOf).orElse(-1);
        assertTrue(index >= 0, title + " not in " + titles);
        // Selecting the row is all this helper does to run the action; the wait for idle lets its
        // effects settle.
        SwingUtilities.invokeAndWait(() -> list.setSelectedIndex(index));
        StandInProjects.idle();
    }

    private static void select(Tree tree, int row) throws Exception {
        // The selection is made on the event thread, and the wait for idle lets the navigation it
        // triggers finish.
        SwingUtilities.invokeAndWait(() -> tree.setSelectionRow(row));
        StandInProjects.idle();
    }

    private ToolWindowImpl window(String id) {
        return (ToolWindowImpl) ToolWindowManager.getInstance(project).getToolWindow(id);
    }

    private static JBPopup lastPopup() {
        List<JBPopup> popups = JBPopupFactory.getInstance().getShownPopups();
        return popups.get(popups.size() - 1);
    }

    private static String selected(AbstractTree tree) {
        // The last selected node must be a RoledPsiNode; the result is role, a space, then name,
        // the form the assertions compare against.
        RoledPsiElement roled = ((RoledPsiNode) tree.tree().getLastSelectedPathComponent()).getRoled();
        return roled.role() + " " + roled.name();
    }

    private static <T> T find(Component c, Class<T> type) {
        // Depth-first, testing the component itself before its children, so the outermost match
        // wins; null when nothing matches.
        if (type.isInstance(c)) return type.cast(c);
        if (c instanceof Container ct) {
            for (Component k : ct.getComponents()) {
                T found = find(k, type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A Spring controller with a parent class, a bean factory, and an Allure test. */
    static void shop(StandInProject project, File root) {
        // The controller's price method returns a new PriceCalculator, and AppConfig's Bean method
        // returns one too, so PriceCalculator has a factory to navigate to.
        JavaPsiBuilder.file(project, "shop.web")
                .imports("org.springframework.web.bind.annotation.RestController",
                        "org.springframework.web.bind.annotation.GetMapping", "shop.price.PriceCalculator")
                .clazz("BookController", c -> c.annotation("RestController").extendsType("BaseController")
                        .method("PriceCalculator", "price", m -> m.annotation("GetMapping", "\"/price\"")
                                .returns(Expr.call("new PriceCalculator"))))
                .write(new File(root, "shop/web/BookController.java"));
        JavaPsiBuilder.file(project, "shop.web").clazz("BaseController", c -> {
        }).write(new File(root, "shop/web/BaseController.java"));
        JavaPsiBuilder.file(project, "shop.price").clazz("PriceCalculator", c -> {
        }).write(new File(root, "shop/price/PriceCalculator.java"));
        JavaPsiBuilder.file(project, "shop.config")
                .imports("org.springframework.context.annotation.Bean", "shop.price.PriceCalculator")
                .clazz("AppConfig", c -> c.method("PriceCalculator", "calculator", m -> m.annotation("Bean")
                        .returns(Expr.call("new PriceCalculator"))))
                .write(new File(root, "shop/config/AppConfig.java"));
        JavaPsiBuilder.file(project, "shop.web")
                .imports("io.qameta.allure.TmsLink")
                .clazz("BookControllerTest", c -> c.method("void", "lists", m -> m.annotation("TmsLink", "\"T-1\"")))
                .write(new File(root, "shop/web/BookControllerTest.java"));
    }
}
