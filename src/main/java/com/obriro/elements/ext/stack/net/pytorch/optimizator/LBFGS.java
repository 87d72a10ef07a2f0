/*
 * Exposes the PyTorch LBFGS optimizer as an Optimization entry; each method answers with a
 * constant, so all instances behave identically.
 */
package com.obriro.elements.ext.stack.net.pytorch.optimizator;

import com.obriro.elements.ext.stack.AbstractPythonCallSolution;
import com.obriro.elements.service.config.ConfigGroup;
import com.obriro.elements.service.config.ConfigIcon;
import com.obriro.elements.service.config.ConfigTitle;
import com.obriro.elements.service.stack.solution.IOptimization;
import com.obriro.elements.utils.Icons;
import lombok.NoArgsConstructor;

import javax.swing.Icon;

/**
 * Lombok generates this class's public no-argument constructor.
 */
@NoArgsConstructor
public class LBFGS
extends AbstractPythonCallSolution
implements IOptimization
{

	/**
	 * Role key under PYTHON_TORCH/, spelled the same as the title.
	 */
	@Override
	public String role()
	{
		return "PYTHON_TORCH/LBFGS Call";
	}

	/**
	 * Path through the lbfgs submodule of torch.optim to the class.
	 */
	@Override
	protected String getQName()
	{
		return "torch.optim.lbfgs.LBFGS";
	}

	@Override
	@ConfigTitle
	public String title()
	{
		return "LBFGS Call";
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
		return "Optimization";
	}
}
