/*
 * Describes one PyTorch call as constant strings: a role key, a dotted Python name for the
 * in-place bernoulli_ method, a title, a group and the shared statement icon.
 */
package com.obriro.elements.ext.stack.torch;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class BernoulliCall extends AbstractPythonCall implements ICall {

	@Override
	public String role() {
		// Unlike the initialization classes, which share one role, this role ends in "Call" and
		// matches the plain title "Call".
		return "PYTHON_TORCH/Call";
	}
	
	@Override
	protected String getQName() {
		// Overrides a protected hook of AbstractPythonCall and returns a single literal rather
		// than a concatenation.
		return "torch._C.TensorBase.bernoulli_";
	}
	
	@ConfigTitle
	@Override
	public String title() {
		return "Call";
	}
	
	@ConfigIcon 
	@Override
	public Icon icon() {
		return Icons.STATEMENT_ALL;
	}
	
	@ConfigGroup 
	@Override
	public String group() {
		return "PyTorch";
	}
	
}
