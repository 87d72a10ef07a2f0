/*
 * Defines the Java plugin group and classifies each plugin it lists, using role sets built once at
 * class load from the role() strings of annotation and implementation detectors, grouped by
 * framework. available() lists 26 plugin IDs. neutral() accepts 16 of them by ID alone, without
 * looking at the project. useful() maps each of the other 10 to one role set and returns true when
 * the project's stack report gives a non-empty result for that set. The two methods cover disjoint
 * IDs, so each listed plugin is decided by exactly one of them, and any ID outside the list gets
 * false from both.
 */
package com.obriro.elements.plugin.stack;

import com.obriro.elements.ext.stack.aspectj.AfterMethodAnnotation;
import com.obriro.elements.ext.stack.aspectj.AfterReturningMethodAnnotation;
import com.obriro.elements.ext.stack.aspectj.AfterThrowingMethodAnnotation;
import com.obriro.elements.ext.stack.aspectj.AroundMethodAnnotation;
import com.obriro.elements.ext.stack.aspectj.AspectClassAnnotation;
import com.obriro.elements.ext.stack.aspectj.BeforeMethodAnnotation;
import com.obriro.elements.ext.stack.aspectj.DeclareParentsFieldAnnotation;
import com.obriro.elements.ext.stack.aspectj.PointcutMethodAnnotation;
import com.obriro.elements.ext.stack.ejb.EJBClassAnnotation;
import com.obriro.elements.ext.stack.ejb.EJBFieldAnnotation;
import com.obriro.elements.ext.stack.ejb.EJBMethodAnnotation;
import com.obriro.elements.ext.stack.ejb.LocalBeanClassAnnotation;
import com.obriro.elements.ext.stack.ejb.MessageDrivenBeanImplementation;
import com.obriro.elements.ext.stack.ejb.RemoteClassAnnotation;
import com.obriro.elements.ext.stack.ejb.ResourceFieldAnnotation;
import com.obriro.elements.ext.stack.ejb.ResourceMethodAnnotation;
import com.obriro.elements.ext.stack.ejb.SingletonClassAnnotation;
import com.obriro.elements.ext.stack.inject.InjectFieldAnnotation;
import com.obriro.elements.ext.stack.inject.InjectMethodAnnotation;
import com.obriro.elements.ext.stack.jakartasecurity.DeclareRolesClassAnnotation;
import com.obriro.elements.ext.stack.jakartasecurity.DenyAllClassAnnotation;
import com.obriro.elements.ext.stack.jakartasecurity.DenyAllMethodAnnotation;
import com.obriro.elements.ext.stack.jakartasecurity.PermitAllClassAnnotation;
import com.obriro.elements.ext.stack.jakartasecurity.PermitAllMethodAnnotation;
import com.obriro.elements.ext.stack.jakartasecurity.RolesAllowedClassAnnotation;
import com.obriro.elements.ext.stack.jakartasecurity.RolesAllowedMethodAnnotation;
import com.obriro.elements.ext.stack.jakartasecurity.RunAsClassAnnotation;
import com.obriro.elements.ext.stack.jpa.EntityClassAnnotation;
import com.obriro.elements.ext.stack.jpa.EntityListenersClassAnnotation;
import com.obriro.elements.ext.stack.jpa.IdClassClassAnnotation;
import com.obriro.elements.ext.stack.jpa.IdFieldAnnotation;
import com.obriro.elements.ext.stack.jpa.IdMethodAnnotation;
import com.obriro.elements.ext.stack.spring.boot.SpringBootApplicationClassAnnotation;
import com.obriro.elements.ext.stack.spring.data.CrudRepositoryImplementation;
import com.obriro.elements.ext.stack.spring.data.JpaRepositoryImplementation;
import com.obriro.elements.ext.stack.spring.data.ListCrudRepositoryImplementation;
import com.obriro.elements.ext.stack.spring.data.ListPagingAndSortingRepositoryImplementation;
import com.obriro.elements.ext.stack.spring.data.PagingAndSortingRepositoryImplementation;
import com.obriro.elements.ext.stack.spring.framework.AutowiredFieldAnnotation;
import com.obriro.elements.ext.stack.spring.framework.AutowiredMethodAnnotation;
import com.obriro.elements.ext.stack.spring.framework.BeanMethodAnnotation;
import com.obriro.elements.ext.stack.spring.framework.ComponentClassAnnotation;
import com.obriro.elements.ext.stack.spring.framework.ConfigurationClassAnnotation;
import com.obriro.elements.ext.stack.spring.framework.ControllerClassAnnotation;
import com.obriro.elements.ext.stack.spring.framework.RepositoryClassAnnotation;
import com.obriro.elements.ext.stack.spring.framework.RestControllerClassAnnotation;
import com.obriro.elements.ext.stack.spring.framework.ServiceClassAnnotation;
import com.obriro.elements.ext.stack.spring.integration.AggregatorMethodAnnotation;
import com.obriro.elements.ext.stack.spring.integration.BridgeFromClassAnnotation;
import com.obriro.elements.ext.stack.spring.integration.BridgeFromMethodAnnotation;
import com.obriro.elements.ext.stack.spring.integration.BridgeToMethodAnnotation;
import com.obriro.elements.ext.stack.spring.integration.EnableIntegrationClassAnnotation;
import com.obriro.elements.ext.stack.spring.integration.FilterMethodAnnotation;
import com.obriro.elements.ext.stack.spring.integration.GatewayMethodAnnotation;
import com.obriro.elements.ext.stack.spring.integration.InboundChannelAdapterMethodAnnotation;
import com.obriro.elements.ext.stack.spring.integration.MessagingGatewayClassAnnotation;
import com.obriro.elements.ext.stack.spring.integration.MessagingGatewayMethodAnnotation;
import com.obriro.elements.ext.stack.spring.integration.PayloadsMethodAnnotation;
import com.obriro.elements.ext.stack.spring.integration.RouterMethodAnnotation;
import com.obriro.elements.ext.stack.spring.integration.ServiceActivatorMethodAnnotation;
import com.obriro.elements.ext.stack.spring.integration.SplitterMethodAnnotation;
import com.obriro.elements.ext.stack.spring.integration.TransformerMethodAnnotation;
import com.obriro.elements.ext.stack.spring.security.EnableGlobalMethodSecurityClassAnnotation;
import com.obriro.elements.ext.stack.spring.security.EnableRSocketSecurityClassAnnotation;
import com.obriro.elements.ext.stack.spring.security.EnableReactiveMethodSecurityClassAnnotation;
import com.obriro.elements.ext.stack.spring.security.EnableWebFluxSecurityClassAnnotation;
import com.obriro.elements.ext.stack.spring.security.EnableWebSecurityClassAnnotation;
import com.obriro.elements.ext.stack.spring.security.PostAuthorizeClassAnnotation;
import com.obriro.elements.ext.stack.spring.security.PostAuthorizeMethodAnnotation;
import com.obriro.elements.ext.stack.spring.security.PostFilterClassAnnotation;
import com.obriro.elements.ext.stack.spring.security.PostFilterMethodAnnotation;
import com.obriro.elements.ext.stack.spring.security.PreAuthorizeClassAnnotation;
import com.obriro.elements.ext.stack.spring.security.PreAuthorizeMethodAnnotation;
import com.obriro.elements.ext.stack.spring.security.PreFilterClassAnnotation;
import com.obriro.elements.ext.stack.spring.security.PreFilterMethodAnnotation;
import com.obriro.elements.ext.stack.spring.security.SecuredClassAnnotation;
import com.obriro.elements.ext.stack.spring.security.SecuredMethodAnnotation;
import com.obriro.elements.plugin.AbstractStack;
import com.obriro.elements.service.stack.StackRoleReport;
import com.obriro.elements.service.stack.StackService;
import com.obriro.elements.utils.Icons;
import com.obriro.elements.utils.Messages;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.openapi.project.Project;

import java.util.Set;

import javax.swing.Icon;

public class JavaStack extends AbstractStack {

    /**
     * Set.of rejects duplicate and null elements, so if two role() calls in one set return the
     * same string, or one returns null, class initialization fails with an exception; the same
     * holds for every role set below.
     */
    private static final Set<String> SpringRoles = Set.of(
            new ComponentClassAnnotation().role(),
            new ConfigurationClassAnnotation().role(),
            new BeanMethodAnnotation().role(),
            new AutowiredFieldAnnotation().role(),
            new AutowiredMethodAnnotation().role()
    );

    /**
     * Shares the repository role with SpringDataRoles and the rest-controller role with
     * SpringCloudRoles, so a report hit on one of those roles satisfies two Spring checks at once.
     */
    private static final Set<String> SpringMVCRoles = Set.of(
            new ServiceClassAnnotation().role(),
            new RepositoryClassAnnotation().role(),
            new ControllerClassAnnotation().role(),
            new RestControllerClassAnnotation().role()
    );

    private static final Set<String> SpringBootRoles = Set.of(
            new SpringBootApplicationClassAnnotation().role()
    );

    /**
     * Mixes one class-annotation role with five repository-implementation roles; only the
     * com.obriro.spring.data case in useful() reads it.
     */
    private static final Set<String> SpringDataRoles = Set.of(
            new RepositoryClassAnnotation().role(),
            new CrudRepositoryImplementation().role(),
            new JpaRepositoryImplementation().role(),
            new ListCrudRepositoryImplementation().role(),
            new ListPagingAndSortingRepositoryImplementation().role(),
            new PagingAndSortingRepositoryImplementation().role()
    );

    /**
     * Holds only the rest-controller role, which SpringMVCRoles also contains; a report whose only
     * match is that role makes both com.obriro.spring.cloud and com.obriro.spring.mvc useful.
     */
    private static final Set<String> SpringCloudRoles = Set.of(
            new RestControllerClassAnnotation().role()
    );

    /**
     * Fifteen roles from class and method detectors; only the com.obriro.spring.integration case
     * reads them.
     */
    private static final Set<String> SpringIntegrationRoles = Set.of(
            new MessagingGatewayClassAnnotation().role(),
            new MessagingGatewayMethodAnnotation().role(),
            new GatewayMethodAnnotation().role(),
            new AggregatorMethodAnnotation().role(),
            new ServiceActivatorMethodAnnotation().role(),
            new TransformerMethodAnnotation().role(),
            new RouterMethodAnnotation().role(),
            new FilterMethodAnnotation().role(),
            new SplitterMethodAnnotation().role(),
            new InboundChannelAdapterMethodAnnotation().role(),
            new BridgeFromClassAnnotation().role(),
            new BridgeFromMethodAnnotation().role(),
            new BridgeToMethodAnnotation().role(),
            new PayloadsMethodAnnotation().role(),
            new EnableIntegrationClassAnnotation().role()
    );

    /**
     * Covers the enable-style class annotations and both the class and the method form of each
     * access annotation; read only by the com.obriro.spring.security case.
     */
    private static final Set<String> SpringSecurityRoles = Set.of(
            new EnableWebSecurityClassAnnotation().role(),
            new EnableGlobalMethodSecurityClassAnnotation().role(),
            new EnableReactiveMethodSecurityClassAnnotation().role(),
            new EnableRSocketSecurityClassAnnotation().role(),
            new EnableWebFluxSecurityClassAnnotation().role(),
            new SecuredClassAnnotation().role(),
            new SecuredMethodAnnotation().role(),
            new PreAuthorizeClassAnnotation().role(),
            new PreAuthorizeMethodAnnotation().role(),
            new PostAuthorizeClassAnnotation().role(),
            new PostAuthorizeMethodAnnotation().role(),
            new PreFilterClassAnnotation().role(),
            new PreFilterMethodAnnotation().role(),
            new PostFilterClassAnnotation().role(),
            new PostFilterMethodAnnotation().role()
    );

    /**
     * Pairs each detector from the ejb imports with a same-named one from the jakartaejb package,
     * written fully qualified because the simple names clash; the two members of each pair must
     * report different role strings or Set.of throws at class load.
     */
    private static final Set<String> JakartaEJBRoles = Set.of(
            new EJBClassAnnotation().role(),
            new EJBFieldAnnotation().role(),
            new EJBMethodAnnotation().role(),
            new SingletonClassAnnotation().role(),
            new MessageDrivenBeanImplementation().role(),
            new LocalBeanClassAnnotation().role(),
            new RemoteClassAnnotation().role(),
            new ResourceMethodAnnotation().role(),
            new ResourceFieldAnnotation().role(),

            // Jakarta EE
            new com.obriro.elements.ext.stack.jakartaejb.EJBClassAnnotation().role(),
            new com.obriro.elements.ext.stack.jakartaejb.EJBFieldAnnotation().role(),
            new com.obriro.elements.ext.stack.jakartaejb.EJBMethodAnnotation().role(),
            new com.obriro.elements.ext.stack.jakartaejb.SingletonClassAnnotation().role(),
            new com.obriro.elements.ext.stack.jakartaejb.MessageDrivenBeanImplementation().role(),
            new com.obriro.elements.ext.stack.jakartaejb.LocalBeanClassAnnotation().role(),
            new com.obriro.elements.ext.stack.jakartaejb.RemoteClassAnnotation().role(),
            new com.obriro.elements.ext.stack.jakartaejb.ResourceMethodAnnotation().role(),
            new com.obriro.elements.ext.stack.jakartaejb.ResourceFieldAnnotation().role()
    );

    /**
     * Same pairing as the EJB set, with the inject and jakartainject detectors, so a match from
     * either family makes com.obriro.cdi useful.
     */
    private static final Set<String> JakartaCDIRoles = Set.of(
            new InjectFieldAnnotation().role(),
            new InjectMethodAnnotation().role(),

            // Jakarta EE
            new com.obriro.elements.ext.stack.jakartainject.InjectFieldAnnotation().role(),
            new com.obriro.elements.ext.stack.jakartainject.InjectMethodAnnotation().role()
    );

    /**
     * Same pairing again, jpa detectors alongside jakartapa ones, five of each.
     */
    private static final Set<String> JakartaPersistenceRoles = Set.of(
            new EntityClassAnnotation().role(),
            new EntityListenersClassAnnotation().role(),
            new IdClassClassAnnotation().role(),
            new IdFieldAnnotation().role(),
            new IdMethodAnnotation().role(),

            // Jakarta EE
            new com.obriro.elements.ext.stack.jakartapa.EntityClassAnnotation().role(),
            new com.obriro.elements.ext.stack.jakartapa.EntityListenersClassAnnotation().role(),
            new com.obriro.elements.ext.stack.jakartapa.IdClassClassAnnotation().role(),
            new com.obriro.elements.ext.stack.jakartapa.IdFieldAnnotation().role(),
            new com.obriro.elements.ext.stack.jakartapa.IdMethodAnnotation().role()
    );

    /**
     * Has no second-package counterpart; only the jakartasecurity detectors are listed.
     */
    private static final Set<String> JakartaSecurityRoles = Set.of(
            new DeclareRolesClassAnnotation().role(),
            new DenyAllClassAnnotation().role(),
            new DenyAllMethodAnnotation().role(),
            new PermitAllClassAnnotation().role(),
            new RolesAllowedClassAnnotation().role(),
            new PermitAllMethodAnnotation().role(),
            new RolesAllowedMethodAnnotation().role(),
            new RunAsClassAnnotation().role()
    );

    /**
     * Eight aspectj roles backing the com.obriro.aspectj case.
     */
    private static final Set<String> AspectJRoles = Set.of(
            new AfterMethodAnnotation().role(),
            new AfterReturningMethodAnnotation().role(),
            new AfterThrowingMethodAnnotation().role(),
            new AspectClassAnnotation().role(),
            new AroundMethodAnnotation().role(),
            new BeforeMethodAnnotation().role(),
            new DeclareParentsFieldAnnotation().role(),
            new PointcutMethodAnnotation().role()
    );

    public JavaStack(Project project) {
        super(project);
    }

    @Override
    public String title() {
        return Messages.m("plugin.profile.java");
    }

    @Override
    public Icon icon() {
        return Icons.JAVA_PROFILE;
    }

    @Override
    public int index() {
        // A fixed 1, against 2 for the JS/TS group and 4 for the database group.
        return 1;
    }

    @Override
    protected Set<String> available() {
        // Set.of gives no iteration order, so the grouping comments below are for readers only.
        // Each ID here must also appear in exactly one of the neutral() cases or the useful()
        // cases, because both methods return false for anything else; adding an ID in one place
        // only leaves it rejected by both.
        return Set.of(
            "org.jetbrains.idea.maven",
            "com.intellij.gradle",
            "com.android.tools.gradle.dcl",
            "org.jetbrains.scala",
            "fleet.groovy",
            "org.jetbrains.plugins.javaFX",
            "com.obriro.profiler",
            "com.obriro.wildfly",

            // Spring
            "com.obriro.spring",
            "com.obriro.spring.mvc",
            "com.obriro.spring.boot",
            "com.obriro.spring.boot.run",
            "com.obriro.spring.data",
            "com.obriro.spring.cloud",
            "com.obriro.spring.boot.wizard",
            "com.obriro.spring.integration",
            "com.obriro.spring.security",

            // Jakarta EE
            "com.obriro.ejb",
            "com.obriro.cdi",
            "com.obriro.jpa",
            "com.obriro.jakarta.security",

            // AOP
            "com.obriro.aspectj",

            // Views
            "com.obriro.jsf",
            "com.obriro.jsp",
            "com.obriro.jakarta-expression-language",
            "com.obriro.freemarker"
        );
    }

    /**
     * Includes com.obriro.spring and com.obriro.spring.boot. Unlike the other Spring plugins,
     * these two never depend on the stack report.
     */
    @Override
    protected boolean neutral(IdeaPluginDescriptor plugin, Project project) {
        // Decided by ID alone, with no use of the project or the stack report; these 16 IDs are
        // exactly the ones in available() that useful() does not handle.
        return switch (plugin.getPluginId().getIdString()) {
            case "org.jetbrains.idea.maven",
                    "com.intellij.gradle",
                    "com.android.tools.gradle.dcl",
                    "org.jetbrains.scala",
                    "fleet.groovy",
                    "org.jetbrains.plugins.javaFX",
                    "com.obriro.profiler",
                    "com.obriro.spring.boot.run",
                    "com.obriro.spring",
                    "com.obriro.spring.boot",
                    "com.obriro.spring.boot.wizard",
                    "com.obriro.wildfly",
                    "com.obriro.jsf",
                    "com.obriro.jsp",
                    "com.obriro.jakarta-expression-language",
                    "com.obriro.freemarker" -> true;
            // IDs outside this list, including the ten that useful() checks, fall through to false
            // here.
            default -> false;
        };
    }

    @Override
    protected boolean useful(IdeaPluginDescriptor plugin, Project project) {
        // The report is fetched before the switch, so even an ID that ends in the default case
        // causes a StackService lookup for this project.
        StackRoleReport report = StackService.getInstance(project).stack();

        // Each case asks getByRole for one whole role set and turns a non-empty result into true;
        // no case combines two sets.
        return switch (plugin.getPluginId().getIdString()) {
            // Worked example: a report matching only the repository role makes both this case and
            // the spring.data case true, because that role sits in both sets.
            case "com.obriro.spring.mvc" -> !report.getByRole(SpringMVCRoles).isEmpty();
            case "com.obriro.spring.data" -> !report.getByRole(SpringDataRoles).isEmpty();
            case "com.obriro.spring.cloud" -> !report.getByRole(SpringCloudRoles).isEmpty();
            case "com.obriro.spring.integration" -> !report.getByRole(SpringIntegrationRoles).isEmpty();
            case "com.obriro.spring.security" -> !report.getByRole(SpringSecurityRoles).isEmpty();
            // Because JakartaEJBRoles holds both detector families, a hit from either one alone is
            // enough for com.obriro.ejb.
            case "com.obriro.ejb" -> !report.getByRole(JakartaEJBRoles).isEmpty();
            case "com.obriro.cdi" -> !report.getByRole(JakartaCDIRoles).isEmpty();
            case "com.obriro.jpa" -> !report.getByRole(JakartaPersistenceRoles).isEmpty();
            case "com.obriro.jakarta.security" -> !report.getByRole(JakartaSecurityRoles).isEmpty();
            case "com.obriro.aspectj" -> !report.getByRole(AspectJRoles).isEmpty();
            // Neutral IDs and unknown IDs both land here, so for them useful() is false and only
            // neutral() can accept them.
            default -> false;
        };
    }
}
