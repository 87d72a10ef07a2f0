/*
 * Reuses DefaultJavaJavaxPA unchanged, making the same view node available from this package.
 */
package com.obriro.elements.ext.view;

import com.obriro.elements.ext.view.data.uat.java.DefaultJavaJavaxPA;

public class DefaultJavaxPA extends DefaultJavaJavaxPA {
}
