/*
 * Describes the in-place uniform_ tensor call as fixed strings returned by AbstractPythonCall
 * overrides. Role, title and group are the ones shared by all the initialization classes, so the
 * qualified name alone identifies which method this is.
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

public class UniformCall extends AbstractPythonCall implements ICall {

	/**
	 * Seven names in a fixed-size Arrays.asList list, repeated unchanged in the sibling
	 * initialization classes; "uniform_" is its fourth entry.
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
		// Evaluates to "torch._C.TensorBase.uniform_", joining a literal equal to
		// TORCH_TENSOR_TENSOR with the method suffix.
		return "torch._C.TensorBase"+".uniform_";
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
