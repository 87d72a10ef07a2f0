// Part of the IntelliJ IDEA stand-in: the builder of balloons.
package com.intellij.ui.popup;

import com.intellij.openapi.ui.popup.Balloon;
import com.intellij.openapi.ui.popup.BalloonBuilder;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.JComponent;

/** Builds a balloon over a component; the settings are kept on the balloon for a run to read. */
public class BalloonPopupBuilderImpl implements BalloonBuilder {
    private final JComponent content;
    private Insets borderInsets;
    private Insets contentInsets;
    private Color borderColor;
    private Color fillColor;
    private boolean hideOnAction = true;
    private boolean hideOnClickOutside = true;
    private boolean hideOnLinkClick;
    private int animationCycle = 500;
    private long fadeoutTime = -1;

    public BalloonPopupBuilderImpl(JComponent content) {
        this.content = content;
    }

    @Override
    public BalloonBuilder setBorderInsets(Insets insets) {
        borderInsets = insets;
        return this;
    }

    @Override
    public BalloonBuilder setContentInsets(Insets insets) {
        contentInsets = insets;
        return this;
    }

    @Override
    public BalloonBuilder setBorderColor(Color color) {
        borderColor = color;
        return this;
    }

    @Override
    public BalloonBuilder setFillColor(Color color) {
        fillColor = color;
        return this;
    }

    @Override
    public BalloonBuilder setHideOnAction(boolean hide) {
        hideOnAction = hide;
        return this;
    }

    @Override
    public BalloonBuilder setHideOnClickOutside(boolean hide) {
        hideOnClickOutside = hide;
        return this;
    }

    @Override
    public BalloonBuilder setHideOnLinkClick(boolean hide) {
        hideOnLinkClick = hide;
        return this;
    }

    @Override
    public BalloonBuilder setAnimationCycle(int time) {
        animationCycle = time;
        return this;
    }

    @Override
    public BalloonBuilder setFadeoutTime(long fadeoutTime) {
        this.fadeoutTime = fadeoutTime;
        return this;
    }

    @Override
    public Balloon createBalloon() {
        return new BalloonImpl(content, fillColor, borderColor, borderInsets, contentInsets, hideOnAction,
                hideOnClickOutside, hideOnLinkClick, animationCycle, fadeoutTime);
    }
}
