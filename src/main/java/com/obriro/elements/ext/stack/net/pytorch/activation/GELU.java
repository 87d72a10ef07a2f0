/*
 * Identifies calls to the PyTorch GELU module through the Python call solution base. The protected
 * getQName gives the qualified class path, and the public overrides give a role key and title,
 * icon and group values tagged for configuration. Lombok's NoArgsConstructor generates the public
 * no-argument constructor.
 */
package com.obriro.elements.ext.stack.net.pytorch.activation;

import com.obriro.elements.ext.stack.AbstractPythonCallSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IActivation;
import com.obriro.elements.utils.Icons;
import lombok.NoArgsConstructor;

import javax.swing.Icon;

/**
 * Python call entry for PyTorch's GELU activation; the IActivation marker and the "Activation"
 * group place it among the activation entries.
 */
@NoArgsConstructor
public class GELU
extends AbstractPythonCallSolution
implements IActivation
{

	@Override
	protected String getQName()
	{
		// This is the defining module path; torch.nn re-exports the class as torch.nn.GELU.
		return "torch.nn.modules.activation.GELU";
	}

	@Override
	public String role()
	{
		// The role is PYTHON_TORCH, a slash, SOL_, then the class name as written.
		return "PYTHON_TORCH/SOL_GELU";
	}

	@Override
	@ConfigTitle
	public String title()
	{
		return "GELU call";
	}

	@Override
	@ConfigIcon
	public Icon icon()
	{
		return Icons.STATEMENT_ALL;
	}

	@Override
	@ConfigGroup
	public String group()
	{
		return "Activation";
	}
}
