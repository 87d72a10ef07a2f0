/*
 * Decides which Python PSI elements count as marked tokens and maps any element to the structure
 * it belongs to. mark accepts identifier or "@" leaf tokens that sit under a call, function,
 * decorator, assignment, reference or class. normal climbs from an element to the nearest such
 * structure, letting a plain call's callee reference stand for the whole call. anchor climbs to
 * the nearest function, assignment, call or class, and gives null once it reaches a file or
 * directory.
 */
package com.obriro.elements.ext.language.python;

import com.obriro.elements.service.language.ElementFilter;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFileSystemItem;
import com.intellij.psi.impl.source.tree.LeafPsiElement;
import com.jetbrains.python.psi.PyAssignmentStatement;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyDecorator;
import com.jetbrains.python.psi.PyDecoratorList;
import com.jetbrains.python.psi.PyFunction;
import com.jetbrains.python.psi.PyReferenceExpression;

public class PythonElementFilter implements ElementFilter {

  /**
   * Element type debug names accepted by mark, compared with getElementType().getDebugName() of a
   * leaf.
   */
  public static final String IDENTIFIER = "IDENTIFIER";
  public static final String DECORATOR_IDENTIFIER = "AT";

  @Override
  public PsiElement mark(PsiElement e) {
      // Any exception in the check, such as a leaf without a parent making getParent().getParent()
      // throw, is swallowed and read as not marked.
      try {
        // element is an Identifier
        // element located in a call expression
        if (e instanceof LeafPsiElement lpe &&
                (IDENTIFIER.equals(lpe.getElementType().getDebugName())
                  || DECORATOR_IDENTIFIER.equals(lpe.getElementType().getDebugName())
                ) && (e.getParent().getParent() instanceof PyCallExpression
                  || parent(e))
        ) {
          return e;
        }
      } catch (Exception ex) {

      }
      return null;

  }

  /**
   * True when the immediate parent is one of the structural kinds, or when there is no parent; the
   * grandparent test in mark covers identifiers one level deeper under a call.
   */
  private boolean parent(PsiElement e) {
    e = e.getParent();
    return e instanceof PyFunction
            || e instanceof PyDecorator
            || e instanceof PyAssignmentStatement
            || e instanceof PyCallExpression
            || e instanceof PyReferenceExpression
            || e instanceof PyClass
            || e == null;
  }

  @Override
  public PsiElement normal(PsiElement e) {
    if (e instanceof PyDecoratorList) {
      // A decorator list is represented by its first child, so the list itself is never returned.
      return ((PyDecoratorList) e).getChildren()[0];
    }
    // Climb until a structural element is reached; a null start skips the loop and returns null.
    while (
            !(e instanceof PyFunction)
            && !(e instanceof PyDecorator)
            && !(e instanceof PyReferenceExpression)
            && !(e instanceof PyAssignmentStatement)
            && !(e instanceof PyCallExpression)
            && !(e instanceof PyClass)
            && e != null
    ) {
      e = e.getParent();
      // Reaching a file or directory means no structural ancestor exists, so null is returned
      // instead of the file.
      if (e instanceof PsiFileSystemItem) {
        return null;
      }
    }
    // The callee reference of a call stands for the call. A decorator's does not: the decorator is
    // marked through its "@".
    if (e instanceof PyReferenceExpression && e.getParent() instanceof PyCallExpression call
            && !(call instanceof PyDecorator) && call.getCallee() == e) {
      return call;
    }
    return e;
  }

  /**
   * Unlike normal, reference expressions are passed over, so a bare name anchors to the call,
   * assignment, function or class around it; a decorator still stops the walk because the Python
   * PSI makes it a call expression.
   */
  @Override
  public PsiElement anchor(PsiElement e) {
    // Walk up to the nearest function, assignment, call or class; stop at the file
    while (
            !(e instanceof PyFunction)
            && !(e instanceof PyAssignmentStatement)
            && !(e instanceof PyCallExpression)
            && !(e instanceof PyClass)
            && e != null
    ) {
      e = e.getParent();
      if (e instanceof PsiFileSystemItem) {
        return null;
      }
    }
    return e;

  }

}
