/*
 * Mutable settings object holding four boolean stack options, each a private field marked
 * @BooleanConfig with a plain is/set accessor pair. No field has an initializer, so every option
 * reads false until its setter is called.
 */
package com.obriro.elements.service.stack.config;

import com.obriro.elements.service.config.BooleanConfig;

public class StackConfigHolder {
    /**
     * The public no-argument constructor does nothing, so a new instance starts with all four
     * flags false.
     */
    public StackConfigHolder() {
    }

    /**
     * Each annotated field is paired with accessors following the bean naming isX/setX, keeping
     * the field name and accessor names in step.
     */
    @BooleanConfig
    private boolean autoAnalize;

    public boolean isAutoAnalize() {
        return autoAnalize;
    }

    public void setAutoAnalize(boolean autoAnalize) {
        this.autoAnalize = autoAnalize;
    }

    @BooleanConfig
    private boolean autoLoadableNotify;

    public boolean isAutoLoadableNotify() {
        return autoLoadableNotify;
    }

    public void setAutoLoadableNotify(boolean autoLoadableNotify) {
        this.autoLoadableNotify = autoLoadableNotify;
    }

    @BooleanConfig
    private boolean autoLoad;

    public boolean isAutoLoad() {
        return autoLoad;
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    @BooleanConfig
    private boolean includeTests;

    public boolean isIncludeTests() {
        return includeTests;
    }

    public void setIncludeTests(boolean includeTests) {
        this.includeTests = includeTests;
    }
}
