/*
 * Describes a decorator element for pyramid.view.view_config, with role PYTHON_PYRAMID/ViewConfig
 * in the Pyramid group. The decorator name reaches the inherited AbstractPythonDecoratorFrame
 * through getDecoratorQNAme; the other methods only give a title, an icon and a group.
 */
package com.obriro.elements.ext.stack.pyramid;

import com.obriro.elements.ext.stack.AbstractPythonDecoratorFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class ViewConfig extends AbstractPythonDecoratorFrame {


    @Override
    public String role() {
        return "PYTHON_PYRAMID/ViewConfig";
    }

    @Override
    public String getDecoratorQNAme() {
        // Qualified decorator path: module pyramid.view plus the function view_config.
        return "pyramid.view.view_config";
    }

    @Override
    @ConfigTitle
    public String title() {
        return "Pyramid.view_config DECORATOR";
    }

    @Override
    @ConfigIcon
    public Icon icon() {
        return Icons.STATEMENT_ALL;
    }

    @Override
@ConfigGroup    public String group() {
        return "Pyramid";
    }
}
