// Stand-in for IntelliJ IDEA: com.intellij.openapi.actionSystem.Presentation.
package com.intellij.openapi.actionSystem;

import java.util.function.Supplier;

import javax.swing.Icon;

/** How an action shows: text, description, icon, enabled and visible. */
public final class Presentation {
    private Supplier<String> text = () -> null;
    private Supplier<String> description = () -> null;
    private Icon icon;
    private boolean enabled = true;
    private boolean visible = true;

    public String getText() {
        return text.get();
    }

    /**
     * The text is kept as given, while IntelliJ's setText also reads a mnemonic marker such as an
     * underscore out of it.
     */
    public void setText(String text) {
        this.text = () -> text;
    }

    public void setText(Supplier<String> text) {
        this.text = text;
    }

    public String getDescription() {
        return description.get();
    }

    public void setDescription(String description) {
        this.description = () -> description;
    }

    public void setDescription(Supplier<String> description) {
        this.description = description;
    }

    public Icon getIcon() {
        return icon;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setEnabledAndVisible(boolean value) {
        enabled = value;
        visible = value;
    }

    public void copyFrom(Presentation other) {
        text = other.text;
        description = other.description;
        icon = other.icon;
        enabled = other.enabled;
        visible = other.visible;
    }

    public Presentation clone() {
        Presentation p = new Presentation();
        p.copyFrom(this);
        return p;
    }
}
