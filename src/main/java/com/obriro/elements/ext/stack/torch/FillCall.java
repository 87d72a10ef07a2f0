/*
 * Describes the in-place fill_ tensor call as fixed strings. Role "PYTHON_TORCH/Tensor
 * Initialization" and its title are shared with five sibling classes, so getQName carries the
 * distinguishing value.
 */
package com.obriro.elements.ext.stack.torch;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import java.util.Arrays;
import java.util.List;

import javax.swing.Icon;

public class FillCall extends AbstractPythonCall implements ICall {

	/**
	 * A fixed-size list of seven names from Arrays.asList; adding or removing entries throws,
	 * though set() is allowed.
	 */
	private final List<String> methods = Arrays.asList(
		"zero_", "fill_", "random_", "uniform_", "normal_", "bernoulli_","eye");

	 public static final String TORCH_TENSOR_TENSOR = "torch._C.TensorBase";
	
	@Override
	public String role() {
		return "PYTHON_TORCH/Tensor Initialization";
	}

	@Override
	protected String getQName() {
		// "torch._C.TensorBase" + ".fill_" evaluates to "torch._C.TensorBase.fill_", the same
		// prefix stored in TORCH_TENSOR_TENSOR.
		return "torch._C.TensorBase"+".fill_";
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
