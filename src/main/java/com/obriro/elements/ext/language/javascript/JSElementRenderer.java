/*
 * Builds the display text and icon for JavaScript elements in lists and labels. body chooses its
 * text by PSI kind: call, property, class, or anything else. render fills a Swing label only for
 * call expressions. For those, the text is the "ID" value from the call's object literal followed
 * by the file's path from the project root.
 */
package com.obriro.elements.ext.language.javascript;

import com.obriro.elements.ext.stack.JsUtils;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.language.DefaultElementRenderer;
import com.obriro.elements.service.language.ElementRenderer;
import com.obriro.elements.ui.HandleElement;
import com.obriro.elements.utils.Formats;
import com.obriro.elements.utils.Icons;
import com.obriro.javascript.psi.js.JsCallExpression;
import com.obriro.javascript.psi.js.JsClass;
import com.obriro.javascript.psi.js.JsLiteralExpression;
import com.obriro.javascript.psi.js.JsObjectLiteralExpression;
import com.obriro.javascript.psi.js.JsProperty;
import com.obriro.javascript.psi.js.JsPsiElement;
import com.intellij.psi.PsiElement;
import com.intellij.psi.util.PsiTreeUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import javax.swing.Icon;
import javax.swing.JLabel;

public class JSElementRenderer extends DefaultElementRenderer {
    public static final String CANONICAL_VALUE = "CANONICAL_VALUE";

    @Override
    public boolean accept(PsiElement pe) {
        // Every JavaScript PSI element is claimed here, so the kind-specific choices happen inside
        // body.
        return pe instanceof JsPsiElement;
    }

    @Override
    public List<HandleElement> body(RoledPsiElement rpe, String prefix, String link, Icon icon) {
        // A call shows its name, a space, then its canonical text as a suffix, e.g. "save" plus
        // the canonical text.
        if (rpe.psi() instanceof JsCallExpression) {
            return List.of(new ElementRenderer.IconText(Formats.html(Formats.plain(rpe.name()) + " " + Formats.suffix(rpe.canonical())), icon));
        } else if (rpe.psi() instanceof JsProperty) {
            // For properties, the suffix comes from the CANONICAL_VALUE entry stored on the roled
            // element, not from canonical().
            String canonicalValue = rpe.property(JSElementRenderer.CANONICAL_VALUE);
            return List.of(new ElementRenderer.IconText(Formats.html(Formats.plain(rpe.name()) + ":" + Formats.suffix(canonicalValue)), icon));
        } else if (rpe.psi() instanceof JsClass) {
            String canonicalValue = rpe.canonical();
            return List.of(new ElementRenderer.IconText(Formats.html(Formats.plain(rpe.name()) + ":" + Formats.suffix(canonicalValue)), icon));
        }
        // Functions and any other JavaScript element show only the plain name, with no suffix.
        return List.of(new ElementRenderer.IconText(Formats.html(Formats.plain(rpe.name())), icon));
    }

    @Override
    public void render(JLabel label, Object pe) {
        // The icon is set for every input, but the text changes only for call expressions. Other
        // inputs keep whatever text the label already had.
        label.setIcon(Icons.TYPE_ALL);
        if (pe instanceof JsCallExpression) {
            JsCallExpression callExpression = (JsCallExpression) pe;
            label.setText(Formats.html(Formats.plain(name(callExpression)) + ":" + Formats.suffix(getCanonical(callExpression))));
        }
    }

    private String getCanonical(JsCallExpression call) {
        // The suffix depends only on the file holding the call, so calls in the same file share
        // it.
        return JsUtils.getFilePathFromProjectRoot(call.getContainingFile());
    }

    /**
     * The name is the string value of the "ID" property in the first object literal under the
     * element. For example, a call with {ID: "save"} gives "save". Without that property, or
     * when its value is not a literal, the fixed fallback text is returned.
     */
    private String name(PsiElement element) {
        JsObjectLiteralExpression objectLiteral = PsiTreeUtil.findChildOfType(element, JsObjectLiteralExpression.class);
        if (objectLiteral == null) {
            return "defalult";
        }
        Optional<PsiElement> optional = Arrays.stream(objectLiteral.getChildren()).
                filter(el -> el instanceof JsProperty property && "ID".equals(property.getName())).findAny();
        String name;
        if (optional.isPresent()) {
            PsiElement idElement = optional.get();
            // Only a direct literal child of the property is read. A value such as a variable
            // reference or nested expression gives the fallback.
            JsLiteralExpression literal = (JsLiteralExpression) PsiTreeUtil.getChildOfAnyType(idElement,
                    new Class[]{JsLiteralExpression.class}
            );
            name = literal != null ? literal.asString() : "defalult";
        } else {
            name = "defalult";
        }

        return name;
    }
}
