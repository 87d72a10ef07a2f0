/*
 * Represents the Tensor class itself as a PyTorch call element, returning a constant role,
 * qualified name, title, group and statement icon.
 */
package com.obriro.elements.ext.stack.torch;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class TensorCall extends AbstractPythonCall implements ICall {

	@Override
	protected String getQName() {
		// Points at torch._tensor.Tensor, a different module path from the torch._C.TensorBase
		// prefix used by the method-level calls in this package.
		return "torch._tensor.Tensor";
	}

	@Override
	public String role() {
		return "PYTHON_TORCH/Tensor";
	}

	@ConfigTitle
	@Override
	public String title() {
		return "Tensor Call";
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
