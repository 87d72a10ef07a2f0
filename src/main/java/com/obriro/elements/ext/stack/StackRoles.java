/*
 * Role identifiers for frameworks and for solution kinds, held as constants in a class that cannot
 * be instantiated. Every value except the solution ones equals its constant name; Python roles
 * carry a PYTHON_ prefix and JavaScript roles a JS_ prefix. The solution values use the same
 * mixed-case text as the matching StackGroups labels.
 */
package com.obriro.elements.ext.stack;

public class StackRoles {



    /**
     * The value mirrors the constant name: SPRING_BOOT is "SPRING_BOOT" here while
     * StackGroups.SPRING_BOOT is "Spring Boot", so constants of the two classes are not
     * interchangeable.
     */
    public static final String FILE = "FILE";
    public static final String ALLURE = "ALLURE";
    public static final String AOPALLIANCE = "AOPALLIANCE";
    public static final String ASPECTJ = "ASPECTJ";
    public static final String BLADE = "BLADE";
    public static final String DROPWIZARD = "DROPWIZARD";
    public static final String EJB = "EJB";
    /**
     * Jakarta variants get roles of their own. JAKARTARS, JAKARTAWS, JAKARTAPA and JAKARTASECURITY
     * have StackGroups counterparts, while JAKARTAEJB and JAKARTAINJECT do not.
     */
    public static final String JAKARTAEJB = "JAKARTAEJB";
    public static final String GWT = "GWT";
    public static final String HIBERNATE = "HIBERNATE";
    public static final String INJECT = "INJECT";
    public static final String JAKARTAINJECT = "JAKARTAINJECT";
    public static final String JAXRS = "JAXRS";
    public static final String JAKARTARS = "JAKARTARS";
    public static final String JAXWS = "JAXWS";
    public static final String JAKARTAWS = "JAKARTAWS";
    public static final String JDBC = "JDBC";
    public static final String JMS = "JMS";
    public static final String JPA = "JPA";
    public static final String JAKARTAPA = "JAKARTAPA";
    public static final String JSECURITY = "JSECURITY";
    public static final String JAKARTASECURITY = "JAKARTASECURITY";
    public static final String JUNIT5 = "JUNIT5";
    public static final String LOMBOK = "LOMBOK";
    public static final String MYBATIS = "MYBATIS";
    public static final String OPENSYMPHONY = "OPENSYMPHONY";
    public static final String PLAY = "PLAY";
    public static final String PRIMEFACES = "PRIMEFACES";
    public static final String SERVLET = "SERVLET";
    public static final String SLF4J = "SLF4J";
    public static final String SPARK = "SPARK";
    public static final String SPRING_AOP = "SPRING_AOP";
    public static final String SPRING_BOOT = "SPRING_BOOT";
    public static final String SPRING_DATA = "SPRING_DATA";
    public static final String SPRING_WS = "SPRING_WS";
    public static final String SPRING_FRAMEWORK = "SPRING_FRAMEWORK";
    public static final String SPRING_INTEGRATION = "SPRING_INTEGRATION";
    public static final String SPRING_SECURITY = "SPRING_SECURITY";
    public static final String SPRING_SESSION = "SPRING_SESSION";
    public static final String SPRING_JMS = "SPRING_JMS";
    public static final String STRUTS2 = "STRUTS2";
    public static final String TAPESTRY = "TAPESTRY";
    public static final String THREAD = "THREAD";
    public static final String VAADIN = "VAADIN";


    /**
     * Twelve Python framework roles, one for each Python framework label in StackGroups.
     */
    public static final String PYTHON_DJANGO = "PYTHON_DJANGO";
    public static final String PYTHON_FLASK = "PYTHON_FLASK";

    public static final String PYTHON_FASTAPI = "PYTHON_FASTAPI";

    public static final String PYTHON_BOTTLE = "PYTHON_BOTTLE";
    public static final String PYTHON_PANDAS = "PYTHON_PANDAS";
    public static final String PYTHON_PYDANTIC = "PYTHON_PYDANTIC";
    public static final String PYTHON_PYQT = "PYTHON_PYQT";
    public static final String PYTHON_PYRAMID = "PYTHON_PYRAMID";
    public static final String PYTHON_SKLEARN = "PYTHON_SKLEARN";
    public static final String PYTHON_SQLALCHEMY = "PYTHON_SQLALCHEMY";
    public static final String PYTHON_TORCH = "PYTHON_TORCH";
    public static final String PYTHON_TORNADO = "PYTHON_TORNADO";

    /**
     * StackGroups declares separate endpoint labels for FastAPI, Flask, Tornado, Bottle and
     * Django, whereas this class declares this one Python endpoint role.
     */
    public static final String PYTHON_ENDPOINT = "PYTHON_ENDPOINT";

    /**
     * JavaScript roles, one for each JavaScript framework labelled in StackGroups: Vue, Angular,
     * React, SmartClient and Ember.
     */
    public static final String JS_VUE = "JS_VUE";
    public static final String JS_ANGULAR = "JS_ANGULAR";

    public static final String JS_REACT = "JS_REACT";

    public static final String JS_SMART_CLIENT = "JS_SMART_CLIENT";

    public static final String JS_EMBER = "JS_EMBER";


    /**
     * These 14 share their text with the StackGroups constants of the same name, so the role
     * "Bean" equals the label group returns for an IBean. NET, LOSS, OPTIMIZATION, ACTIVATION,
     * EXTENSION, ADAPTER, DATA_SOURCE and DATA_TYPE have labels there but no role here.
     */
    public static final String BEAN = "Bean";
    public static final String BRIDGE = "Bridge";
    public static final String ENDPOINT = "Endpoint";
    public static final String SECURITY = "Security";
    public static final String DATA = "Data";
    public static final String FACTORY = "Factory";
    public static final String CONFIG = "Config";
    public static final String ENTRY = "Entry";
    public static final String TRANSACTION = "Transaction";
    public static final String INTEGRATION = "Integration";
    public static final String INTERACTION = "Interaction";
    public static final String VIEW = "View";
    public static final String TASK = "Task";
    public static final String TEST_CASE = "TestCase";

    /**
     * Throws to block construction, including construction by reflection.
     */
    private StackRoles() {
        throw new IllegalStateException("Utility class");
    }
}
