/*
 * Contract for a user script: it is bound to a project, exposed as an IDE action, started and
 * cancelled, and described by its view data and a card model.
 */
package com.obriro.elements.team.script;

import com.obriro.elements.team.script.cardModel.CardModel;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.project.Project;

import java.util.Comparator;

public interface UserScript extends ViewElement {

    Project getProject();

    void setProject(Project project);

    AnAction getAction();

    void startScript();

    void cancelScript();

    default void scriptDone() {}

    default int getIndex() {
        return 0;
    }

    CardModel getCardModel();

    class UserScriptComparator implements Comparator<UserScript> {

        @Override
        public int compare(UserScript o1, UserScript o2) {
            // Orders scripts by title with String.compareTo, so uppercase letters sort before
            // lowercase ones.
            return o1.getTitle().compareTo(o2.getTitle());
        }
    }
}
