/*
 * Declares an element for classes annotated with AspectJ's @Aspect. It builds on the class-level
 * AbstractUATClassAnnotationFrame, giving it the annotation's fully qualified name along with the
 * role, title, icon and "AspectJ" group.
 */
package com.obriro.elements.ext.stack.aspectj;

import com.obriro.elements.ext.stack.AbstractUATClassAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class AspectClassAnnotation extends AbstractUATClassAnnotationFrame{
   @Override
   public String annotation() {
      return "org.aspectj.lang.annotation.Aspect";
   }

   @Override
   public String role() {
      return "ASPECTJ/AspectClassAnnotation";
   }

   @ConfigTitle
   @Override
   public String title() {
      return "@Aspect class";
   }

   /**
    * Icons.TYPE_ALL is the type-level icon that MethodInterceptor implementations also use, not
    * the method icon of the advice elements.
    */
   @ConfigIcon
   @Override
   public Icon icon() {
      return Icons.TYPE_ALL;
   }
   @ConfigGroup
   @Override
   public String group() {
      return "AspectJ";
   }
}
