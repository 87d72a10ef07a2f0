/*
 * Configures the inherited AbstractUATClassMethodAnnotationsSolution to look for Allure TMS link
 * annotations, as a test-case solution. It supplies the Allure package path, the annotation names,
 * the role TestCase/AllureTmsClassMethodAnnotations, and a title, icon and group under TestCase.
 */
package com.obriro.elements.ext.stack.testng;

import com.obriro.elements.ext.stack.AbstractUATClassMethodAnnotationsSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.ITestCase;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class AllureTmsClassMethodAnnotations extends AbstractUATClassMethodAnnotationsSolution implements ITestCase {
    @Override
    public String path() {
        return "io.qameta.allure";
    }

    @Override
    public String[] annotations() {
        return new String[]{ "io.qameta.allure.TmsLinks", "io.qameta.allure.TmsLink"};
    }

    @Override
    public String role() {
        return "TestCase/AllureTmsClassMethodAnnotations";
    }

    @ConfigTitle
    @Override
    public String title() {
        return "Allure method annotations";
    }

    @ConfigIcon
    @Override
    public Icon icon() {
        return Icons.TYPE_ALL;
    }

    @ConfigGroup
    @Override
    public String group() {
        return "TestCase";
    }
}
