/*
 * Opens a project built from the shared example plus one extra Java file, then reads the scan
 * result in two ways. One way is the service status. The other is the report, whose lines each
 * read file name, framework/role and element name. A third check counts the elements under a
 * single role taken from the stack.
 */
package com.obriro.elements.service.stack;

import com.intellij.psi.impl.source.JavaPsiBuilder;
import com.intellij.standin.StandInProject;
import com.obriro.elements.StandInProjects;
import com.obriro.elements.example.ElementsExample;

import java.io.File;
import java.util.Set;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The scan PluginStarter runs when a project opens finds the elements of Java, Kotlin, Python and
 * JavaScript files.
 */
class StackScanTest {

    @Test
    void projectOpenFindsElementsInEveryLanguage() {
        StandInProject project = StandInProjects.open((p, root) -> {
            ElementsExample.buildProject(p, root);
            // Checkout gives the project a field annotated Inject with javax.inject imported, so
            // the INJECT/InjectFieldAnnotation role has a known field to count below.
            JavaPsiBuilder.file(p, "shop.web").imports("javax.inject.Inject")
                    .clazz("Checkout", c -> c.field("PriceService", "prices", f -> f.annotation("Inject")))
                    .write(new File(root, "shop/web/Checkout.java"));
        });

        // The status is read as soon as open returns, so the scan has to be finished by then; any
        // other status would leave the report below incomplete.
        assertEquals(StackStatus.DONE, StackService.getInstance(project).status());
        Set<String> report = StandInProjects.report(project);
        // containsAll lets the report hold more lines than these seven, and the message supplier
        // builds the full report text only when the assertion fails.
        assertTrue(report.containsAll(Set.of(
                "BookController.java SPRING_FRAMEWORK/RestControllerClassAnnotation BookController",
                "BookController.java SPRING_FRAMEWORK/GetMappingMethodAnnotation list",
                "Book.java JPA/IdFieldAnnotation id",
                "PriceService.kt SPRING_FRAMEWORK/ServiceClassAnnotation PriceService",
                "app.py PYTHON_FLASK/FlaskRoute route(index)",
                "models.py PYTHON_DJANGO/DjangoModel Author",
                "Cart.js JS_REACT/UseState useState")), report::toString);
        // One @Inject field is one element.
        assertEquals(1, StackService.getInstance(project).stack().getByRole("INJECT/InjectFieldAnnotation").size());
    }
}
