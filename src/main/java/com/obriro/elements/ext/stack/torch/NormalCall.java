/*
 * Defines the normal_ initialization call through constant overrides; role, title and group equal
 * those of EyeCall, FillCall, RandomCall, UniformCall and ZeroCall, leaving the qualified name as
 * what sets it apart.
 */
package com.obriro.elements.ext.stack.torch;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class NormalCall extends AbstractPythonCall implements ICall {

	@Override
	public String role() {
		return "PYTHON_TORCH/Tensor Initialization";
	}

	@Override
	protected String getQName() {
		// Written as one literal, whereas several siblings build the same kind of name by
		// concatenating a prefix.
		return "torch._C.TensorBase.normal_";
	}

	@ConfigTitle
	@Override
	public String title() {
		return "Tensor Initialization Call";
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
