/*
 * Configures AngularCallElement to match service calls on the angular chain. A matched element
 * gets role JS_ANGULAR/Service, the "Service call" title and Icons.CREATEAP, inside the inherited
 * "Angular" config group.
 */
package com.obriro.elements.ext.stack.angular;

import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class Service extends AngularCallElement implements ICall {

   @Override
   public String role() {
      return "JS_ANGULAR/Service";
   }

   @ConfigTitle
   @Override
   public String title() {
      return "Service call";
   }

   @Override
   public String elementName() {
      return "service";
   }

   @ConfigIcon
   @Override
   public Icon icon() {
      return Icons.CREATEAP;
   }
}
