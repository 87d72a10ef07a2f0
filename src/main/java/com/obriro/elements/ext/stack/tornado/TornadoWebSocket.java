/*
 * Recognises Python classes that have tornado.websocket.WebSocketHandler among their super types.
 * isHandleElement walks the list from PythonUtils.collectSuperTypes and compares each qualified
 * name against inheritImpl, so both use one string. The role, title, icon and group describe the
 * match.
 */
package com.obriro.elements.ext.stack.tornado;

import com.obriro.elements.ext.stack.AbstractPythonInherit;
import com.obriro.elements.ext.stack.PythonUtils;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.IInherit;
import com.obriro.elements.utils.Icons;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.types.PyClassLikeType;

import java.util.List;

import javax.swing.Icon;

public class TornadoWebSocket extends AbstractPythonInherit implements IInherit {
    @Override
    public String inheritImpl() {
        // Substring that isHandleElement looks for in each super type's qualified name.
        return "tornado.websocket.WebSocketHandler";
    }

    @Override
    public String role() {
        // Role key under the PYTHON_TORNADO prefix; its suffix spells Websocket with a lowercase
        // s.
        return "PYTHON_TORNADO/TornadoWebsocket";
    }

    @Override
    public boolean isHandleElement(PyClass pc) {
        try {
            List<PyClassLikeType> types = PythonUtils.collectSuperTypes(pc);
            for (PyClassLikeType pt : types){
                String fqn = pt.getClassQName();
                // Null qualified names are skipped, so one unnamed type does not end the scan.
                if (fqn!=null && fqn.contains(inheritImpl())){
                    return true;
                }
            }
            return false;
        }catch (Exception e){
            // Any exception is printed to standard output and treated as no match.
            System.out.println("IGNODERED:"+e.getLocalizedMessage());
            return false;
        }
    }
    @ConfigTitle
    @Override
    public String title() {
        return "Tornado.websocket impl";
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
