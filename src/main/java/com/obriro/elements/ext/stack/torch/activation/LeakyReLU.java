/*
 * Represents the LeakyReLU activation module of torch.nn as a call element, answering role,
 * qualified name, title, group and icon with constants.
 */
package com.obriro.elements.ext.stack.torch.activation;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class LeakyReLU extends AbstractPythonCall implements ICall {
	
	/**
	 * Full dotted path of the LeakyReLU module; getQName hands it back directly, and the same
	 * field name is reused across the activation classes.
	 */
	private static final String DATASET_QNAME = "torch.nn.modules.activation.LeakyReLU";

	@Override
	protected String getQName() {
		return DATASET_QNAME;
	}

	@Override
	public String role() {
		// The suffix after "PYTHON_TORCH/" matches the class name, the last segment of the
		// qualified name and the first word of the title.
		return "PYTHON_TORCH/LeakyReLU";
	}

	@ConfigTitle
	@Override
	public String title() {
		return "LeakyReLU call";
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
