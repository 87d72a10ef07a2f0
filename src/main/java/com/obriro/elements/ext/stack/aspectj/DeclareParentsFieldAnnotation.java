/*
 * Declares an element for fields annotated with AspectJ's @DeclareParents. It builds on the
 * field-level AbstractUATFieldAnnotationFrame, giving it the annotation's fully qualified name
 * along with the role, title, icon and "AspectJ" group.
 */
package com.obriro.elements.ext.stack.aspectj;

import com.obriro.elements.ext.stack.AbstractUATFieldAnnotationFrame;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class DeclareParentsFieldAnnotation extends AbstractUATFieldAnnotationFrame{
   @Override
   public String annotation() {
      return "org.aspectj.lang.annotation.DeclareParents";
   }

   @Override
   public String role() {
      return "ASPECTJ/DeclareParentsFieldAnnotation";
   }

   @ConfigTitle
   @Override
   public String title() {
      return "@DeclareParents field";
   }

   /**
    * Icons.PROPERTY sets this field element apart from the method-level AspectJ elements, which
    * all use Icons.OPERATION_ALL.
    */
   @ConfigIcon
   @Override
   public Icon icon() {
      return Icons.PROPERTY;
   }

   @ConfigGroup
   @Override
   public String group() {
      return "AspectJ";
   }
}
