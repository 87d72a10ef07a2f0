/*
 * Stands for the PyTorch SparseAdam optimizer as an Optimization entry; every method returns a
 * literal, so no per-instance state exists.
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
 * Lombok provides the public no-argument constructor.
 */
@NoArgsConstructor
public class SparseAdam
extends AbstractPythonCallSolution
implements IOptimization
{

	/**
	 * Role key under PYTHON_TORCH/, matching the title text exactly.
	 */
	@Override
	public String role()
	{
		return "PYTHON_TORCH/SparseAdam Call";
	}

	/**
	 * The submodule uses an underscore, sparse_adam, unlike the class name SparseAdam that follows
	 * it.
	 */
	@Override
	protected String getQName()
	{
		return "torch.optim.sparse_adam.SparseAdam";
	}

	@Override
	@ConfigTitle
	public String title()
	{
		return "SparseAdam Call";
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
