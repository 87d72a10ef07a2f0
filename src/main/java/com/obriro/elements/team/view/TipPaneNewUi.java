/*
 * Shows a tip in a Swing panel, either as plain text alone or as text above a wrapping row of
 * buttons, one per tip link. Each rendering call first asks needShowActionPanel whether a visible
 * tool window has taken over the actions; if none has, the panel's children are replaced with a
 * freshly built block. Clicking a button runs its link and logs an event whose payload counts the
 * project's pattern messages by status. The project field is shared by the tool-window check and
 * the click handler, so setProject should be called before buttons can be clicked.
 */
package com.obriro.elements.team.view;

import com.obriro.elements.team.ToolWindows;
import com.obriro.elements.team.inspection.PatternMessagesHolder;
import com.obriro.elements.team.log.LogContent;
import com.obriro.elements.team.script.AbstractTipLink;
import com.obriro.elements.team.script.ScriptService;
import com.obriro.elements.view.NavigatorWindowBuilder;
import com.obriro.elements.view.shooter.model.PatternMessage;
import com.obriro.elements.view.shooter.model.PatternProcessStatus;
import com.intellij.openapi.editor.colors.EditorColorsManager;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.wm.ToolWindow;
import com.intellij.psi.PsiElement;
import com.intellij.ui.Gray;
import com.intellij.ui.JBColor;
import com.intellij.ui.NewUiValue;
import com.intellij.ui.content.Content;
import com.intellij.util.ui.UIUtil;
import com.intellij.util.ui.WrapLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.LayoutManager;
import java.awt.RenderingHints;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jdesktop.swingx.JXPanel;
import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * BorderLayout container whose whole content is swapped on each rendering call, with minimum and
 * maximum size pinned to the preferred size.
 */
public class TipPaneNewUi extends JPanel implements TipView {
    private static final Logger log = LoggerFactory.getLogger(TipPaneNewUi.class);
    /**
     * Names the button row so the resize listener can find it among the grandchildren of this
     * panel.
     */
    private static final String BUTTON_PANEL_NAME = "Button panel";

    /**
     * Null until setProject is called. With null, needShowActionPanel skips the tool-window check,
     * but the click handler still passes it to ScriptService and calls getService on it.
     */
    private Project project;

    public TipPaneNewUi() {
        super();

        LayoutManager layoutManager = new BorderLayout();
        this.setLayout(layoutManager);
        this.setName("TipPaneNewUi");
        // The search goes exactly two levels deep: direct JPanel children, then their children.
        // That matches the layout built by setTip, where the button row sits inside the wrapper
        // panel added to this panel. The cast to JPanel holds because the listener is only
        // registered on this panel.
        this.addComponentListener(
                new ComponentAdapter() {
                    @Override
                    public void componentResized(ComponentEvent e) {
                        // Re-layout the wrapped button panel so buttons flow to the new width
                        Optional<Component> buttonPanel =
                                Arrays.stream(((JPanel) e.getComponent()).getComponents())
                                        .filter(JPanel.class::isInstance)
                                        .map(component -> ((JPanel) component).getComponents())
                                        .flatMap(Arrays::stream)
                                        .filter(component -> BUTTON_PANEL_NAME.equals(component.getName()))
                                        .findFirst();

                        buttonPanel.ifPresent(
                                panel -> {
                                    panel.revalidate();
                                    panel.repaint();
                                });
                    }
                });
    }

    public Project getProject() {
        return project;
    }

    public void setProject(Project project) {
        this.project = project;
    }

    @Override
    public void setTip(String tip) {
        // A null or empty tip clears the panel and adds nothing. A whitespace-only tip is not
        // empty here and is rendered. Any other tip goes to the array overload with no links,
        // which ends in the text-only branch of the Collection overload.
        if (tip == null || tip.equals("")) {
            clear();
            return;
        }
        this.setTip(tip, null, new AbstractTipLink[0]);
    }

    @Override
    public void setTip(String tip, String relative) {
        // If a tool window has taken the actions, the call returns with the current content left
        // in place.
        if (!needShowActionPanel()) {
            return;
        }
        // The relative argument is not used. The label fills grid cell 0,0 on both axes with
        // weightx 1, so it stretches to the block's width.
        JPanel block = createBlock();
        GridBagConstraints subBlockConstraints = new GridBagConstraints();
        JLabel text = getElementWithText(tip);
        subBlockConstraints.fill = GridBagConstraints.BOTH;
        subBlockConstraints.weightx = 1.0;
        subBlockConstraints.gridx = 0;
        subBlockConstraints.gridy = 0;
        block.add(text, subBlockConstraints);
        // The old children are removed only after the new block is built, so the block ends up as
        // the sole child.
        Arrays.stream(this.getComponents()).forEach(this::remove);
        this.add(block);
    }

    @Override
    public void setTip(String tip, AbstractTipLink[] links) {
        // The array must be non-null here because Arrays.stream throws on null. The Collection
        // overload itself accepts a null collection.
        this.setTip(tip, Arrays.stream(links).toList());
    }

    @Override
    public void setTip(String tip, Collection<AbstractTipLink> links) {
        if (!needShowActionPanel()) {
            return;
        }
        // Children are cleared before anything is built, so every path below leaves exactly one
        // wrapper as the child.
        Arrays.stream(this.getComponents()).forEach(this::remove);
        JPanel wrapperPanel = createBlock();
        // The GridBagLayout from createBlock is replaced with BorderLayout: text in NORTH, buttons
        // in CENTER.
        wrapperPanel.setLayout(new BorderLayout());
        JEditorPane text = getJEditorPane(tip);

        wrapperPanel.add(text, BorderLayout.NORTH);

        // With no links, the wrapper is attached holding only the text.
        if (links == null || links.isEmpty()) {
            this.add(wrapperPanel);
            return;
        }

        JPanel buttonPanel = new JPanel();
        {
            // WrapLayout, left-aligned with 5 px gaps, moves buttons to new rows when the width
            // shrinks. The name lets the resize listener find this panel and re-lay it out.
            buttonPanel.setLayout(new WrapLayout(FlowLayout.LEFT, 5, 5));
            buttonPanel.setName(BUTTON_PANEL_NAME);
            buttonPanel.setBorder(BorderFactory.createEmptyBorder());
        }
        // Buttons are added in the collection's iteration order.
        for (AbstractTipLink link : links) {
            JComponent btn = createBtn(link);
            buttonPanel.add(btn);
        }

        wrapperPanel.add(buttonPanel, BorderLayout.CENTER);
        this.add(wrapperPanel);
    }

    @NotNull
    private static JEditorPane getJEditorPane(String tip) {
        // A read-only, non-focusable pane without a highlighter. With the default text/plain
        // content type the tip is shown literally, unlike the label in getElementWithText, which
        // renders HTML.
        JEditorPane text = new JEditorPane();
        text.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
        text.setName("Tip text");
        text.setText(tip);
        text.putClientProperty("JEditorPane.honorDisplayProperties", Boolean.TRUE);
        text.setEditable(false);
        text.setOpaque(true);
        text.setHighlighter(null);
        text.setFocusable(false);
        text.setBackground(UIUtil.getPanelBackground());
        text.setFont(new Font("JetBrains Mono", Font.PLAIN, 13));
        return text;
    }

    /**
     * Wraps the tip in html tags so the label renders markup and can wrap lines, while the tooltip
     * receives the tip string unwrapped.
     */
    @NotNull
    private static JLabel getElementWithText(String tip) {
        // Создать текстовое поле
        JLabel text = new JLabel("<html>" + tip + "</html>");
        text.setToolTipText(tip);
        text.putClientProperty("JEditorPane.honorDisplayProperties", Boolean.TRUE);
        text.setOpaque(true);
        text.setFocusable(false);
        text.setBackground(UIUtil.getPanelBackground());
        text.setFont(new Font("JetBrains Mono", Font.PLAIN, 13));
        return text;
    }

    @Override
    public void setTip(String tip, String relative, AbstractTipLink[] links) {
        this.setTip(tip, links);
    }

    /**
     * This overload and every one after it through update have empty bodies, so calling them
     * leaves the panel unchanged.
     */
    @Override
    public void setTip(String title, String text, String relative) {
    }

    @Override
    public void setTip(String title, String text, String relative, String result) {
    }

    @Override
    public void setTip(String title, String text, String relative, AbstractTipLink[] links, String result) {
    }

    @Override
    public void setCode(@NotNull PsiElement code) {
    }

    @Override
    public void setSourceCodeTip(@NotNull PsiElement sourceCode, @NotNull PsiElement changedCode) {
    }

    @Override
    public void setChangedCodeTip(@NotNull PsiElement sourceCode, PsiElement changedCode) {
    }

    @Override
    public void setSourceCodeTip(String title, String description, String relative, AbstractTipLink[] links, @NotNull PsiElement sourceCode, @NotNull PsiElement changedCode) {
    }

    @Override
    public void setChangedCodeTip(String title, String description, String relative, AbstractTipLink[] links, @NotNull PsiElement sourceCode, @NotNull PsiElement changedCode) {
    }

    @Override
    public void update(String newText, AbstractTipLink[] newLinks) {
    }

    /**
     * Both size limits return the preferred size, so parent layouts that honour them neither
     * stretch nor shrink this panel beyond its content.
     */
    @Override
    public Dimension getMaximumSize() {
        return this.getPreferredSize();
    }

    @Override
    public Dimension getMinimumSize() {
        return this.getPreferredSize();
    }

    /**
     * Transparent GridBagLayout container that holds the tip content.
     */
    private JPanel createBlock() {
        JPanel block = new JPanel();
        block.setLayout(new GridBagLayout());
        block.setBackground(UIUtil.TRANSPARENT_COLOR);
        block.setName("Wrapper block");
        return block;
    }

    /**
     * The link title serves as the button's text, name and tooltip. The name is read back in the
     * click handler and sent as team_button_name.
     */
    private JComponent createBtn(AbstractTipLink link) {
        String text = link.linkTitle();
        JButton btn = new JButton(text);
        btn.setName(link.linkTitle());
        btn.setToolTipText(link.linkTitle());
        // Handling runs from mouseClicked, so only a mouse click triggers it. The button's action
        // event, for example keyboard activation, does not go through this listener.
        btn.addMouseListener(
                new MouseListener() {
                    @Override
                    public void mouseClicked(MouseEvent e) {
                        // The skill name and status counts are read before handleLink runs, so the
                        // payload reflects the state before the link's action.
                        String skillName = ScriptService.getInstance(project).getActive().getTitle();
                        Map<String, Object> payload = getPayload(project);
                        payload.put("team_skill_name", skillName);
                        link.handleLink();
                        // e.getComponent() is the button itself, whose name was set to the link
                        // title in createBtn.
                        JComponent lbl = ((JComponent) e.getComponent());
                        String btnName = lbl.getName();
                        payload.put("team_button_name", btnName);

                        project.getService(LogContent.class).logEventWithPayload("GigaTeamButtonPressed", project, payload);
                    }

                    @Override
                    public void mousePressed(MouseEvent e) {}

                    @Override
                    public void mouseReleased(MouseEvent e) {}

                    // A hand cursor while hovering and the default cursor on exit signal that the
                    // button is clickable.
                    @Override
                    public void mouseEntered(MouseEvent e) {
                        ((JComponent) e.getSource()).setCursor(new Cursor(Cursor.HAND_CURSOR));
                    }

                    @Override
                    public void mouseExited(MouseEvent e) {
                        ((JComponent) e.getSource()).setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    }
                });

        return btn;
    }

    /**
     * Builds the counts sent with the button event, adding a key only when its count is above
     * zero. For statuses SKIP, RESOLVED, RESOLVED: team_sum_of_troubles 3,
     * team_sum_of_non_skip_statuses 2, and team_sum_of_non_skip_and_non_resolve_statuses absent.
     * With no messages the map is empty.
     */
    private Map<String, Object> getPayload(Project project) {
        Map<String, Object> payload = new HashMap<>();
        final List<PatternMessage> messages = project.getService(PatternMessagesHolder.class).getPatternMessages();
        if (!messages.isEmpty()) {
            payload.put("team_sum_of_troubles", messages.size());
        }

        final List<PatternProcessStatus> nonSkipStatuses =
                messages.stream()
                        .map(PatternMessage::getStatus)
                        .filter(status -> PatternProcessStatus.SKIP != status)
                        .toList();

        if (!nonSkipStatuses.isEmpty()) {
            payload.put("team_sum_of_non_skip_statuses", nonSkipStatuses.size());
        }

        final List<PatternProcessStatus> nonSkipAndNonResolveStatuses =
                messages.stream()
                        .map(PatternMessage::getStatus)
                        .filter(status -> PatternProcessStatus.SKIP != status)
                        .filter(status -> PatternProcessStatus.RESOLVED != status)
                        .toList();

        if (!nonSkipAndNonResolveStatuses.isEmpty()) {
            payload.put("team_sum_of_non_skip_and_non_resolve_statuses", nonSkipAndNonResolveStatuses.size());
        }

        // Tallies each status. A null status becomes a HashMap null key, which the values() loop
        // below never reads, so it appears only in the totals above.
        Map<PatternProcessStatus, Integer> statusesCountMap = new HashMap<>();
        messages.stream()
                .map(PatternMessage::getStatus)
                .forEach(
                        status -> {
                            int counter = statusesCountMap.getOrDefault(status, 0) + 1;
                            statusesCountMap.put(status, counter);
                        });

        // One key per enum constant with a positive tally, built from the constant's toString in
        // lower case.
        for (var status : PatternProcessStatus.values()) {
            int counter = statusesCountMap.getOrDefault(status, 0);
            if (counter > 0) {
                String key = "team_sum_" + status.toString().toLowerCase() + "_statuses";
                payload.put(key, counter);
            }
        }

        return payload;
    }

    /**
     * Removes every child without revalidating, so the caller's layout pass decides when the
     * emptied panel repaints.
     */
    private void clear() {
        for (Component component : this.getComponents()) {
            this.remove(component);
        }
    }

    private Color getFgColor() {
        if (EditorColorsManager.getInstance()
                .getSchemeForCurrentUITheme()
                .getName()
                .contains("Light")) {
            return new JBColor(Gray._130, Gray._130);
        } else {
            return EditorColorsManager.getInstance()
                    .getSchemeForCurrentUITheme()
                    .getDefaultForeground();
        }
    }

    private Color getHoverFgColor() {
        if (EditorColorsManager.getInstance()
                .getSchemeForCurrentUITheme()
                .getName()
                .contains("Light")) {
            return new JBColor(Gray._130, Gray._130);
        } else if (NewUiValue.isEnabled()) {
            return UIUtil.getFocusedBorderColor();
        } else {
            return EditorColorsManager.getInstance()
                    .getSchemeForCurrentUITheme()
                    .getDefaultForeground();
        }
    }

    private Color getBgColor() {
        return UIUtil.getTreeBackground();
    }

    private Color getHoverBgColor() {
        if (EditorColorsManager.getInstance()
                .getSchemeForCurrentUITheme()
                .getName()
                .contains("Light")) {
            return EditorColorsManager.getInstance().getGlobalScheme().getDefaultBackground();
        } else if (NewUiValue.isEnabled()) {
            return new JBColor(new Color(0x4A4B4E), new Color(0x4A4B4E));
        } else {
            return new JBColor(new Color(0x4C5052), new Color(0x4C5052));
        }
    }

    /**
     * Returns false when any visible tool window is showing content whose display name equals its
     * map title and a NavigatorWindowBuilder exists for that title. For the SOLUTION or FRAMEWORKS
     * ids it also installs that window's base actions. A null project yields true. The
     * AtomicBoolean exists because the lambda cannot assign a local variable.
     */
    private boolean needShowActionPanel() {
          AtomicBoolean resultAtom = new AtomicBoolean(true);
            if (project != null) {
                // A visible tool window showing its own content takes over the actions instead of this panel
                Map<String, ToolWindow> toolWindows = ToolWindows.getVisibleToolWindowsMap(project);
                toolWindows.forEach((title, toolWindow) -> {
                    Content currentContent = toolWindow.getContentManager().getSelectedContent();
                    // Windows with no selected content, or whose selection belongs to another
                    // title, are ignored.
                    if (currentContent != null && title.equals(currentContent.getDisplayName())) {
                        NavigatorWindowBuilder toolWindowFactoryUtil = ToolWindows.getToolWindowUtilByToolWindowTitle(title);
                        if (toolWindowFactoryUtil != null) {
                            // The result becomes false whenever a builder is found, even if the id
                            // matches neither SOLUTION nor FRAMEWORKS and no actions are
                            // installed.
                            if (ToolWindows.SOLUTION.getTitle().equals(toolWindow.getId())) {
                                toolWindowFactoryUtil.setSolutionBaseToolWindowActions(toolWindow);
                            } else if (ToolWindows.FRAMEWORKS.getTitle().equals(toolWindow.getId())) {
                                toolWindowFactoryUtil.setFrameworksBaseToolWindowActions(toolWindow);
                            }
                            resultAtom.set(false);
                        }
                    }
                });
            }
        return resultAtom.get();
    }

    private static class CustomRoundedJPanel extends JXPanel {
        private final int radius;
        private final Color borderColor;

        public CustomRoundedJPanel(LayoutManager layout, int radius) {
            this(layout, radius, null);
        }

        public CustomRoundedJPanel(LayoutManager layout, int radius, Color borderColor) {
            super(layout);
            this.radius = radius;
            this.borderColor = borderColor;
        }


        @Override
        protected void paintComponent(Graphics g) {
            super.paintComponent(g);
            Dimension arcs = new java.awt.Dimension(radius, radius);
            int width = getWidth();
            int height = getHeight();
            Graphics2D graphics = (Graphics2D) g;
            graphics.setRenderingHint(
                    RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            graphics.setColor(getBackground());
            graphics.fillRoundRect(0, 0, width, height, arcs.width, arcs.height); // paint background
            graphics.setColor((borderColor == null) ? getBackground() : borderColor);
            graphics.drawRoundRect(0, 0, width - 1, height - 1, arcs.width - 1, arcs.height - 1); // paint border
        }
    }
}
