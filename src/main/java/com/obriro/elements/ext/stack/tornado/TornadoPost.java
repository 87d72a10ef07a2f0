/*
 * Recognises Python functions named post that are defined in a class with
 * tornado.web.RequestHandler among its super types. isAcceptable collects the containing class's
 * super types through PythonUtils and checks each one, and generateName turns an accepted function
 * into a Class.function label. The remaining methods give the role key, title, icon and Tornado
 * group.
 */
package com.obriro.elements.ext.stack.tornado;

import com.obriro.elements.ext.stack.AbstractPythonFunctionFrame;
import com.obriro.elements.ext.stack.PythonUtils;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyFunction;
import com.jetbrains.python.psi.impl.PyClassImpl;
import com.jetbrains.python.psi.types.PyClassLikeType;

import java.util.Arrays;
import java.util.List;

import javax.swing.Icon;

public class TornadoPost extends AbstractPythonFunctionFrame {
    /**
     * Only post is listed, and List.contains compares names exactly and case-sensitively.
     */
    List<String> supportedMethods = Arrays.asList("post");
    @Override
    public String role() {
        return "PYTHON_TORNADO/TornadoPost";
    }



    @Override
    public boolean isAcceptable(PyFunction pf) {
            try {
                PyClass containingClass = pf.getContainingClass();
                List<PyClassLikeType> types = PythonUtils.collectSuperTypes(containingClass);
                for (PyClassLikeType pt : types){
                    String fqn = pt.getClassQName();
                    // The qualified name only has to contain the RequestHandler name as a
                    // substring; a null name throws and is caught, returning false.
                    if (fqn.contains("tornado.web.RequestHandler") && supportedMethods.contains(pf.getName())){
                        return true;
                    }
                }
                return false;
            }catch (Exception e){
                // Exceptions from type collection or name checks all yield false rather than
                // propagating.
                return false;
            }
    }

    @Override
    protected String generateName(PyFunction pf) {
        // The cast assumes the grandparent PSI element is a PyClassImpl; post in FormHandler gives
        // FormHandler.post.
        String className = ((PyClassImpl) pf.getParent().getParent()).getName();

        return className+"."+ pf.getName();
    }
    @ConfigTitle
    @Override
    public String title() {
        return "Tornado.post function";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "Tornado";
    }
}
