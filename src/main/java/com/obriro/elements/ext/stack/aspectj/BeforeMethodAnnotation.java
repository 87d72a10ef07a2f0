/*
 * Declares an element for methods annotated with AspectJ's @Before.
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

public class BeforeMethodAnnotation extends AbstractUATMethodAnnotationFrame {
   @Override
   public String annotation() {
      return "org.aspectj.lang.annotation.Before";
   }

   @Override
   public String role() {
      return "ASPECTJ/BeforeMethodAnnotation";
   }

   @ConfigTitle
   @Override
   public String title() {
      return "@Before method";
   }

   /**
    * Other AspectJ method elements share this icon, so the config title is what tells this one
    * apart.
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
