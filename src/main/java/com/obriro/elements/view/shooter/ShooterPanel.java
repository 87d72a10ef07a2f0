/*
 * Swing panel that shows a tip panel on top and, below it, either an "Empty" label or the shooter
 * content panel, depending on whether the problem list is empty. Each updateContent call defers
 * the rebuild through the tool window manager, removes all children, adds the tip panel back in
 * row 0 and the chosen body in row 1, then lays out and repaints. The constructor starts in the
 * empty state, and the same child panels are reused across every rebuild.
 */
package com.obriro.elements.view.shooter;

import com.obriro.elements.team.universalFromProfile.TipToolWindowPanel;
import com.obriro.elements.view.shooter.content.ShooterContentPanel;
import com.obriro.elements.view.shooter.model.PatternMessage;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.wm.ToolWindowManager;
import com.intellij.ui.components.JBPanel;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class ShooterPanel extends JBPanel<ShooterPanel> {

	private final Project project;
	private final TipToolWindowPanel tipToolWindowPanel;
	private final JPanel emptyPanel;
	private final ShooterContentPanel shooterContentPanel;

	public ShooterPanel(Project project) {
		super(new GridBagLayout());
		this.project = project;
		tipToolWindowPanel = new TipToolWindowPanel(false);
		shooterContentPanel = new ShooterContentPanel(project);
		emptyPanel = createEmptyPanel();
		// The empty list only queues the empty layout, so the panel has no children until that
		// deferred task runs.
		updateContent(List.of());
	}

	private void initEmptyContent() {
		removeAll();
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 1;
		add(tipToolWindowPanel, gbc);

		// Only row 1 gets vertical weight, so the body takes all the extra height while the tip
		// row keeps its preferred height.
		gbc.gridy = 1;
		gbc.weighty = 1;
		add(emptyPanel, gbc);
	}

	private void initNonEmptyContent(List<PatternMessage> problems) {
		removeAll();
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 1;
		add(tipToolWindowPanel, gbc);

		gbc.gridy = 1;
		gbc.weighty = 1;
		add(shooterContentPanel, gbc);

		// The problem list is passed to the content panel's first component, which rebuilds its
		// tree scroll pane from it.
		shooterContentPanel.getFirstComponent().updateShooterTreeScrollPane(problems);
	}

	private JPanel createEmptyPanel() {
		JPanel emptyPanel = new JPanel(new BorderLayout());
		JLabel emptyLabel = new JLabel("Empty", SwingConstants.CENTER);
		emptyPanel.add(emptyLabel, BorderLayout.CENTER);
		return emptyPanel;
	}

	public void updateContent(List<PatternMessage> problems) {
		// Deferred through the tool window manager, so the rebuild happens later and not inside
		// the caller; the list must be non-null, since isEmpty is called on it.
		ToolWindowManager.getInstance(this.project).invokeLater(() -> {
			if (problems.isEmpty()) {
				initEmptyContent();
			} else {
				initNonEmptyContent(problems);
			}
			// A panel already showing is laid out and drawn again with its new children.
			revalidate();
			repaint();
		});
	}

	public Project getProject() {
		return project;
	}

	public TipToolWindowPanel getToolTipWindowPanel() {
		return tipToolWindowPanel;
	}

	public ShooterContentPanel getShooterContentPanel() {
		return shooterContentPanel;
	}
}
