/*
 * Describes the tensor eye call through constant overrides of AbstractPythonCall. Its role, title
 * and group match the other initialization classes, so only the qualified name differs.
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

public class EyeCall extends AbstractPythonCall implements ICall {

	/**
	 * Seven method names held in a fixed-size list built by Arrays.asList; the same seven entries,
	 * in the same order, appear in FillCall, RandomCall, UniformCall and ZeroCall.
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
		// Joins the literal prefix, identical to TORCH_TENSOR_TENSOR, with ".eye", yielding
		// "torch._C.TensorBase.eye".
		return "torch._C.TensorBase"+".eye";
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
