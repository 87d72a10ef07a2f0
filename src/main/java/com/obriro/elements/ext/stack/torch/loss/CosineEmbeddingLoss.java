/*
 * Gives a fixed Python qualified name for one PyTorch loss class, plus the constant role, label,
 * icon and group shown for calls to it.
 */
package com.obriro.elements.ext.stack.torch.loss;

import com.obriro.elements.ext.stack.AbstractPythonCall;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.framework.ICall;
import com.obriro.elements.utils.Icons;

import javax.swing.Icon;

/**
 * Binds the CosineEmbeddingLoss module class in torch.nn.modules.loss, the class that torch.nn.CosineEmbeddingLoss re-exports.
 */
public class CosineEmbeddingLoss extends AbstractPythonCall implements ICall {
	
	private static final String LOSS_QNAME = "torch.nn.modules.loss.CosineEmbeddingLoss";
	
	/**
	 * Returns the static constant rather than building a string, so repeated calls yield the same
	 * value.
	 */
	@Override
	protected String getQName() {
		return LOSS_QNAME;
	}

	@Override
	public String role() {
		// Suffix is the class name plus " Call", matching the other loss classes; keep the space.
		return "PYTHON_TORCH/CosineEmbeddingLoss Call";
	}

	@ConfigTitle
	@Override
	public String title() {
		return "CosineEmbeddingLoss call";
	}

	@ConfigIcon
	@Override
	public Icon icon() {
		return Icons.STATEMENT_ALL;
	}
	
	@ConfigGroup
	@Override
	public String group() {
		// Same "PyTorch" group as the sibling loss classes.
		return "PyTorch";
	}
}
