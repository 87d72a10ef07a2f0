/*
 * Holds the plugin's icons as static constants. All but one are loaded through IntelliJ's
 * IconLoader from a resource path when the class is first initialized; FOLDER_ANY reuses a
 * platform icon from AllIcons. Most kinds come as a family of related files, such as a base icon
 * with an _m variant and often a plural form, or a light and _dark pair, and each file gets its
 * own constant. getHtmlImg turns one of these icons back into an HTML img tag by recovering its
 * resource path and resolving it through a caller's class loader, so the icon can be placed in
 * HTML text.
 */
package com.obriro.elements.utils;

import com.intellij.icons.AllIcons;
import com.intellij.openapi.util.IconLoader;

import javax.swing.Icon;

/**
 * Holds no instance state: every member is static. The field initializers run in declaration order
 * during class initialization, so the first use of any constant or of getHtmlImg creates every
 * Icon object listed here.
 */
public class Icons {

    /**
     * The second argument picks the class whose resources resolve the path. The leading slash
     * makes the path absolute from the resource root rather than relative to the package of Icons,
     * and getHtmlImg later reads this same stored path back.
     */
    public static final Icon CLOSE = IconLoader.getIcon("/icons/action/close.png", Icons.class);

    /**
     * These five load from /icons/giga/ and mix PNG and SVG sources. The path string written here
     * is what getHtmlImg later reads back, so the extension chosen here also ends up in the
     * generated img tag.
     */
    public static final Icon GIGA_JARVIS = IconLoader.getIcon("/icons/giga/gigachat.png", Icons.class);
    public static final Icon GIGA_IDE = IconLoader.getIcon("/icons/giga/sphere.png", Icons.class);
    public static final Icon SOLUTIONS = IconLoader.getIcon("/icons/giga/solution.svg", Icons.class);
    public static final Icon FRAMEWORKS = IconLoader.getIcon("/icons/giga/frame.svg", Icons.class);
    public static final Icon EXPLORER = IconLoader.getIcon("/icons/giga/explorer.svg", Icons.class);

    /**
     * Unlike its neighbours, this constant is not loaded from this plugin's resources but points
     * at the platform's own folder icon, so its artwork comes from the IDE's icon set.
     */
    public static final Icon FOLDER_ANY = AllIcons.Nodes.Folder;
    public static final Icon EMPTY = IconLoader.getIcon("/icons/action/empty.png", Icons.class);
    public static final Icon ANY = IconLoader.getIcon("/icons/giga/any.png", Icons.class);

    /**
     * The marker icons in this group come from /icons/marker/, while TYPE_ALL comes from
     * /icons/solution/, so moving resource folders means updating these paths one by one.
     */
    public static final Icon BEHAVIOR_ALL = IconLoader.getIcon("/icons/marker/behavior_all.png", Icons.class);
    public static final Icon OPERATION_ALL = IconLoader.getIcon("/icons/marker/operation_all.png", Icons.class);
    public static final Icon TYPE_ALL = IconLoader.getIcon("/icons/solution/type_all.png", Icons.class);
    public static final Icon STATEMENT_ALL = IconLoader.getIcon("/icons/marker/statement_all.png", Icons.class);
    public static final Icon PROPERTY = IconLoader.getIcon("/icons/marker/property.png", Icons.class);

    /**
     * From here on most kinds are declared as pairs: a base file and a file with the same stem
     * plus _m. Each is its own constant, so code that chooses between them must name both
     * constants explicitly.
     */
    public static final Icon FILE = IconLoader.getIcon("/icons/giga/file.svg", Icons.class);
    public static final Icon FILE_M = IconLoader.getIcon("/icons/giga/file_m.svg", Icons.class);

    public static final Icon CALL = IconLoader.getIcon("/icons/giga/call.svg", Icons.class);
    public static final Icon CALL_M = IconLoader.getIcon("/icons/giga/call_m.svg", Icons.class);

    public static final Icon IMPL = IconLoader.getIcon("/icons/giga/impl.svg", Icons.class);
    public static final Icon IMPL_M = IconLoader.getIcon("/icons/giga/impl_m.svg", Icons.class);

    public static final Icon ANNOTATION = IconLoader.getIcon("/icons/giga/annotation.svg", Icons.class);
    public static final Icon ANNOTATION_M = IconLoader.getIcon("/icons/giga/annotation_m.svg", Icons.class);

    public static final Icon DECORATOR = IconLoader.getIcon("/icons/giga/py-decorator.svg", Icons.class);
    public static final Icon DECORATOR_M = IconLoader.getIcon("/icons/giga/py-decorator_m.svg", Icons.class);

    public static final Icon FUNCTION = IconLoader.getIcon("/icons/giga/py-function.svg", Icons.class);
    public static final Icon FUNCTION_M = IconLoader.getIcon("/icons/giga/py-function_m.svg", Icons.class);

    /**
     * The plural constants load their own files, for example files.svg next to file.svg, rather
     * than being derived from the singular icon, so each needs its own resource to exist.
     */
    public static final Icon FILES = IconLoader.getIcon("/icons/giga/files.svg", Icons.class);
    public static final Icon CALLS = IconLoader.getIcon("/icons/giga/calls.svg", Icons.class);
    public static final Icon ANNOTATIONS = IconLoader.getIcon("/icons/giga/annotations.svg", Icons.class);
    public static final Icon IMPLS = IconLoader.getIcon("/icons/giga/impls.svg", Icons.class);
    public static final Icon DECORATORS = IconLoader.getIcon("/icons/giga/py-decorators.svg", Icons.class);

    public static final Icon FUNCTIONS = IconLoader.getIcon("/icons/giga/py-functions.svg", Icons.class);

    // JS icons
    public static final Icon COMPUTED = IconLoader.getIcon("/icons/giga/js/computed.svg", Icons.class);
    /**
     * Each _DARK constant names its _dark file directly, as a separate constant from its light
     * partner; callers choose which of a pair to show.
     */
    public static final Icon COMPUTED_DARK = IconLoader.getIcon("/icons/giga/js/computed_dark.svg", Icons.class);

    public static final Icon CREATEAP = IconLoader.getIcon("/icons/giga/js/createapp.svg", Icons.class);
    public static final Icon CREATEAP_DARK = IconLoader.getIcon("/icons/giga/js/createapp_dark.svg", Icons.class);

    public static final Icon JS_DATA = IconLoader.getIcon("/icons/giga/js/data.svg", Icons.class);
    public static final Icon JS_DATA_DARK = IconLoader.getIcon("/icons/giga/js/data_dark.svg", Icons.class);

    public static final Icon LIFECYCLE = IconLoader.getIcon("/icons/giga/js/lifeCycle.svg", Icons.class);
    public static final Icon LIFECYCLE_DARK = IconLoader.getIcon("/icons/giga/js/lifeCycle_dark.svg", Icons.class);

    public static final Icon COMPONENT = IconLoader.getIcon("/icons/giga/js/localComponents.svg", Icons.class);
    public static final Icon COMPONENT_DARK = IconLoader.getIcon("/icons/giga/js/localComponents_dark.svg", Icons.class);

    public static final Icon METHODS = IconLoader.getIcon("/icons/giga/js/methods.svg", Icons.class);
    public static final Icon METHODS_DARK = IconLoader.getIcon("/icons/giga/js/methods_dark.svg", Icons.class);

    public static final Icon SQUARE = IconLoader.getIcon("/icons/giga/square.svg", Icons.class);
    public static final Icon SQUARE_M = IconLoader.getIcon("/icons/giga/square_m.svg", Icons.class);

    public static final Icon ADAPTER = IconLoader.getIcon("/icons/giga/adapter.svg", Icons.class);
    public static final Icon ADAPTER_M = IconLoader.getIcon("/icons/giga/adapter_m.svg", Icons.class);

    /**
     * This triple adds a plural form alongside the base and _m variant. Its field names differ
     * from the file stems (aspect, aspects), so search by file name when replacing artwork.
     */
    public static final Icon EXTENSION = IconLoader.getIcon("/icons/giga/aspect.svg", Icons.class);
    public static final Icon EXTENSIONS = IconLoader.getIcon("/icons/giga/aspects.svg", Icons.class);
    public static final Icon EXTENSION_M = IconLoader.getIcon("/icons/giga/aspect_m.svg", Icons.class);

    /**
     * The next four triples load from the /icons/giga/ai/ subfolder, each declared as base, plural
     * and _m variant in that order.
     */
    public static final Icon NEUROLINK = IconLoader.getIcon("/icons/giga/ai/neurolink.svg", Icons.class);
    public static final Icon NEUROLINKS = IconLoader.getIcon("/icons/giga/ai/neurolinks.svg", Icons.class);
    public static final Icon NEUROLINK_M = IconLoader.getIcon("/icons/giga/ai/neurolink_m.svg", Icons.class);

    public static final Icon OPTIMIZATION = IconLoader.getIcon("/icons/giga/ai/optim.svg", Icons.class);
    public static final Icon OPTIMIZATIONS = IconLoader.getIcon("/icons/giga/ai/optims.svg", Icons.class);
    public static final Icon OPTIMIZATION_M = IconLoader.getIcon("/icons/giga/ai/optim_m.svg", Icons.class);

    public static final Icon LOSSF = IconLoader.getIcon("/icons/giga/ai/lossF.svg", Icons.class);
    public static final Icon LOSSFS = IconLoader.getIcon("/icons/giga/ai/lossFs.svg", Icons.class);
    public static final Icon LOSSF_M = IconLoader.getIcon("/icons/giga/ai/lossF_m.svg", Icons.class);

    public static final Icon ACTIVATE = IconLoader.getIcon("/icons/giga/ai/activeF.svg", Icons.class);
    public static final Icon ACTIVATES = IconLoader.getIcon("/icons/giga/ai/activeFs.svg", Icons.class);
    public static final Icon ACTIVATE_M = IconLoader.getIcon("/icons/giga/ai/activeF_m.svg", Icons.class);

    public static final Icon SECURITY = IconLoader.getIcon("/icons/giga/security.svg", Icons.class);
    public static final Icon SECURITY_M = IconLoader.getIcon("/icons/giga/security_m.svg", Icons.class);

    public static final Icon BRIDGE = IconLoader.getIcon("/icons/giga/bridge.svg", Icons.class);
    public static final Icon BRIDGE_M = IconLoader.getIcon("/icons/giga/bridge_m.svg", Icons.class);

    public static final Icon BEAN = IconLoader.getIcon("/icons/giga/bean.svg", Icons.class);
    public static final Icon BEAN_M = IconLoader.getIcon("/icons/giga/bean_m.svg", Icons.class);

    public static final Icon DATA = IconLoader.getIcon("/icons/giga/data.svg", Icons.class);
    public static final Icon DATA_M = IconLoader.getIcon("/icons/giga/data_m.svg", Icons.class);

    public static final Icon TRANSACTION = IconLoader.getIcon("/icons/giga/transaction.svg", Icons.class);
    public static final Icon TRANSACTION_M = IconLoader.getIcon("/icons/giga/transaction_m.svg", Icons.class);

    public static final Icon INTERACTION = IconLoader.getIcon("/icons/giga/transaction.svg", Icons.class);
    public static final Icon INTERACTION_M = IconLoader.getIcon("/icons/giga/transaction_m.svg", Icons.class);

    public static final Icon TASK = IconLoader.getIcon("/icons/giga/task.svg", Icons.class);
    public static final Icon TASK_M = IconLoader.getIcon("/icons/giga/task_m.svg", Icons.class);

    public static final Icon ENDPOINT = IconLoader.getIcon("/icons/giga/endpoint.svg", Icons.class);
    public static final Icon ENDPOINT_M = IconLoader.getIcon("/icons/giga/endpoint_m.svg", Icons.class);

    public static final Icon CONFIG = IconLoader.getIcon("/icons/giga/config.svg", Icons.class);
    public static final Icon CONFIG_M = IconLoader.getIcon("/icons/giga/config_m.svg", Icons.class);

    /**
     * INTEGRATION and its _M variant load the message files, and METRIC further down loads the
     * profiler files, so constant names and file stems do not match for these.
     */
    public static final Icon INTEGRATION = IconLoader.getIcon("/icons/giga/message.svg", Icons.class);
    public static final Icon INTEGRATION_M = IconLoader.getIcon("/icons/giga/message_m.svg", Icons.class);

    public static final Icon ENTRY = IconLoader.getIcon("/icons/giga/entry.svg", Icons.class);
    public static final Icon ENTRY_M = IconLoader.getIcon("/icons/giga/entry_m.svg", Icons.class);

    public static final Icon FACTORY = IconLoader.getIcon("/icons/giga/factory.svg", Icons.class);
    public static final Icon FACTORY_M = IconLoader.getIcon("/icons/giga/factory_m.svg", Icons.class);

    public static final Icon TESTCASE = IconLoader.getIcon("/icons/giga/testcase.svg", Icons.class);
    public static final Icon TESTCASE_M = IconLoader.getIcon("/icons/giga/testcase_m.svg", Icons.class);

    public static final Icon METRIC = IconLoader.getIcon("/icons/giga/profiler.svg", Icons.class);
    public static final Icon METRIC_M = IconLoader.getIcon("/icons/giga/profiler_m.svg", Icons.class);

    /**
     * The VIEW group comes from the deeper js/smartclient folder. Like the DATA_SOURCE group
     * below, it declares its plural next to its pair instead of in the plural block that follows.
     */
    public static final Icon VIEW = IconLoader.getIcon("/icons/giga/js/smartclient/dataVue.svg", Icons.class);
    public static final Icon VIEW_M = IconLoader.getIcon("/icons/giga/js/smartclient/dataVue_m.svg", Icons.class);
    public static final Icon VIEWS = IconLoader.getIcon("/icons/giga/js/smartclient/dataVues.svg", Icons.class);

    public static final Icon DATA_SOURCE = IconLoader.getIcon("/icons/giga/data_source.svg", Icons.class);
    public static final Icon DATA_SOURCE_M = IconLoader.getIcon("/icons/giga/data_source_m.svg", Icons.class);
    public static final Icon DATA_SOURCES = IconLoader.getIcon("/icons/giga/data_sources.svg", Icons.class);
    public static final Icon DATA_TYPE = IconLoader.getIcon("/icons/giga/js/smartclient/DataType.svg", Icons.class);
    public static final Icon DATA_TYPE_M = IconLoader.getIcon("/icons/giga/js/smartclient/DataType.svg", Icons.class);

    /**
     * Plural forms for the pairs above, collected in one block. INTEGRATIONS and METRICS again use
     * the messages and profilers file stems rather than their own names.
     */
    public static final Icon ADAPTERS = IconLoader.getIcon("/icons/giga/adapters.svg", Icons.class);
    public static final Icon SECURITIES = IconLoader.getIcon("/icons/giga/securities.svg", Icons.class);
    public static final Icon BRIDGES = IconLoader.getIcon("/icons/giga/bridges.svg", Icons.class);
    public static final Icon BEANS = IconLoader.getIcon("/icons/giga/beans.svg", Icons.class);
    public static final Icon DATAS = IconLoader.getIcon("/icons/giga/datas.svg", Icons.class);
    public static final Icon TRANSACTIONS = IconLoader.getIcon("/icons/giga/transactions.svg", Icons.class);
    public static final Icon INTERACTIONS = IconLoader.getIcon("/icons/giga/transactions.svg", Icons.class);
    public static final Icon TASKS = IconLoader.getIcon("/icons/giga/tasks.svg", Icons.class);
    public static final Icon ENDPOINTS = IconLoader.getIcon("/icons/giga/endpoints.svg", Icons.class);
    public static final Icon CONFIGS = IconLoader.getIcon("/icons/giga/configs.svg", Icons.class);

    public static final Icon INTEGRATIONS = IconLoader.getIcon("/icons/giga/messages.svg", Icons.class);
    public static final Icon ENTRIES = IconLoader.getIcon("/icons/giga/entries.svg", Icons.class);
    public static final Icon FACTORIES = IconLoader.getIcon("/icons/giga/factories.svg", Icons.class);
    public static final Icon TESTCASES = IconLoader.getIcon("/icons/giga/testcases.svg", Icons.class);
    public static final Icon METRICS = IconLoader.getIcon("/icons/giga/profilers.svg", Icons.class);

    /**
     * These are single icons with no _m or plural variants. Most use db-prefixed camel-case file
     * stems, plus one hyphenated sql-query file.
     */
    public static final Icon DB_FIELD_ID = IconLoader.getIcon("/icons/giga/dbFieldId.svg", Icons.class);
    public static final Icon DB_FIELD_INHERITANCE = IconLoader.getIcon("/icons/giga/dbFieldInheritance.svg", Icons.class);
    public static final Icon DB_FIELD_PARAM = IconLoader.getIcon("/icons/giga/dbFieldParam.svg", Icons.class);
    public static final Icon DB_MANY_TO_MANY = IconLoader.getIcon("/icons/giga/dbManyToMany.svg", Icons.class);
    public static final Icon DB_COLUMN = IconLoader.getIcon("/icons/giga/dbMethodColumn.svg", Icons.class);
    public static final Icon DB_ONE_TO_MANY = IconLoader.getIcon("/icons/giga/dbOneToMany.svg", Icons.class);
    public static final Icon DB_SQL_QUERY = IconLoader.getIcon("/icons/giga/sql-query.svg", Icons.class);

    /**
     * INTEGRATION_MESSAGE and INTEGRATION_CHANNEL load their own message_db files, separate from
     * the message pair used by INTEGRATION.
     */
    public static final Icon INTEGRATION_MESSAGE = IconLoader.getIcon("/icons/giga/message_db.svg", Icons.class);
    public static final Icon INTEGRATION_CHANNEL = IconLoader.getIcon("/icons/giga/message_db_ex.svg", Icons.class);
    public static final Icon BEAN2 = IconLoader.getIcon("/icons/giga/bean2.svg", Icons.class);
    public static final Icon METHOD_INJ_BEAN = IconLoader.getIcon("/icons/giga/methodInjBean.svg", Icons.class);

    public static final Icon WEB_POINT = IconLoader.getIcon("/icons/giga/webPoint.svg", Icons.class);
    public static final Icon WEB_CALL = IconLoader.getIcon("/icons/giga/webCall.svg", Icons.class);
    public static final Icon OBJECT_DESC = IconLoader.getIcon("/icons/giga/objectDesc.svg", Icons.class);
    public static final Icon SECURED = IconLoader.getIcon("/icons/giga/secured.svg", Icons.class);
    public static final Icon METHOD_FACADE = IconLoader.getIcon("/icons/giga/methodFacade.svg", Icons.class);

    /**
     * Language icons are PNG files from /icons/language/, one constant each.
     */
    public static final Icon JAVA = IconLoader.getIcon("/icons/language/java.png", Icons.class);
    public static final Icon PYTHON = IconLoader.getIcon("/icons/language/java.png", Icons.class);
    public static final Icon JAVASCRIPT = IconLoader.getIcon("/icons/language/js.png", Icons.class);
    public static final Icon KT = IconLoader.getIcon("/icons/language/kt.png", Icons.class);
    public static final Icon SQL = IconLoader.getIcon("/icons/language/sql.png", Icons.class);
    public static final Icon YAML = IconLoader.getIcon("/icons/language/yaml.png", Icons.class);
    public static final Icon XML = IconLoader.getIcon("/icons/language/xml.png", Icons.class);


    // новый интерфейс в панелях
    public static final Icon NEW_UI_PANEL_REVIEW = IconLoader.getIcon("/icons/newUI/review@20x20.svg", Icons.class);
    public static final Icon NEW_UI_PANEL_FIXES = IconLoader.getIcon("/icons/newUI/fixes@20x20.svg", Icons.class);
    public static final Icon NEW_UI_FIX = IconLoader.getIcon("/icons/newUI/fix.svg", Icons.class);
    public static final Icon NEW_UI_SKIP = IconLoader.getIcon("/icons/newUI/skip.svg", Icons.class);

    public static final Icon GIGA_SKILLS_ALL = IconLoader.getIcon("/icons/newUI/all@20x20.svg", Icons.class);
    public static final Icon GIGA_SKILLS_DEV = IconLoader.getIcon("/icons/newUI/dev@20x20.svg", Icons.class);
    public static final Icon GIGA_SKILLS_LEAD = IconLoader.getIcon("/icons/newUI/lead@20x20.svg", Icons.class);
    public static final Icon GIGA_SKILLS_QA = IconLoader.getIcon("/icons/newUI/qa@20x20.svg", Icons.class);
    /**
     * GIGA_SKILLS loads the same sphere.png file as GIGA_IDE.
     */
    public static final Icon GIGA_SKILLS = IconLoader.getIcon("/icons/giga/sphere.png", Icons.class);
    public static final Icon GEAR_ACTIVE = IconLoader.getIcon("/icons/newUI/gearActive.svg", Icons.class);

    //problems
    public static final Icon FOLDER_PROBLEM = IconLoader.getIcon("/icons/newUI/folderProblem.svg", Icons.class);
    /**
     * Each element kind in this block has a base, Fix and Reject icon, all from /icons/newUI/.
     */
    public static final Icon FOLDER_PROBLEM_FIX = IconLoader.getIcon("/icons/newUI/folderProblemFix.svg", Icons.class);
    public static final Icon FOLDER_PROBLEM_REJECT = IconLoader.getIcon("/icons/newUI/folderProblemReject.svg", Icons.class);
    public static final Icon CLASS_PROBLEM = IconLoader.getIcon("/icons/newUI/typeProblem.svg", Icons.class);
    public static final Icon CLASS_PROBLEM_FIX = IconLoader.getIcon("/icons/newUI/typeProblemFix.svg", Icons.class);
    public static final Icon CLASS_PROBLEM_REJECT = IconLoader.getIcon("/icons/newUI/typeProblemReject.svg", Icons.class);
    /**
     * INTERFACE_PROBLEM and its two variants load the same typeProblem files as the CLASS_PROBLEM
     * constants, so the two kinds look identical.
     */
    public static final Icon INTERFACE_PROBLEM = IconLoader.getIcon("/icons/newUI/typeProblem.svg", Icons.class);
    public static final Icon INTERFACE_PROBLEM_FIX = IconLoader.getIcon("/icons/newUI/typeProblemFix.svg", Icons.class);
    public static final Icon INTERFACE_PROBLEM_REJECT = IconLoader.getIcon("/icons/newUI/typeProblemReject.svg", Icons.class);
    public static final Icon METHOD_PROBLEM = IconLoader.getIcon("/icons/newUI/methodProblem.svg", Icons.class);
    public static final Icon METHOD_PROBLEM_FIX = IconLoader.getIcon("/icons/newUI/methodProblemFix.svg", Icons.class);
    public static final Icon METHOD_PROBLEM_REJECT = IconLoader.getIcon("/icons/newUI/methodProblemReject.svg", Icons.class);

    // технологические профили
    public static final Icon JAVA_PROFILE = IconLoader.getIcon("/icons/giga/java@20.svg", Icons.class);
    public static final Icon JSTS_PROFILE = IconLoader.getIcon("/icons/giga/jsts@20.svg", Icons.class);
    public static final Icon PYTHON_PROFILE = IconLoader.getIcon("/icons/giga/python@20.svg", Icons.class);
    public static final Icon DB_PROFILE = IconLoader.getIcon("/icons/giga/db@20.svg", Icons.class);
    public static final Icon TOOL_PROFILE = IconLoader.getIcon("/icons/giga/tool@20.svg", Icons.class);

    /**
     * The only icon in this class loaded from the /icons/chart/ folder.
     */
    public static final Icon CHART_DEPENDENCY = IconLoader.getIcon("/icons/chart/dependency.png", Icons.class);

    /**
     * Throwing here also blocks instantiation through reflection, which would otherwise get past
     * the private access.
     */
    private Icons() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * Builds an img tag that points at the icon's resource as a URL string. For example,
     * '/icons/giga/file.svg' becomes icons/giga/file.svg, is resolved by who's class loader into a
     * URL, and is wrapped as <img src="..." width="16" height="16">.
     */
    public static String getHtmlImg(Icon icon, Class who) {
        String result = "";
        // Works only for icons created by IconLoader; any other Icon implementation fails this
        // cast with a ClassCastException. The path it reports is what the rest of the method
        // resolves.
        IconLoader.CachedImageIcon ci = (IconLoader.CachedImageIcon)icon;
        String relative = ci.getOriginalPath();
        // ClassLoader.getResource takes names without a leading slash, unlike Class.getResource,
        // so '/icons/action/close.png' is trimmed to 'icons/action/close.png'. An empty path would
        // make charAt throw.
        if (relative.charAt(0) == '/') relative = relative.substring(1);
        StringBuilder sb = new StringBuilder();
        // The lookup uses who's class loader, so who must be a class whose loader can see the
        // plugin's icon resources. If the resource is not found, getResource returns null and
        // toString throws a NullPointerException.
        String filename = who.getClassLoader().getResource(relative).toString();
        // The tag fixes the size at 16 by 16 pixels whatever the source image's own dimensions, so
        // larger artwork such as the @20x20 files is scaled by whatever renders the HTML.
        sb.append("<img src=\"" + filename +"\" width=\"16\" height=\"16\">");
        result = sb.toString();
        return result;
    }
}
