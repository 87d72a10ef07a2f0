/*
 * Describes the in-place random_ tensor call as constant values. Its role, title, group and icon
 * are shared with the other initialization classes, so only getQName returns something unique to
 * this class.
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

public class RandomCall extends AbstractPythonCall implements ICall {

	/**
	 * Holds the seven method names repeated across the initialization classes, including this
	 * class's own "random_", in a list whose size Arrays.asList fixes.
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
		// Concatenation gives "torch._C.TensorBase.random_"; the prefix matches the public
		// constant TORCH_TENSOR_TENSOR declared just above.
		return "torch._C.TensorBase"+".random_";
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
