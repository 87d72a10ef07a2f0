/*
 * Where a menu element applies; ALL matches any requested scope.
 */
package com.obriro.elements.service.menu;

public enum ActionScope {
  ALL,
  CODE, FRAMEWORK, SOLUTION,
  EXPLORER
}
