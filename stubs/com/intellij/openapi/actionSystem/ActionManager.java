// Stand-in for IntelliJ IDEA: com.intellij.openapi.actionSystem.ActionManager.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.application.ApplicationManager;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

/** The registered actions by id (from plugin.xml), and toolbars and popup menus over groups. */
public class ActionManager {
    private final Map<String, Supplier<AnAction>> factories = new LinkedHashMap<>();
    private final Map<String, AnAction> actions = new LinkedHashMap<>();

    public static ActionManager getInstance() {
        return ApplicationManager.getApplication().getService(ActionManager.class);
    }

    /** Registers an action to be created when first asked for. */
    public synchronized void registerAction(String id, Supplier<AnAction> factory) {
        factories.put(id, factory);
    }

    public synchronized void registerAction(String id, AnAction action) {
        // A second action under the same id silently replaces the first here; the IDE reports the
        // duplicate id and keeps the first.
        actions.put(id, action);
    }

    /** The action of that id, or null when none is registered. */
    public synchronized AnAction getAction(String id) {
        AnAction a = actions.get(id);
        if (a == null && factories.containsKey(id)) {
            a = factories.get(id).get();
            actions.put(id, a);
        }
        return a;
    }

    public synchronized String getId(AnAction action) {
        return actions.entrySet().stream().filter(e -> e.getValue() == action).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    public synchronized java.util.Set<String> getActionIds() {
        java.util.Set<String> ids = new java.util.LinkedHashSet<>(factories.keySet());
        ids.addAll(actions.keySet());
        return ids;
    }

    /**
     * Runs the action for an input event from a component, after its update says it is enabled.
     */
    public void tryToExecute(AnAction action, java.awt.event.InputEvent inputEvent, java.awt.Component contextComponent,
                             String place, boolean now) {
        // The now flag is ignored: the action is updated and run at once on the calling thread and
        // nothing is returned, where the IDE's tryToExecute returns an ActionCallback.
        java.awt.Component source = contextComponent != null ? contextComponent
                : inputEvent != null ? inputEvent.getComponent() : null;
        AnActionEvent created = AnActionEvent.createEvent(action, source, place);
        AnActionEvent e = new AnActionEvent(inputEvent, created.getProject(), place, created.getPresentation());
        action.update(e);
        if (e.getPresentation().isEnabled()) {
            action.actionPerformed(e);
        }
    }

    public ActionToolbar createActionToolbar(String place, ActionGroup group, boolean horizontal) {
        return new ActionToolbar(place, group, horizontal);
    }

    public ActionPopupMenu createActionPopupMenu(String place, ActionGroup group) {
        return new ActionPopupMenu(place, group);
    }
}
