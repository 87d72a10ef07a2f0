// Part of the Python support stand-in: a function's parameters (com.jetbrains.python.psi.PyParameterList).
package com.jetbrains.python.psi.impl;

import com.jetbrains.python.psi.PyParameterList;

import java.util.ArrayList;
import java.util.List;

/** (parameters), kept as text. */
public class PyParameterListImpl extends PyElementImpl implements PyParameterList {
    @Override
    public List<String> getParameterTexts() {
        String t = getText();
        String inner = t.length() >= 2 ? t.substring(1, t.length() - 1) : "";
        List<String> list = new ArrayList<>();
        for (String p : inner.split(",")) {
            if (!p.isBlank()) {
                list.add(p.trim());
            }
        }
        return list;
    }
}
