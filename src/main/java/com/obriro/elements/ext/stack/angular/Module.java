/*
 * Configures AngularCallElement to match module calls on the angular chain. A matched element gets
 * role JS_ANGULAR/Module, the "Module call" title and Icons.METHODS, inside the inherited
 * "Angular" config group.
 */
package com.obriro.elements.ext.stack.angular;

import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class Module extends AngularCallElement implements ICall {

   @Override
   public String role() {
      return "JS_ANGULAR/Module";
   }

   @ConfigTitle
   @Override
   public String title() {
      return "Module call";
   }

   @Override
   public String elementName() {
      return "module";
   }
   @ConfigIcon
   @Override
   public Icon icon() {
      return Icons.METHODS;
   }
}
