/*
 * Builds the endpoint nodes shown beneath a Python controller node. createChildren takes every
 * report element with role PYTHON_ENDPOINT and keeps those that belong to the parent controller:
 * the endpoint's file is the controller's element, or the controller is the class containing the
 * endpoint function or the decorated target. For each kept endpoint it tries to read a route
 * pattern from the first Tornado application and stores it under the URL property key.
 * PythonEndpointNode later reads that key to show a web link next to the handler name and HTTP
 * method.
 */
package com.obriro.elements.ext.view.endpoint.py;

import com.obriro.elements.ext.stack.PythonUtils;
import com.obriro.elements.ext.stack.spring.AbstractMappingMethod;
import com.obriro.elements.ext.stack.tornado.TornadoApplication;
import com.obriro.elements.ext.view.AbstractStructureNode;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.view.DefaultRoledPsiNode;
import com.obriro.elements.service.view.ElementNode;
import com.obriro.elements.ui.HandleElement;
import com.obriro.elements.utils.Formats;
import com.obriro.elements.utils.Icons;
import com.intellij.psi.PsiElement;
import com.jetbrains.python.psi.PyDecorator;
import com.jetbrains.python.psi.PyFunction;
import com.jetbrains.python.psi.impl.PyDecoratorImpl;
import com.jetbrains.python.psi.impl.PyStringLiteralExpressionImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Icon;

public class DefaultPythonEndPointController extends AbstractStructureNode {
    @Override
    public boolean accept(ElementNode parent) {
        // Endpoints attach only under controller nodes, and createChildren relies on this when it
        // casts the parent to DefaultRoledPsiNode.
        return parent instanceof ExplorerPythonController.ExplorerPythonControllerNode;
    }

    @Override
    public List<ElementNode> createChildren(ElementNode parent) {
        var rpe = ((DefaultRoledPsiNode) parent).getRoled();
        List<ElementNode> children = new ArrayList<>();
        // A missing PYTHON_ENDPOINT set produces no children.
        if (report.getByRole("PYTHON_ENDPOINT") != null)
            report.getByRole("PYTHON_ENDPOINT")
                    .stream()
                    .filter(mr -> {
                        if (mr.psi().getContainingFile().equals(rpe.psi()))
                            return true;
                        else if (mr.psi() instanceof PyFunction pyFunction && rpe.psi().equals(pyFunction.getContainingClass()))
                            return true;
                        else
                            return mr.psi() instanceof PyDecorator pyDecorator && rpe.psi().equals(pyDecorator.getTarget().getContainingClass());
                    })
                    .forEach(mr -> {
                        String url = getLinkFromApplication(mr);
                        // An empty result means no route was found, so the URL property is left
                        // unset and tryGetLink falls back to its placeholder.
                        if (!url.isEmpty())
                            mr.properties().put(PythonUtils.ENDPOINT_PARAMS.URL.name(), url);
                        children.add(new PythonEndpointNode(mr));
                    });
        return children;
    }

    private String getLinkFromApplication(RoledPsiElement rpe) {
        try {
            // Walks the application's PSI by position: it takes the second child as the argument
            // body and that body's first child as the list of route tuples. A tuple matches when
            // its handler reference resolves to the endpoint function's class, and the first
            // string in that tuple is the pattern. Any other shape throws, including a missing
            // application, an index out of range, or an endpoint that is not a PyFunction, and the
            // catch turns it into an empty string.
            PsiElement appBody = report.getByRole(new TornadoApplication().role()).stream().findFirst().get().psi().getChildren()[1];
            PsiElement tupleList = appBody.getChildren()[0];
            PsiElement route = Arrays.stream(tupleList.getChildren()).filter(tuple -> tuple.getChildren()[0].getChildren()[1].getReference().resolve().equals(((PyFunction) rpe.psi()).getContainingClass())).findFirst().get();
            var link = ((PyStringLiteralExpressionImpl) route.getChildren()[0].getChildren()[0]).getStringValue();
            return link;
        } catch (Exception exception) {
            return "";
        }
    }

    @Override
    @ConfigTitle
    public String title() {
        return "FastAPI controller details";
    }

    @Override
    public String tip() {
        return "FastAPI controller details";
    }

    public static class PythonEndpointNode extends DefaultRoledPsiNode {
        public PythonEndpointNode(RoledPsiElement psiElement) {
            super(psiElement);
        }

        @Override
        public Icon icon() {
            return Icons.WEB_POINT;
        }

        @Override
        protected String prefix() {
            var rpe = getRoled();
            // An HTTP_METHOD of GET gives "[GET]", and a missing or empty method gives
            // "[NOT_DEFINED]".
            String method = rpe.property(PythonUtils.ENDPOINT_PARAMS.HTTP_METHOD.name());
            if (method != null && !method.isEmpty())
                return "[" + method + "]";
            return "[NOT_DEFINED]";
        }

        @Override
        protected String link() {
            var rpe = getRoled();

            // Concatenates the literal "url", the value property and the query string, so value
            // "/items" with mappings a=1 and b="" yields "url/itemsa=1&b=[value]".
            return "url" + rpe.property("value") + params();
        }

        private String tryGetLink(RoledPsiElement rpe) {
            var link = rpe.property(PythonUtils.ENDPOINT_PARAMS.URL.name());
            if (link != null) return link;

            return "lint not found";
        }

        @Override
        public List<HandleElement> body() {
            var rpe = getRoled();
            // The bracketed text from prefix, such as "[GET]", is what the body shows as the
            // method.
            var httpMethod = prefix();
            String name = "UNDEFINED";
            // The handler name comes from the decorator's target, then the anchor function, then
            // the PSI function, and stays "UNDEFINED" when none applies.
            if (rpe.anchor() instanceof PyDecorator pyDecorator) {
                name = ((PyDecoratorImpl) rpe.anchor()).getTarget().getName();
            } else if (rpe.anchor() instanceof PyFunction pyFunction) {
                name = pyFunction.getName();
            } else if (rpe.psi() instanceof PyFunction pyFunction) {
                name = pyFunction.getName();
            }
            String link = tryGetLink(rpe);

            return List.of(
                    new DefaultRoledPsiNode.IconText(Formats.html(Formats.plain(name + "()"))),
                    new DefaultRoledPsiNode.Text(Formats.html(Formats.prefix(httpMethod))),
                    new DefaultRoledPsiNode.WebLink(Formats.html(Formats.alink(link)))
            );
        }

        @Override
        public HandleElement appendix() {
            return null;
        }

        private String params() {
            // Requires the roled element to be a SpringMappingPsiElement, whose mapping entries
            // become name=value pairs, with a blank value written as [value].
            var rpe = (AbstractMappingMethod.SpringMappingPsiElement) getRoled();
            StringBuilder ps = new StringBuilder();
            int i = 0;
            for (var e : rpe.mapping()) {
                ps.append(e.name()).append("=");
                if (e.value().trim().isEmpty())
                    ps.append("[value]");
                else
                    ps.append(e.value());
                // An ampersand is written only between pairs, never after the last one.
                if (i < rpe.mapping().size() - 1)
                    ps.append("&");
                i++;
            }

            return ps.toString();
        }

    }
}
