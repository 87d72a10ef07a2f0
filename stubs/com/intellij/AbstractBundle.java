// Stand-in for IntelliJ IDEA: com.intellij.AbstractBundle.
package com.intellij;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** Messages of a properties bundle, formatted with their parameters. A missing key throws, as it should not happen. */
public abstract class AbstractBundle {
    private final String pathToBundle;
    private ResourceBundle bundle;

    protected AbstractBundle(String pathToBundle) {
        this.pathToBundle = pathToBundle;
    }

    public String getMessage(String key, Object... params) {
        if (bundle == null) {
            bundle = ResourceBundle.getBundle(pathToBundle, java.util.Locale.getDefault(), getClass().getClassLoader());
        }
        // The IDE gives !key! for a missing key; here getString throws MissingResourceException.
        String pattern = bundle.getString(key);
        return params.length == 0 ? pattern : MessageFormat.format(pattern, params);
    }
}
