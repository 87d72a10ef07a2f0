/*
 * String constants naming menu groups; the private constructor throws to block instantiation.
 */
package com.obriro.elements.service.menu;

public class MenuActionGroups {

  public static final String ELEMENT = "Element";
  public static final String CLAZZ = "Class";

  private MenuActionGroups() {
    throw new IllegalStateException("Utility class");
  }
}
