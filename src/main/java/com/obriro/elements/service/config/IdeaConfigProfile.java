/*
 * Extends a config profile with a will-apply flag that can be set and read.
 */
package com.obriro.elements.service.config;

public interface IdeaConfigProfile extends ConfigProfile {

    void setWillApply(boolean willApply);

    boolean getWillApply();
}
