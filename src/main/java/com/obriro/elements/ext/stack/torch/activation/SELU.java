/*
 * Represents the SELU activation module of torch.nn as a call element, with role, qualified name,
 * title, group and icon all returned as constants.
 */
package com.obriro.elements.ext.stack.torch.activation;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class SELU extends AbstractPythonCall implements ICall {
	
	/**
	 * Dotted path of the SELU module; getQName returns it without change, and the field name
	 * recurs in each activation class.
	 */
	private static final String DATASET_QNAME = "torch.nn.modules.activation.SELU";
	
	@Override
	protected String getQName() {
		return DATASET_QNAME;
	}

	@Override
	public String role() {
		// "SELU" after the shared prefix equals the class name, the last segment of the qualified
		// name and the first word of the title.
		return "PYTHON_TORCH/SELU";
	}

	@ConfigTitle
	@Override
	public String title() {
		return "SELU call";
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
