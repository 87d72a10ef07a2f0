/*
 * Represents the GELU activation module of torch.nn as a call element whose role, qualified name,
 * title and group are all fixed strings, with the common statement icon.
 */
package com.obriro.elements.ext.stack.torch.activation;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class GELU extends AbstractPythonCall implements ICall {
	
	/**
	 * Dotted path to the GELU module, returned as is by getQName; the field name is shared by
	 * every activation class here.
	 */
	private static final String DATASET_QNAME = "torch.nn.modules.activation.GELU";
	
	@Override
	protected String getQName() {
		return DATASET_QNAME;
	}

	@Override
	public String role() {
		// Ends in "GELU", the same token as the qualified name's last segment and the start of the
		// title.
		return "PYTHON_TORCH/GELU";
	}

	@ConfigTitle
	@Override
	public String title() {
		return "GELU call";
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
