/*
 * Represents the LogSoftmax activation module of torch.nn as a call element whose five overridden
 * values are constants, the icon being the common statement icon.
 */
package com.obriro.elements.ext.stack.torch.activation;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

public class LogSoftmax extends AbstractPythonCall implements ICall {
	
	/**
	 * Dotted path of the LogSoftmax module, returned unchanged by getQName; every activation class
	 * keeps its own path in a field of this name.
	 */
	private static final String DATASET_QNAME = "torch.nn.modules.activation.LogSoftmax";
	
	@Override
	protected String getQName() {
		return DATASET_QNAME;
	}

	@Override
	public String role() {
		// The suffix "LogSoftmax" is the class name and the qualified name's last segment, and
		// opens the title "LogSoftmax call".
		return "PYTHON_TORCH/LogSoftmax";
	}

	@ConfigTitle
	@Override
	public String title() {
		return "LogSoftmax call";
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
