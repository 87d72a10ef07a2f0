/*
 * Holds plugin identifier strings as constants and groups them into immutable sets by category.
 * When the class loads, a static initializer merges the groups into the single PLUGINS set. The
 * groups are built with Set.of, so they cannot change afterwards. A null or a repeated element in
 * any one group would throw during class initialization and leave the class unusable. PLUGINS, by
 * contrast, is a plain HashSet that can still be changed after loading.
 */
package com.obriro.elements.service.config;

import java.util.HashSet;
import java.util.Set;

public class Plugins {

    /**
     * Each of these eight identifiers goes into exactly one of GIGA_JAVA_OSS or GIGA_All_OSS
     * below.
     */
    public static final String OSS_SRC_Scala = "epoch.scala" ;
    public static final String OSS_SRC_ignore = "epoch.gitignore" ;
    public static final String OSS_SRC_DatabaseNavigator = "epoch.epoch.DBN" ;
    public static final String OSS_SRC_QuarkusRunConfigs = "epoch.quarkus-run-configs" ;
    public static final String OSS_SRC_ColorThemes = "com.obriro.color.themes" ;
    public static final String OSS_SRC_Lombok = "epoch.lombok" ;
    public static final String OSS_SRC_StringManipulation = "epoch.string-manipulation";
    public static final String OSS_SRC_SmartTomcat = "epoch.smart-tomcat";

    /**
     * This one makes up GIGA_Python_OSS on its own.
     */
    public static final String CORE_Python = "PythonCore" ;
    public static final String Kt = "org.jetbrains.kotlin" ;
    public static final String Java = "com.intellij.java" ;

    /**
     * All five of these identifiers make up the GIGA_ALL set.
     */
    public static final String GIGA_ALL_Monitoring = "com.obriro.monitoring" ;
    public static final String GIGA_ALL_Toggle = "com.obriro.toggle" ;
    public static final String GIGA_ALL_Elements = "com.obriro.elements";
    public static final String GIGA_ALL_Endpoint = "com.obriro.endpoint" ;
    public static final String GIGA_ALL_TMS = "com.obriro.tms" ;
    public static final String GIGA_PRO_JAM = "com.obriro.jam" ;
    public static final String GIGA_PRO_Spring = "com.obriro.spring" ;
    public static final String GIGA_PRO_SpringWeb = "com.obriro.spring.mvc" ;
    public static final String GIGA_PRO_SpringBoot = "com.obriro.spring.boot";
    public static final String GIGA_PRO_SpringCloud = "com.obriro.spring.cloud";
    public static final String GIGA_PRO_SpringBootWizard = "com.obriro.spring.boot.wizard" ;
    public static final String GIGA_PRO_SpringSecurity = "com.obriro.spring.security" ;
    public static final String GIGA_PRO_SpringBootRun = "com.obriro.spring.boot.run";
    public static final String GIGA_PRO_SpringIntegration = "com.obriro.spring.integration" ;
    public static final String GIGA_PRO_SpringData = "com.obriro.spring.data" ;

    public static final String GIGA_PRO_JakartaSecurity = "com.obriro.jakarta.security" ;
    public static final String GIGA_PRO_JakartaPersistence = "com.obriro.jpa" ;
    public static final String GIGA_PRO_JakartaEJB = "com.obriro.ejb";
    public static final String GIGA_PRO_AspectJ = "com.obriro.aspectj";
    public static final String GIGA_PRO_Jinja = "com.obriro.jinja" ;
    public static final String GIGA_PRO_Freemarker = "com.obriro.freemarker" ;
    public static final String GIGA_PRO_DataBase = "com.obriro.database" ;
    public static final String GIGA_PRO_SQL = "com.obriro.sql" ;
    public static final String GIGA_PRO_Docker = "com.obriro.docker" ;
    public static final String GIGA_PRO_Profiler = "com.obriro.profiler" ;
    public static final String GIGA_PRO_Django = "com.obriro.django" ;
    public static final String GIGA_PRO_Flask = "com.obriro.flask" ;
    public static final String GIGA_PRO_FastApi = "com.obriro.fastApi" ;
    public static final String GIGA_PRO_TemplateLanguages = "com.obriro.template-languages" ;
    public static final String GIGA_PRO_Remote = "com.obriro.rfa";
    public static final String GIGA_PRO_Pro = "com.obriro.pro";

    public static final String OTHER_GigaCode = "com.sberworks.sberai.jarvis" ;

    /**
     * Set.of gives an unmodifiable set whose iteration order is unspecified, so code must not
     * depend on element order.
     */
    public static final Set<String> GIGA_ALL = Set.of(GIGA_ALL_Elements, GIGA_ALL_Endpoint, GIGA_ALL_Toggle, GIGA_ALL_Monitoring, GIGA_ALL_TMS);
    public static final Set<String> GIGA_JAVA_OSS = Set.of(OSS_SRC_Scala, OSS_SRC_QuarkusRunConfigs, OSS_SRC_Lombok,  OSS_SRC_SmartTomcat);
    public static final Set<String> GIGA_Python_OSS= Set.of(CORE_Python);
    public static final String CORE_JS = "com.obriro.javascript" ;
    public static final Set<String> GIGA_All_OSS = Set.of(OSS_SRC_ColorThemes, OSS_SRC_ignore, OSS_SRC_DatabaseNavigator,
            OSS_SRC_StringManipulation);

    /**
     * Sixteen identifiers, from JAM through Freemarker; with more than ten arguments Set.of takes
     * the varargs form, with the same rules against null and repeated values.
     */
    public static final Set<String> GIGA_JAVA_PRO = Set.of(GIGA_PRO_JAM, GIGA_PRO_Spring, GIGA_PRO_SpringWeb, GIGA_PRO_SpringBoot, GIGA_PRO_SpringCloud,
            GIGA_PRO_SpringBootWizard, GIGA_PRO_SpringBootRun, GIGA_PRO_SpringSecurity, GIGA_PRO_SpringIntegration, GIGA_PRO_SpringData,
            GIGA_PRO_JakartaSecurity, GIGA_PRO_JakartaPersistence, GIGA_PRO_JakartaEJB, GIGA_PRO_AspectJ,
            GIGA_PRO_Jinja, GIGA_PRO_Freemarker);
    public static final Set<String> GIGA_Python_PRO = Set.of(GIGA_PRO_Django, GIGA_PRO_Flask, GIGA_PRO_FastApi);

    /**
     * Groups the Pro, Remote, Docker and template-language identifiers.
     */
    public static final Set<String> GIGA_All_PRO = Set.of(GIGA_PRO_Pro, GIGA_PRO_Remote, GIGA_PRO_Docker, GIGA_PRO_TemplateLanguages);

    public static final Set<String> OTHER = Set.of(OTHER_GigaCode);

    /**
     * Union of every group. A string found in two groups would be stored only once. As the groups
     * share no values, the set holds 5+4+1+4+16+3+4+1 = 38 entries after loading.
     */
    public static Set<String> PLUGINS = new HashSet<>();

    static {
        PLUGINS.addAll(GIGA_ALL);
        PLUGINS.addAll(GIGA_JAVA_OSS);
        PLUGINS.addAll(GIGA_Python_OSS);
        PLUGINS.addAll(GIGA_All_OSS);
        PLUGINS.addAll(GIGA_JAVA_PRO);
        PLUGINS.addAll(GIGA_Python_PRO);
        PLUGINS.addAll(GIGA_All_PRO);
        PLUGINS.addAll(OTHER);
    }

}
