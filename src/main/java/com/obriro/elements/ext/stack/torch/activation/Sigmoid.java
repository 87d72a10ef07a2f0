/*
 * Represents the Sigmoid activation module of torch.nn as a call element, returning fixed strings
 * for its qualified name, role, title and group along with the common statement icon.
 */
package com.obriro.elements.ext.stack.torch.activation;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class Sigmoid extends AbstractPythonCall implements ICall {

	/**
	 * getQName returns this dotted path as is; every activation class in this package stores its
	 * module path under the same field name.
	 */
	private static final String DATASET_QNAME = "torch.nn.modules.activation.Sigmoid";
	
	@Override
	protected String getQName() {
		return DATASET_QNAME;
	}

	@Override
	public String role() {
		// The suffix matches the class name, the final segment of the qualified name and the
		// title's first word.
		return "PYTHON_TORCH/Sigmoid";
	}
	
	@ConfigTitle
	@Override
	public String title() {
		return "Sigmoid call";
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
