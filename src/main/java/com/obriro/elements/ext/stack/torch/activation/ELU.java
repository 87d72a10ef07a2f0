/*
 * Represents the ELU activation module of torch.nn as a call element, returning constant strings
 * for its qualified name, role, title and group, plus the shared statement icon.
 */
package com.obriro.elements.ext.stack.torch.activation;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class ELU extends AbstractPythonCall implements ICall {
	
	/**
	 * getQName returns this constant unchanged; each activation class in this package keeps its
	 * module path in a field with this same name.
	 */
	private static final String DATASET_QNAME = "torch.nn.modules.activation.ELU";
	
	@Override
	protected String getQName() {
		return DATASET_QNAME;
	}

	@Override
	public String role() {
		// The role suffix repeats the class name, the last segment of the qualified name and the
		// first word of the title.
		return "PYTHON_TORCH/ELU";
	}

	@ConfigTitle
	@Override
	public String title() {
		return "ELU call";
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
