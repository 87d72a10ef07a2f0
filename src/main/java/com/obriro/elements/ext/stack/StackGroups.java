/*
 * Maps stack concepts to display labels and icons. String constants name the supported Java,
 * Python and JavaScript frameworks and the solution kinds, and FRAMEWORKS and SOLUTIONS gather the
 * ones that count as members. group, single and multi classify an ISolution by testing its marker
 * interfaces in a fixed order. They return, in turn, its solution label, an Icons entry, and the
 * _M variant of that icon where one is defined. All state is static and built when the class
 * loads, and the class cannot be instantiated.
 */
package com.obriro.elements.ext.stack;

import com.obriro.elements.service.stack.ISolution;
import com.obriro.elements.service.stack.solution.IActivation;
import com.obriro.elements.service.stack.solution.IAdapter;
import com.obriro.elements.service.stack.solution.IBean;
import com.obriro.elements.service.stack.solution.IBridge;
import com.obriro.elements.service.stack.solution.IConfig;
import com.obriro.elements.service.stack.solution.IData;
import com.obriro.elements.service.stack.solution.IEndpoint;
import com.obriro.elements.service.stack.solution.IEntry;
import com.obriro.elements.service.stack.solution.IExtension;
import com.obriro.elements.service.stack.solution.IFactory;
import com.obriro.elements.service.stack.solution.IIntegration;
import com.obriro.elements.service.stack.solution.IInteraction;
import com.obriro.elements.service.stack.solution.ILoss;
import com.obriro.elements.service.stack.solution.INet;
import com.obriro.elements.service.stack.solution.IOptimization;
import com.obriro.elements.service.stack.solution.ISecurity;
import com.obriro.elements.service.stack.solution.ITask;
import com.obriro.elements.service.stack.solution.ITestCase;
import com.obriro.elements.service.stack.solution.ITransaction;
import com.obriro.elements.service.stack.solution.js.IDataSource;
import com.obriro.elements.service.stack.solution.js.IDataType;
import com.obriro.elements.service.stack.solution.js.IView;
import com.obriro.elements.utils.Icons;

import java.util.Set;

import javax.swing.Icon;

public class StackGroups {


    /**
     * Values here are display text with spaces and spec numbers, unlike the uppercase identifiers
     * under the same constant names in StackRoles; StackGroups.FILE is "File" while
     * StackRoles.FILE is "FILE", so the two never compare equal.
     */
    public static final String FILE = "File";
    public static final String ALLURE = "Allure";
    public static final String AOPALLIANCE = "AOP Alliance";
    public static final String ASPECTJ = "AspectJ";
    public static final String BLADE = "Blade";
    public static final String DROPWIZARD = "Dropwizard";
    public static final String EJB = "Enterprise JavaBeans (JSR 345)";
    public static final String GWT = "GWT";
    public static final String HIBERNATE = "Hibernate";
    public static final String INJECT = "Contexts and Dependency Injection (JSR 365)";
    public static final String JAXRS = "JAX-RS (JSR 370)";
    public static final String JAKARTARS = "JAX-RS jakarta (JSR 370)";
    public static final String JAXWS = "JAX-WS (JSR 224)";
    public static final String JAKARTAWS = "JAX-WS jakarta (JSR 224)";
    public static final String JDBC = "JDBC (JSR 221)";
    public static final String JMS = "JMS (JSR 368)";
    public static final String JSECURITY = "Java Security API";
    public static final String JAKARTASECURITY = "Jakarta Security API";

    public static final String JPA = "Java Persistence API (JSR 338)";
    public static final String JAKARTAPA= "Jakarta Persistence API";

    public static final String JUNIT5 = "JUnit 5";
    public static final String LOMBOK = "Lombok";
    public static final String MYBATIS = "MyBatis";
    public static final String OPENSYMPHONY = "OpenSymphony";
    public static final String PLAY = "Play";
    public static final String PRIMEFACES = "PrimeFaces";
    public static final String SERVLET = "Java Servlet (JSR-369)";
    public static final String SLF4J = "Slf4J";
    public static final String SPARK = "SparkFrameWork";
    public static final String SPRING_AOP = "Spring AOP";
    public static final String SPRING_BOOT = "Spring Boot";
    public static final String SPRING_DATA = "Spring Data";
    public static final String SPRING_WS = "Spring WS";
    public static final String SPRING_FRAMEWORK = "Spring Framework";
    public static final String SPRING_INTEGRATION = "Spring Integration";
    public static final String SPRING_SECURITY = "Spring Security";
    public static final String SPRING_SESSION = "Spring Session";
    public static final String SPRING_JMS = "Spring Jms";
    public static final String STRUTS2 = "Struts 2";
    public static final String TAPESTRY = "Tapestry";
    public static final String THREAD = "Threads";
    /**
     * Same text as the TRANSACTION solution label below, so the string "Transaction" is a member
     * of both FRAMEWORKS and SOLUTIONS and cannot tell the two apart on its own.
     */
    public static final String JDBC_TRANSACTION = "Transaction";
    public static final String VAADIN = "Vaadin";
    public static final String WEB = "Web";


    public static final String DJANGO = "Django";

    public static final String COLUMN = "Column";


    public static final String FLASK = "Flask";

    public static final String FAST_API = "Fast API";

    /**
     * COLUMN and the *_ENDPOINT constants use identifier-like text and are not members of
     * FRAMEWORKS, so FRAMEWORKS.contains is false for them.
     */
    public static final String FAST_API_ENDPOINT = "Fast_API_ENDPOINT";

    public static final String FLASK_API_ENDPOINT = "Flask_API_ENDPOINT";

    public static final String TORNADO_ENDPOINT = "TORNADO_API_ENDPOINT";
    public static final String BOTTLE_ENDPOINT = "Bottle_API_ENDPOINT";
    public static final String DJANGO_ENDPOINT = "DJANGO_ENDPOINT";


    public static final String BOTTLE = "Bottle";
    public static final String PANDAS = "Pandas";
    public static final String PYDANTIC = "Pydantic";
    public static final String PY_QT = "PyQt";
    public static final String PYRAMID = "Pyramid";
    public static final String SK_LEARN = "Scikit-learn";
    public static final String SQL_ALCHEMY = "SQLAlchemy";
    public static final String TORCH = "PyTorch";
    public static final String TORNADO = "Tornado";
    /**
     * JavaScript framework labels, together with ANGULAR, VUE and EMBER below;
     * SMART_CLIENT_PROPERTY_RESOLVER is the only one of them left out of FRAMEWORKS.
     */
    public static final String SMART_CLIENT = "SmartClient";
    public static final String REACT = "React";
    public static final String SMART_CLIENT_PROPERTY_RESOLVER = "SMART_CLIENT_PROPERTY_RESOLVER";

    public static final String ANGULAR = "Angular";
    public static final String VUE = "Vue";
    public static final String EMBER = "Ember";
    /**
     * Set.of builds an immutable set and throws IllegalArgumentException on a duplicate or null
     * element, so listing two constants with equal text makes class initialization fail.
     * Membership comes only from this list, not from the constants declared above.
     */
    public static Set<String> FRAMEWORKS = Set.of(
            FILE, ALLURE, AOPALLIANCE, ASPECTJ, BLADE,
            DROPWIZARD, EJB, GWT, HIBERNATE,
            INJECT, JAXRS, JAXWS, JDBC, JMS, JPA, JUNIT5, LOMBOK, MYBATIS, OPENSYMPHONY, PLAY,
            PRIMEFACES, SERVLET, SLF4J, SPARK, SPRING_AOP, SPRING_BOOT, SPRING_DATA, SPRING_FRAMEWORK,
            SPRING_INTEGRATION, SPRING_SECURITY, SPRING_SESSION, STRUTS2, TAPESTRY, THREAD,
            JDBC_TRANSACTION, VAADIN, WEB,JAKARTAPA, JSECURITY,JAKARTASECURITY,
            DJANGO, FLASK, FAST_API, BOTTLE, PANDAS, PYDANTIC,
            PY_QT, PYRAMID, SK_LEARN, SQL_ALCHEMY, TORCH, TORNADO,
            ANGULAR, EMBER, VUE,
            SMART_CLIENT, REACT
    );
    //SOLUTIONS


    public static final String BEAN = "Bean";
    /**
     * Solution labels. Each value group returns, other than its fallback, is one of these 22, and
     * SOLUTIONS holds all of them. The 14 solution constants in StackRoles have the same text as
     * their namesakes here.
     */
    public static final String ENDPOINT = "Endpoint";
    public static final String DATA = "Data";
    public static final String BRIDGE = "Bridge";
    public static final String ADAPTER = "Adapter";


    public static final String FACTORY = "Factory";
    public static final String CONFIG = "Config";
    public static final String ENTRY = "Entry";
    public static final String TRANSACTION = "Transaction";
    public static final String INTEGRATION = "Integration";
    public static final String INTERACTION = "Interaction";

    public static final String VIEW = "View";
    public static final String DATA_SOURCE = "DataSource";
    public static final String DATA_TYPE = "DataType";

    public static final String TASK = "Task";
    public static final String TEST_CASE = "TestCase";
    public static final String SECURITY = "Security";
    public static final String EXTENSION = "Extension";

    public static final String NET = "Net";
    public static final String LOSS = "Loss";
    public static final String OPTIMIZATION = "Optimization";
    public static final String ACTIVATION = "Activation";

    /**
     * Holds exactly the labels group can return besides its fallback, so
     * SOLUTIONS.contains(group(o)) is false only when o matched none of the tested interfaces.
     */
    public static Set<String> SOLUTIONS = Set.of(
            BEAN, ENDPOINT, DATA, FACTORY, CONFIG, ENTRY, TRANSACTION, INTEGRATION, INTERACTION, TASK, TEST_CASE,
            BRIDGE, SECURITY, VIEW, DATA_SOURCE, DATA_TYPE, EXTENSION, ADAPTER, NET, LOSS, ACTIVATION, OPTIMIZATION
    );

    /**
     * Not a member of FRAMEWORKS or SOLUTIONS, and never returned by group.
     */
    public static final String HELPER = "Helper";


    /**
     * Throws so that even reflective construction fails; every member is static.
     */
    private StackGroups() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * Returns the label of the first marker interface o implements, testing them in the order
     * written, so an object that is both IBean and IData gets "Bean". Reordering the branches
     * changes the label of any solution that implements more than one interface. A null o matches
     * no instanceof test and gets the fallback.
     */
    public static String group(ISolution o) {
        if (o instanceof IBean) {
            return BEAN;
        } else if (o instanceof IEndpoint) {
            return ENDPOINT;
        } else if (o instanceof IData) {
            return DATA;
        } else if (o instanceof INet) {
            return NET;
        } else if (o instanceof ILoss) {
            return LOSS;
        } else if (o instanceof IOptimization) {
            return OPTIMIZATION;
        } else if (o instanceof IActivation) {
            return ACTIVATION;
        } else if (o instanceof IBridge) {
            return BRIDGE;
        } else if (o instanceof IFactory) {
            return FACTORY;
        } else if (o instanceof IConfig) {
            return CONFIG;
        } else if (o instanceof IEntry) {
            return ENTRY;
        } else if (o instanceof ITransaction) {
            return TRANSACTION;
        } else if (o instanceof IIntegration) {
            return INTEGRATION;
        } else if (o instanceof IInteraction) {
            return INTERACTION;
        } else if (o instanceof ITask) {
            return TASK;
        } else if (o instanceof ITestCase) {
            return TEST_CASE;
        } else if (o instanceof IView) {
            return VIEW;
        } else if (o instanceof IExtension) {
            return EXTENSION;
        } else if (o instanceof IAdapter) {
            return ADAPTER;
        } else if (o instanceof IDataSource) {
            return DATA_SOURCE;
        } else if (o instanceof ISecurity) {
            return SECURITY;
        } else if (o instanceof IDataType) {
            return DATA_TYPE;
        }

        // Reached for null or for a solution matching none of the 22 tests; this text is not a
        // member of SOLUTIONS.
        return "[Ni label]";
    }

    /**
     * Uses the same first-match rule over the same 22 interfaces as group; each branch returns one
     * Icons constant, and a null or unmatched solution gets Icons.ANY.
     */
    public static Icon single(ISolution o) {
        if (o instanceof IBean) {
            return Icons.BEAN;
        } else if (o instanceof IEndpoint) {
            return Icons.ENDPOINT;
        } else if (o instanceof IData) {
            return Icons.DATA;
        } else if (o instanceof INet) {
            return Icons.NEUROLINK;
        } else if (o instanceof ILoss) {
            return Icons.LOSSF;
        } else if (o instanceof IOptimization) {
            return Icons.OPTIMIZATION;
        } else if (o instanceof IActivation) {
            return Icons.ACTIVATE;
        } else if (o instanceof IBridge) {
            return Icons.BRIDGE;
        } else if (o instanceof IFactory) {
            return Icons.FACTORY;
        } else if (o instanceof IConfig) {
            return Icons.CONFIG;
        } else if (o instanceof IEntry) {
            return Icons.ENTRY;
        } else if (o instanceof ITransaction) {
            return Icons.TRANSACTION;
        } else if (o instanceof IIntegration) {
            return Icons.INTEGRATION;
        } else if (o instanceof IInteraction) {
            return Icons.INTERACTION_M;
        } else if (o instanceof ITask) {
            return Icons.TASK;
        } else if (o instanceof ITestCase) {
            return Icons.TESTCASE;
        } else if (o instanceof ISecurity) {
            return Icons.SECURITY;
        } else if (o instanceof IView) {
            return Icons.VIEW;
        } else if (o instanceof IExtension) {
            return Icons.EXTENSION;
        } else if (o instanceof IAdapter) {
            return Icons.ADAPTER;
        } else if (o instanceof IDataSource) {
            return Icons.DATA_SOURCE;
        } else if (o instanceof IDataType) {
            return Icons.DATA_TYPE;
        }


        return Icons.ANY;
    }

    /**
     * Covers only the first 17 interfaces that single tests, e.g. an IBean gives Icons.BEAN_M. A
     * solution implementing only IView, IExtension, IAdapter, IDataSource or IDataType has no
     * branch here and gets Icons.ANY, as do null and unmatched ones.
     */
    public static Icon multi(ISolution o) {
        if (o instanceof IBean) {
            return Icons.BEAN_M;
        } else if (o instanceof IEndpoint) {
            return Icons.ENDPOINT_M;
        } else if (o instanceof IData) {
            return Icons.DATA_M;
        } else if (o instanceof INet) {
            return Icons.NEUROLINK_M;
        } else if (o instanceof ILoss) {
            return Icons.LOSSF_M;
        } else if (o instanceof IOptimization) {
            return Icons.OPTIMIZATION_M;
        } else if (o instanceof IActivation) {
            return Icons.ACTIVATE_M;
        } else if (o instanceof IBridge) {
            return Icons.BRIDGE_M;
        } else if (o instanceof IFactory) {
            return Icons.FACTORY_M;
        } else if (o instanceof IConfig) {
            return Icons.CONFIG_M;
        } else if (o instanceof IEntry) {
            return Icons.ENTRY_M;
        } else if (o instanceof ITransaction) {
            return Icons.TRANSACTION_M;
        } else if (o instanceof IIntegration) {
            return Icons.INTEGRATION_M;
        } else if (o instanceof IInteraction) {
            return Icons.INTERACTION_M;
        } else if (o instanceof ITask) {
            return Icons.TASK_M;
        } else if (o instanceof ITestCase) {
            return Icons.TESTCASE_M;
        } else if (o instanceof ISecurity) {
            return Icons.SECURITY_M;
        }


        return Icons.ANY;
    }
}
