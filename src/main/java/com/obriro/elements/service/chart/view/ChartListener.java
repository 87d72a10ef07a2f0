/*
 * Attaches one mouse listener to a graph component's drawing control. Clicking a class cell opens
 * a popup of that class's menu actions, and clicking inside an action's hit rectangle runs that
 * action on the class it belongs to. The listener keeps two maps keyed by the same rectangles: one
 * maps to the action and one to the class's PSI element. Both maps are rebuilt by init from the
 * model's node positions. Mouse movement switches between the hand and default cursor and rebuilds
 * both maps, so the rectangles follow the current layout.
 */
package com.obriro.elements.service.chart.view;

import com.obriro.elements.service.chart.ChartAction;
import com.obriro.elements.service.chart.ChartService;
import com.obriro.elements.service.chart.FixedChartAction;
import com.obriro.elements.service.chart.graph.ClassNode;
import com.obriro.elements.service.chart.graph.RelationModel;
import com.obriro.elements.service.menu.ActionScope;
import com.obriro.elements.service.menu.MenuService;
import com.obriro.elements.service.menu.view.MenuActionGroup;
import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.actionSystem.ActionPopupMenu;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.mxgraph.swing.mxGraphComponent;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ChartListener {

    /**
     * Registers a single listener object for both click and motion events, with canOpenHtml left
     * at its default of true.
     */
    public static void addChartListener(RelationModel model, Project project, mxGraphComponent comp) {
        ChartMouseListener listener = new ChartMouseListener(model, project, comp);
        comp.getGraphControl().addMouseListener(listener);
        comp.getGraphControl().addMouseMotionListener(listener);
    }

    /**
     * Same as the three-argument form, but the flag is passed on to the listener.
     */
    public static void addChartListener(RelationModel model, Project project, mxGraphComponent comp, boolean canOpenHtml) {
        ChartMouseListener listener = new ChartMouseListener(model, project, comp, canOpenHtml);
        comp.getGraphControl().addMouseListener(listener);
        comp.getGraphControl().addMouseMotionListener(listener);
    }

    private static class ChartMouseListener implements MouseListener, MouseMotionListener {

        /**
         * Shares its keys with elements, so the two maps are always filled together. Rectangle
         * equality is by value, so two actions with identical bounds overwrite each other here.
         */
        private Map<Rectangle, ChartAction> actions = new HashMap<>();
        private Map<Rectangle, PsiElement> elements = new HashMap<>();
        private final Project project;
        private final mxGraphComponent comp;
        private final RelationModel model;
        private boolean canOpenHtml = true;

        public ChartMouseListener(RelationModel model, Project project, mxGraphComponent comp) {
            this.model = model;
            this.project = project;
            this.comp = comp;
            init();
        }

        /**
         * Chains to the three-argument constructor, which already runs init, then stores the flag
         * and runs init again.
         */
        public ChartMouseListener(RelationModel model, Project project, mxGraphComponent comp, boolean isClickMethod) {
            this(model, project, comp);
            this.canOpenHtml = isClickMethod;
            init();
        }

        @Override
        public void mouseClicked(MouseEvent e) {
            Object cell = comp.getCellAt(e.getX(), e.getY());
            //输出点被选中单元格
            if (cell != null) {
                // The node is looked up by the cell's label text, so the label must match a vertex
                // key in the model.
                ClassNode entity = this.model.getVertex(
                        comp.getGraph().getLabel(cell));
                //1.1. 类右键菜单
                PsiElement rpePsiElement = entity.getPsiClass();
                if (rpePsiElement != null) {
                    MenuService ms = MenuService.getInstance(project);
                    // The popup is shown only when the menu service reports at least one
                    // SOLUTION-scope action for the class. The same null first argument is passed
                    // to both calls.
                    if (!ms.getActionsFor(null, rpePsiElement, ActionScope.SOLUTION).isEmpty()) {

                        MenuActionGroup actionGroup = ms.getPopupFor(null, rpePsiElement, ActionScope.SOLUTION, null);
                        ActionPopupMenu activityGroupPopupMenu = ActionManager.getInstance()
                                .createActionPopupMenu("Cp", actionGroup);
                        // The popup is placed at the click coordinates, relative to comp.
                        activityGroupPopupMenu.getComponent().show(comp, e.getX(), e.getY());

                    }
                }
            }

            //1.2. 功能按钮
            Rectangle rectangle = checkPoint(e.getX(), e.getY());
            // This check runs whether or not a cell was hit, so a click on a rectangle that lies
            // over a cell both opens the popup and runs the action. A non-null rectangle is always
            // a key of actions, and init puts the same key into elements.
            if (rectangle != null) {
                ChartAction chartAction = actions.get(rectangle);
                PsiElement rpePsiElement = elements.get(rectangle);
                chartAction.processAction(rpePsiElement, e);

            }

        }

        @Override
        public void mousePressed(MouseEvent e) {
        }

        @Override
        public void mouseReleased(MouseEvent e) {
        }

        @Override
        public void mouseEntered(MouseEvent e) {
        }

        @Override
        public void mouseExited(MouseEvent e) {
        }

        @Override
        public void mouseDragged(MouseEvent e) {

        }

        @Override
        public void mouseMoved(MouseEvent e) {
            // The cursor becomes a hand when the pointer is over either a cell or an action
            // rectangle.
            Rectangle rectangle = checkPoint(e.getX(), e.getY());
            Object cell = comp.getCellAt(e.getX(), e.getY());
            if (rectangle == null && cell == null) {
                comp.getGraphControl().setCursor(Cursor.getDefaultCursor());
            } else {
                comp.getGraphControl().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            }
            // Rebuilding on every move makes the next click test against the current model points
            // and graph bounds.
            init();
        }

        /**
         * For each node that has a PSI class, asks ChartService for the node's actions and their
         * rectangles at the node's point. A FixedChartAction gets a new rectangle instead, placed
         * by the action from the graph-bounds size and sized by its own action size. For example,
         * bounds of 800.6 by 400.2 become Dimension(800, 400) through the truncating int casts.
         */
        private void init() {
            actions = new HashMap<>();
            elements = new HashMap<>();
            Map<ClassNode, Point> points = this.model.getPoints();
            Set<Map.Entry<ClassNode, Point>> ps = points.entrySet();
            for (Map.Entry<ClassNode, Point> p : ps) {
                PsiElement keyPsiElement = p.getKey().getPsiClass();
                if (keyPsiElement!=null) {
                    Map<ChartAction, Rectangle> ar = ChartService.getInstance(project).getActionsFor(keyPsiElement, p.getValue());
                    Set<Map.Entry<ChartAction, Rectangle>> sar = ar.entrySet();

                    for (Map.Entry<ChartAction, Rectangle> sa : sar) {
                        if (sa.getKey() instanceof FixedChartAction) {
                            Dimension dim = new Dimension((int) comp.getGraph().getGraphBounds().getWidth(), (int) comp.getGraph().getGraphBounds().getHeight());
                            Rectangle fr = new Rectangle(((FixedChartAction) sa.getKey()).getFixedPosition(dim), sa.getKey().getAcionSize());
                            this.actions.put(fr, sa.getKey());
                            this.elements.put(fr, keyPsiElement);
                        } else {
                            this.actions.put(sa.getValue(), sa.getKey());
                            this.elements.put(sa.getValue(), keyPsiElement);
                        }
                    }
                }
            }
        }

        /**
         * Returns the first rectangle that contains the point. HashMap iteration order is
         * unspecified, so when rectangles overlap, which one is returned is not defined.
         */
        private Rectangle checkPoint(int x, int y) {
            Set<Map.Entry<Rectangle, ChartAction>> sar = this.actions.entrySet();
            for (Map.Entry<Rectangle, ChartAction> sa : sar) {
                if (sa.getKey().contains(x, y)) {
                    return sa.getKey();
                }
            }
            return null;
        }
    }


}
