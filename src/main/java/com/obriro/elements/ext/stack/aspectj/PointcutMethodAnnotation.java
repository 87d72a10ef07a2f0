/*
 * Declares an element for methods annotated with AspectJ's @Pointcut.
 * AbstractUATMethodAnnotationFrame works from the fully qualified name that annotation() returns,
 * and this class adds the role, title, icon and "AspectJ" group.
 */
package com.obriro.elements.ext.stack.aspectj;

import com.obriro.elements.ext.stack.AbstractUATMethodAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class PointcutMethodAnnotation extends AbstractUATMethodAnnotationFrame {
   @Override
   public String annotation() {
      return "org.aspectj.lang.annotation.Pointcut";
   }

   @Override
   public String role() {
      return "ASPECTJ/PointcutMethodAnnotation";
   }

   @ConfigTitle
   @Override
   public String title() {
      return "@Pointcut method";
   }

   /**
    * Pointcut methods share the icon and group of the advice methods, so only the role and title
    * differ.
    */
   @ConfigIcon
   @Override
   public Icon icon() {
      return Icons.OPERATION_ALL;
   }

   @ConfigGroup
   @Override
   public String group() {
      return "AspectJ";
   }
}
