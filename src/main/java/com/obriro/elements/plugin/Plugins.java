/*
 * Gives plugin identifier strings fixed names as public static final constants, so callers refer
 * to a field rather than repeating a literal. The class holds no state and has no methods. Every
 * field is a compile-time constant, which javac copies into each class that reads it, so a changed
 * value takes effect only once those classes are recompiled too. Field names follow no single case
 * style and are used as they stand.
 */
package com.obriro.elements.plugin;

/**
 * All members are static, so an instance would carry nothing.
 */
public class Plugins {
    /**
     * Maven through JavaFX, plus Py, Docker and DbNavigator, have values outside the com.obriro
     * prefix that all the other fields share.
     */
    public static final String Maven = "org.jetbrains.idea.maven";
    public static final String Gradle = "com.intellij.gradle";
    public static final String Gradle_DS = "com.android.tools.gradle.dcl";
    public static final String Kt = "org.jetbrains.kotlin";
    public static final String Scala = "org.jetbrains.scala";
    public static final String Groovy = "fleet.groovy";
    public static final String JavaFX = "org.jetbrains.plugins.javaFX";
    public static final String Monitoring = "com.obriro.monitoring";
    public static final String Toggle = "com.obriro.toggle";
    public static final String Elements = "com.obriro.elements";
    public static final String RuLanguage = "com.obriro.rulanguage";
    public static final String Themes = "com.obriro.color.themes";
    public static final String SQL = "com.obriro.sql";
    public static final String JS = "com.obriro.javascript";
    public static final String Py = "PythonCore";
    public static final String TMS = "com.obriro.tms";
    public static final String Endpoint = "com.obriro.endpoint";
    public static final String Docker = "epoch.docker";
    public static final String Remote = "com.obriro.tools.rfa";
    public static final String TemplateLanguages = "com.obriro.template-languages";
    public static final String Database = "com.obriro.database";
    public static final String DbNavigator = "epoch.DBN";
    /**
     * SpringBootWizard's and SpringBootRun's values both begin with SpringBoot's whole value, so
     * only exact string comparison tells the three apart.
     */
    public static final String SpringBootWizard = "com.obriro.spring.boot.wizard";
    public static final String Profiler = "com.obriro.profiler";
    public static final String Wildfly = "com.obriro.wildfly";
    public static final String JAM = "com.obriro.jam";
    /**
     * Spring through SpringSecurity all begin with com.obriro.spring. Among the Jakarta fields
     * below, only JakartaSecurity and JakartaExpressionLanguage carry a jakarta segment.
     */
    public static final String Spring = "com.obriro.spring";
    public static final String SpringMVC = "com.obriro.spring.mvc";
    public static final String SpringBoot = "com.obriro.spring.boot";
    public static final String SpringBootRun = "com.obriro.spring.boot.run";
    public static final String SpringData = "com.obriro.spring.data";
    public static final String SpringCloud = "com.obriro.spring.cloud";
    public static final String SpringIntegration = "com.obriro.spring.integration";
    public static final String SpringSecurity = "com.obriro.spring.security";
    public static final String JakartaEJB = "com.obriro.ejb";
    public static final String JakartaCDI = "com.obriro.cdi";
    public static final String JakartaPersistence = "com.obriro.jpa";
    public static final String JakartaSecurity = "com.obriro.jakarta.security";
    public static final String JakartaFaces = "com.obriro.jsf";
    public static final String JakartaServerPages = "com.obriro.jsp";
    public static final String JakartaExpressionLanguage = "com.obriro.jakarta-expression-language";
    public static final String Freemarker = "com.obriro.freemarker";
    public static final String AspectJ = "com.obriro.aspectj";
    public static final String Flask = "com.obriro.flask";
    /**
     * FastApi's value keeps a capital A, unlike every other com.obriro value, so case-sensitive
     * equality must match it exactly.
     */
    public static final String FastApi = "com.obriro.fastApi";
    public static final String Django = "com.obriro.django";
    public static final String SQLAlchemy = "com.obriro.sqlalchemy";
    public static final String Vue = "com.obriro.vue";
    public static final String Vite = "com.obriro.vite";
    public static final String Angular = "com.obriro.angular";
    public static final String React = "com.obriro.react";
    public static final String NodeJS = "com.obriro.nodejs";
    public static final String CSS = "com.obriro.css";
    public static final String SmartClient = "com.obriro.smartclient";
    public static final String JSDebugger = "com.obriro.js.debugger";
}
