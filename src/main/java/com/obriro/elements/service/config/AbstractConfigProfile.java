/*
 * Gives config profiles reflective helpers that reset, select and test arbitrary config objects
 * through their annotated fields, plus filters that pick configs by class and by group. Fields
 * marked StringConfig, BooleanConfig or IntegerConfig are found across the class hierarchy,
 * including superclass fields, and reset to empty values. BooleanConfig fields are also written or
 * read to decide whether a config counts as selected, with NOT inverting the stored value. Group
 * filtering calls the ConfigGroup-annotated method of each config.
 */
package com.obriro.elements.service.config;

import com.intellij.openapi.project.Project;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang3.reflect.FieldUtils;

public abstract class AbstractConfigProfile implements ConfigProfile {

    private static final String EMPTY_STRING = "";
    private static final boolean EMPTY_BOOLEAN = false;
    private static final boolean SELECTED_BOOLEAN = true;
    private static final Integer EMPTY_INTEGER = 0;

    /**
     * Stays null until setProject is called.
     */
    protected Project project;

    public void setProject(Project project) {
        this.project = project;
    }

    protected void clearConfigs(Collection configs) {
        configs.forEach((config) -> {
            clearConfig(config);
        });
    }

    protected void clearConfig(Object config) {
        // A field carrying several of these annotations is handled only by the first matching
        // branch, in the order String, Boolean, Integer. A failed set is printed, and the loop
        // continues with the next field.
        Field[] fields = FieldUtils.getAllFields(config.getClass());
        for (Field field : fields) {
            if (field.isAnnotationPresent(StringConfig.class)) {
                field.setAccessible(true);
                try {
                    field.set(config, EMPTY_STRING);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (field.isAnnotationPresent(BooleanConfig.class)) {
                field.setAccessible(true);
                try {
                    field.set(config, EMPTY_BOOLEAN);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (field.isAnnotationPresent(IntegerConfig.class)) {
                field.setAccessible(true);
                try {
                    // The boxed zero is unwrapped by Field.set when the field is a primitive int.
                    field.set(config, EMPTY_INTEGER);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    protected void selectConfigs(Collection configs) {
        configs.forEach((config) -> selectConfig(config));
    }

    /**
     * Returns on the first selected config; an empty collection gives false.
     */
    protected boolean isAnySelected(Collection configs) {
        for (Object config : configs) {
            if (isSelected(config)) return true;
        }
        return false;
    }

    /**
     * Each BooleanConfig field is set to true, or to false when its NOT flag is set, so isSelected
     * then reports the config as selected.
     */
    protected void selectConfig(Object config) {
        if (config == null) {
            return;
        }
        Field[] fields = FieldUtils.getAllFields(config.getClass());
        for (Field field : fields) {
            if (field.isAnnotationPresent(BooleanConfig.class)) {
                field.setAccessible(true);
                try {
                    if (field.getAnnotation(BooleanConfig.class).NOT()) {
                        field.set(config, !SELECTED_BOOLEAN);
                    } else {
                        field.set(config, SELECTED_BOOLEAN);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The answer comes from the first BooleanConfig field that reads without error. For example, a
     * NOT field holding false yields true. A null Boolean throws on unboxing, and that exception
     * is caught, so the next field is tried instead.
     */
    protected boolean isSelected(Object config) {
        if (config == null) {
            return false;
        }
        Field[] fields = FieldUtils.getAllFields(config.getClass());
        for (Field field : fields) {
            if (field.isAnnotationPresent(BooleanConfig.class)) {
                field.setAccessible(true);
                try {
                    Boolean selected = (Boolean) field.get(config);
                    if (field.getAnnotation(BooleanConfig.class).NOT()) {
                        selected = !selected;
                    }
                    return selected;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Returns the first instance of the class in iteration order, or null when none matches.
     */
    protected Object getConfig(Collection configs, Class clz) {
        for (Object config : configs
        ) {
            if (clz.isInstance(config)) {
                return config;
            }
        }
        return null;
    }

    /**
     * Collected into a HashSet, so duplicates by equals are dropped and the original order is
     * lost.
     */
    protected Collection getConfigs(Collection configs, Class clz) {
        Set selected = new HashSet();
        for (Object config : configs
        ) {
            if (clz.isInstance(config)) {
                selected.add(config);
            }
        }
        return selected;
    }

    /**
     * A config is kept only when it is an instance of the class and its group is non-null and
     * equal to the given group. A null group therefore selects nothing.
     */
    protected Collection getConfigs(Collection configs, Class clz, String group) {
        Set selected = new HashSet();
        for (Object config : configs
        ) {
            String group1 = getGroup(config);
            if (group1 != null) {
                if (clz.isInstance(config) && group1.equals(group)) {
                    selected.add(config);
                }
            }
        }
        return selected;
    }

    /**
     * Searches only methods declared on the runtime class itself, not inherited ones. If the call
     * throws, or the method returns null and toString fails, the next annotated method is tried,
     * and null is returned when none succeeds.
     */
    private String getGroup(Object config) {
        Method[] methods = config.getClass().getDeclaredMethods();
        for (Method method : methods) {
            if (method.isAnnotationPresent(ConfigGroup.class)) {
                try {
                    return method.invoke(config).toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

}
