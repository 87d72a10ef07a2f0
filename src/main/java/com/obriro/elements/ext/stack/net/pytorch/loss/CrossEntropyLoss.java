/*
 * Provides fixed metadata for the CrossEntropyLoss entry by overriding AbstractPythonCallSolution;
 * all values are literals, so nothing depends on call order or prior state.
 */
package com.obriro.elements.ext.stack.net.pytorch.loss;

import com.obriro.elements.ext.stack.AbstractPythonCallSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.ILoss;
import com.obriro.elements.utils.Icons;
import lombok.NoArgsConstructor;

import javax.swing.Icon;

/**
 * Python call entry for PyTorch's CrossEntropyLoss; the ILoss marker and the "Loss" group place it among
 * the loss entries.
 */
@NoArgsConstructor
public class CrossEntropyLoss
extends AbstractPythonCallSolution
implements ILoss
{

	@Override
	protected String getQName()
	{
		// This is the defining module path; torch.nn re-exports the class as torch.nn.CrossEntropyLoss.
		return "torch.nn.modules.loss.CrossEntropyLoss";
	}

	@Override
	public String role()
	{
		// PYTHON_TORCH/ plus the class name, without the SOL_ segment that activation keys carry.
		return "PYTHON_TORCH/CrossEntropyLoss";
	}

	@Override
	@ConfigTitle
	public String title()
	{
		return "CrossEntropyLoss call";
	}

	@Override
	@ConfigIcon
	public Icon icon()
	{
		// Icons.STATEMENT_ALL is common to all Python call entries, so the icon does not
		// distinguish losses from activations.
		return Icons.STATEMENT_ALL;
	}

	@Override
	@ConfigGroup
	public String group()
	{
		return "Loss";
	}
}
