// Stand-in for IntelliJ IDEA: com.intellij.util.SmartList.
package com.intellij.util;

import java.util.ArrayList;

/** A list tuned for zero or one element in the IDE; a plain list here. */
public class SmartList<E> extends ArrayList<E> {
}
