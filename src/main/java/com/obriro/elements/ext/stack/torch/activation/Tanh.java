/*
 * Represents the Tanh activation module of torch.nn as a call element, with every overridden value
 * a constant and the shared statement icon.
 */
package com.obriro.elements.ext.stack.torch.activation;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class Tanh extends AbstractPythonCall implements ICall {
	
	/**
	 * Dotted path of the Tanh module, handed back unchanged by getQName; the same field name holds
	 * the module path in each activation class.
	 */
	private static final String DATASET_QNAME = "torch.nn.modules.activation.Tanh";

	@Override
	protected String getQName() {
		return DATASET_QNAME;
	}

	@Override
	public String role() {
		// The suffix "Tanh" is the class name, the last segment of the qualified name and the
		// first word of the title.
		return "PYTHON_TORCH/Tanh";
	}
	
	@ConfigTitle
	@Override
	public String title() {
		return "Tanh call";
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
