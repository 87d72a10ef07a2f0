// Stand-in for IntelliJ IDEA: com.intellij.openapi.ui.popup.BalloonBuilder.
package com.intellij.openapi.ui.popup;

import java.awt.Color;
import java.awt.Insets;

/** Builds a balloon over a component. */
public interface BalloonBuilder {
    BalloonBuilder setBorderInsets(Insets insets);

    BalloonBuilder setContentInsets(Insets insets);

    BalloonBuilder setBorderColor(Color color);

    BalloonBuilder setFillColor(Color color);

    BalloonBuilder setHideOnAction(boolean hide);

    BalloonBuilder setHideOnClickOutside(boolean hide);

    BalloonBuilder setHideOnLinkClick(boolean hide);

    BalloonBuilder setAnimationCycle(int time);

    BalloonBuilder setFadeoutTime(long fadeoutTime);

    Balloon createBalloon();
}
