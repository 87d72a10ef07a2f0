/*
 * Turns Angular registration calls found in JavaScript PSI into roled elements. element() accepts
 * a call only when three things hold: its callee is a reference, its chain starts at the "angular"
 * root, and the referenced name equals the subclass's elementName(). Subclasses add the role,
 * title and icon. This class fixes the marked PSI type, the "Angular" group and the check flag.
 */
package com.obriro.elements.ext.stack.angular;

import com.obriro.elements.ext.stack.JsUtils;
import com.obriro.elements.psi.RoledPsiElement;
import com.obriro.elements.service.config.BooleanConfig;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.stack.IFramework;
import com.obriro.elements.service.stack.StackElement;
import com.obriro.javascript.psi.js.JsCallExpression;
import com.obriro.javascript.psi.js.JsReferenceExpression;
import com.intellij.openapi.project.Project;

public abstract class AngularCallElement implements StackElement<JsCallExpression>, IFramework {

   public static final String ANGULAR_ROOT = "angular";

   @BooleanConfig
   private boolean checkElement;

   @Override
   public RoledPsiElement element(final JsCallExpression el) {
      // Returning null means no match; that is the result for any callee that is not a reference
      // expression.
      if ( !( el.getExpression() instanceof JsReferenceExpression callee ) ) {
         return null;
      }
      String calledName = callee.getReferenceName();
      if ( JsUtils.startsTrainWithRoot( el , ANGULAR_ROOT) && elementName().equals( calledName ) ) {
         // The call needs at least one argument. Removing single quotes turns the text 'Main' into
         // Main, but a double-quoted name keeps its quotes.
         String name = el.getArguments()[ 0 ].getText().replace( "'" , "" );
         return new RoledPsiElement( el , this ).render( name , "JSElement" , null , el );
      }
      return null;
   }


   public abstract String elementName();

   @Override
   public Class<JsCallExpression> markingClass() {
      return JsCallExpression.class;
   }

   @Override
   public boolean checkElement() {
      return checkElement;
   }

   @Override
   public void setCheckElement( boolean enable ) {
      this.checkElement = enable;
   }

   @Override
   public void setProject( Project project ) {

   }

   @ConfigGroup
   @Override
   public String group() {
      return "Angular";
   }
}
