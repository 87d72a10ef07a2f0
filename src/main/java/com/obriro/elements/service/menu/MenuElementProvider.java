package com.obriro.elements.service.menu;

import java.util.Set;

/**
 * Supplies menu elements; MenuService skips any provider whose isEnabled returns false.
 */
public interface MenuElementProvider {

  Set<MenuElement> getElements();

  default boolean isEnabled(){
    return true;
  }

}
