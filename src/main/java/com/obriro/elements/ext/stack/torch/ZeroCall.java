/*
 * Describes the in-place zero_ tensor call through constant overrides. Role, title, icon and group
 * coincide with the other initialization classes, so getQName is the one value specific to it.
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

public class ZeroCall extends AbstractPythonCall implements ICall {

	/**
	 * Lists seven tensor method names, with "zero_" first, in a fixed-size list from
	 * Arrays.asList; the same list recurs in each sibling initialization class.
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
		// Yields "torch._C.TensorBase.zero_"; the prefix literal equals TORCH_TENSOR_TENSOR but is
		// written out again here.
		return "torch._C.TensorBase"+".zero_";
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
