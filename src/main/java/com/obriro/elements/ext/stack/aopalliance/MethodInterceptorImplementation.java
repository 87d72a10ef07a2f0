/*
 * Declares an element for classes that implement the AOP Alliance MethodInterceptor interface. The
 * matching itself belongs to AbstractUATInheritImplFrame; this class supplies only the interface's
 * fully qualified name plus the role, title, icon and group that label results.
 */
package com.obriro.elements.ext.stack.aopalliance;

import com.obriro.elements.ext.stack.AbstractUATInheritImplFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class MethodInterceptorImplementation extends AbstractUATInheritImplFrame {
   @Override
   public String inheritImpl() {
      return "org.aopalliance.intercept.MethodInterceptor";
   }

   /**
    * Like every role in these element classes, this one is a group prefix, a slash, then the
    * class's simple name.
    */
   @Override
   public String role() {
      return "AOPALLIANCE/MethodInterceptorImplementation";
   }

   @ConfigTitle
   @Override
   public String title() {
      return "MethodInterceptor impl";
   }

   @ConfigIcon
   @Override
   public Icon icon() {
      return Icons.TYPE_ALL;
   }

   @ConfigGroup
   @Override
   public String group() {
      return "AOP Alliance";
   }
}
