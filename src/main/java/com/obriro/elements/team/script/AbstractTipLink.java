/*
 * Base for a link that has a title and a code, and an action run when it is handled.
 */
package com.obriro.elements.team.script;

public abstract class AbstractTipLink {

    private Object linked;

    public abstract String linkTitle();

    public abstract String linkCode();

    public abstract void handleLink();

    public Object getLinked() {
        return linked;
    }
}
