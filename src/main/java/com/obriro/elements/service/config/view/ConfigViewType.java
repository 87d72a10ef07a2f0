/*
 * Lists the four view modes a config view can use.
 */
package com.obriro.elements.service.config.view;

public enum ConfigViewType {
    LABEL,
    LEAF_TIP,
    GROUP_TIP,
    DEVELOP
}
