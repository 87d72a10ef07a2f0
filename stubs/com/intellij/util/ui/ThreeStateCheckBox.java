// Stand-in for IntelliJ IDEA: com.intellij.util.ui.ThreeStateCheckBox.
package com.intellij.util.ui;

import java.awt.Graphics;

import javax.swing.JCheckBox;

/** A check box that can also be half checked (DONT_CARE), drawn with a dash over the box. */
public class ThreeStateCheckBox extends JCheckBox {
    /** The three states. */
    public enum State {
        SELECTED, NOT_SELECTED, DONT_CARE
    }

    /**
     * A click changes only the button model, so this field and getState stay unchanged; IntelliJ's
     * check box advances its state when clicked.
     */
    private State state = State.NOT_SELECTED;

    public ThreeStateCheckBox() {
        this(null, State.NOT_SELECTED);
    }

    public ThreeStateCheckBox(String text) {
        this(text, State.NOT_SELECTED);
    }

    public ThreeStateCheckBox(String text, State initial) {
        super(text);
        setState(initial);
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        super.setSelected(state == State.SELECTED);
        repaint();
    }

    @Override
    public void setSelected(boolean selected) {
        state = selected ? State.SELECTED : State.NOT_SELECTED;
        super.setSelected(selected);
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (state == State.DONT_CARE) {
            int size = Math.min(getHeight(), 16);
            int y = getHeight() / 2;
            g.setColor(getForeground());
            g.fillRect(getInsets().left + size / 4, y - 1, size / 2, 2);
        }
    }
}
