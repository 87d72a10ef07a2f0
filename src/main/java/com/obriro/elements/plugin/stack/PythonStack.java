/*
 * Describes the Python profile: its title, icon, fixed index, the plugin ids it offers, and which
 * of those count as neutral or useful for a project. Four static role sets, one per framework
 * family, are built once when the class loads by creating each extension object and reading its
 * role. The useful method asks the project's StackService for its current role report and, for
 * each plugin id, checks the report against the matching role set. PythonCore is the only neutral
 * id, and the four framework ids are decided only by useful.
 */
package com.obriro.elements.plugin.stack;

import com.obriro.elements.ext.stack.django.DjangoAuth;
import com.obriro.elements.ext.stack.django.DjangoFormView;
import com.obriro.elements.ext.stack.django.DjangoForms;
import com.obriro.elements.ext.stack.django.DjangoMigrations;
import com.obriro.elements.ext.stack.django.DjangoModel;
import com.obriro.elements.ext.stack.django.DjangoPathCall;
import com.obriro.elements.ext.stack.django.DjangoPathCallResolver;
import com.obriro.elements.ext.stack.django.DjangoRePath;
import com.obriro.elements.ext.stack.django.DjangoRePathCallResolver;
import com.obriro.elements.ext.stack.django.DjangoSettings;
import com.obriro.elements.ext.stack.django.DjangoSignal;
import com.obriro.elements.ext.stack.django.DjangoTemplate;
import com.obriro.elements.ext.stack.fastapi.FastApiApplication;
import com.obriro.elements.ext.stack.fastapi.FastApiMiddleware;
import com.obriro.elements.ext.stack.fastapi.FastApiOAuth;
import com.obriro.elements.ext.stack.fastapi.FastApiWebsocket;
import com.obriro.elements.ext.stack.fastapi.FastDelete;
import com.obriro.elements.ext.stack.fastapi.FastGet;
import com.obriro.elements.ext.stack.fastapi.FastHead;
import com.obriro.elements.ext.stack.fastapi.FastOptions;
import com.obriro.elements.ext.stack.fastapi.FastPatch;
import com.obriro.elements.ext.stack.fastapi.FastPost;
import com.obriro.elements.ext.stack.fastapi.FastPut;
import com.obriro.elements.ext.stack.fastapi.FastTrace;
import com.obriro.elements.ext.stack.fastapi.router.DeleteRouter;
import com.obriro.elements.ext.stack.fastapi.router.FastApiRouter;
import com.obriro.elements.ext.stack.fastapi.router.GetRouter;
import com.obriro.elements.ext.stack.fastapi.router.PostRouter;
import com.obriro.elements.ext.stack.fastapi.router.PutRouter;
import com.obriro.elements.ext.stack.flask.FlaskApplication;
import com.obriro.elements.ext.stack.flask.FlaskDelete;
import com.obriro.elements.ext.stack.flask.FlaskFASModel;
import com.obriro.elements.ext.stack.flask.FlaskGet;
import com.obriro.elements.ext.stack.flask.FlaskPatch;
import com.obriro.elements.ext.stack.flask.FlaskPost;
import com.obriro.elements.ext.stack.flask.FlaskPut;
import com.obriro.elements.ext.stack.flask.FlaskRoute;
import com.obriro.elements.ext.stack.flask.FormImplementation;
import com.obriro.elements.ext.stack.sqlalchemy.CreateEngine;
import com.obriro.elements.ext.stack.sqlalchemy.DeclarativeBase;
import com.obriro.elements.ext.stack.sqlalchemy.MetaData;
import com.obriro.elements.ext.stack.sqlalchemy.Sessionmaker;
import com.obriro.elements.plugin.AbstractStack;
import com.obriro.elements.service.stack.StackRoleReport;
import com.obriro.elements.service.stack.StackService;
import com.obriro.elements.utils.Icons;
import com.obriro.elements.utils.Messages;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.openapi.project.Project;

import java.util.Set;

import javax.swing.Icon;

public class PythonStack extends AbstractStack {

    /**
     * Built at class initialisation. Set.of rejects duplicates and nulls, so if two of these
     * extensions returned the same role, or one returned null, loading PythonStack would fail with
     * an exception. This set is checked for com.obriro.django in useful.
     */
    final static private Set<String> DjangoRoles =
            Set.of(
                    new DjangoAuth().role(),
                    new DjangoForms().role(),
                    new DjangoMigrations().role(),
                    new DjangoModel().role(),
                    new DjangoRePath().role(),
                    new DjangoFormView().role(),
                    new DjangoPathCall().role(),
                    new DjangoPathCallResolver().role(),
                    new DjangoRePathCallResolver().role(),
                    new DjangoSettings().role(),
                    new DjangoSignal().role(),
                    new DjangoTemplate().role()
            );

    /**
     * Flask roles, checked for com.obriro.flask. The same Set.of rule applies, so each extension
     * listed must report a distinct, non-null role.
     */
    final static private Set<String> FlaskRoles =
            Set.of(
                    new FlaskApplication().role(),
                    new FlaskDelete().role(),
                    new FlaskGet().role(),
                    new FlaskPatch().role(),
                    new FlaskPost().role(),
                    new FlaskFASModel().role(),
                    new FlaskPut().role(),
                    new FlaskRoute().role(),
                    new FormImplementation().role()
            );
    /**
     * FastAPI roles, including the four per-verb router roles, checked for com.obriro.fastApi. All
     * seventeen roles go into one getByRole query.
     */
    final static private Set<String> FastApiRoles =
            Set.of(
                    new FastApiApplication().role(),
                    new FastApiMiddleware().role(),
                    new FastApiOAuth().role(),
                    new FastApiWebsocket().role(),
                    new FastDelete().role(),
                    new FastApiRouter().role(),
                    new FastGet().role(),
                    new FastHead().role(),
                    new FastOptions().role(),
                    new FastPost().role(),
                    new FastPut().role(),
                    new FastTrace().role(),
                    new FastPatch().role(),
                    new DeleteRouter().role(),
                    new GetRouter().role(),
                    new PostRouter().role(),
                    new PutRouter().role()
            );
    /**
     * Four SQLAlchemy roles, checked for com.obriro.sqlalchemy, built under the same duplicate and
     * null rule as the sets above.
     */
    final static private Set<String> SQLAlchemyRoles = Set.of(new CreateEngine().role(), new DeclarativeBase().role(), new MetaData().role(), new Sessionmaker().role());

    /**
     * Passes the project to AbstractStack. The role sets are static and are not tied to any
     * project.
     */
    public PythonStack(Project project) {
        super(project);
    }

    @Override
    public String title() {
        // The title comes from the message bundle key plugin.profile.py rather than from a
        // literal.
        return Messages.m("plugin.profile.py");
    }

    @Override
    public Icon icon() {
        return Icons.PYTHON_PROFILE;
    }

    @Override
    public int index() {
        return 3;
    }

    /**
     * Ids must match the case labels in neutral and useful exactly, including case, as in
     * "com.obriro.fastApi". An id missing from those switches falls to their default false.
     */
    @Override
    protected Set<String> available() {
        return Set.of(
                "PythonCore",
                "com.obriro.django",
                "com.obriro.flask",
                "com.obriro.fastApi",
                "com.obriro.sqlalchemy");
    }

    @Override
    protected boolean neutral(IdeaPluginDescriptor plugin, Project project) {
        // Only PythonCore is neutral. The framework ids reach default false here and are decided
        // in useful instead.
        return switch (plugin.getPluginId().getIdString()) {
            case "PythonCore" -> {
                yield true;
            }
            default -> false;
        };
    }

    @Override
    protected boolean useful(IdeaPluginDescriptor plugin, Project project) {

        // The report is fetched once per call and shared by every case below. An id that is not in
        // the switch never consults it.
        StackRoleReport report = StackService.getInstance(project).stack();

        // Each case returns true exactly when getByRole for its role set is non-empty. For
        // example, com.obriro.flask with an empty result yields false. PythonCore reaches default
        // false here, because it is handled only by neutral.
        return switch (plugin.getPluginId().getIdString()) {
            case "com.obriro.django" -> {
                yield !report.getByRole(DjangoRoles).isEmpty();
            }
            case "com.obriro.flask" -> {
                yield !report.getByRole(FlaskRoles).isEmpty();
            }
            case "com.obriro.fastApi" -> {
                yield !report.getByRole(FastApiRoles).isEmpty();
            }
            case "com.obriro.sqlalchemy" -> {
                yield !report.getByRole(SQLAlchemyRoles).isEmpty();
            }
            default -> false;
        };

    }
}
