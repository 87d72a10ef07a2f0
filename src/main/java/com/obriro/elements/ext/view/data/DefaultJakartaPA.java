/*
 * Reuses the Java JakartaPA detail node unchanged under this package.
 */
package com.obriro.elements.ext.view.data;

import com.obriro.elements.ext.view.data.uat.java.DefaultJavaJakartaPA;

public class DefaultJakartaPA extends DefaultJavaJakartaPA {
}
