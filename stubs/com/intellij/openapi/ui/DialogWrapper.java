// Stand-in for IntelliJ IDEA: com.intellij.openapi.ui.DialogWrapper.
package com.intellij.openapi.ui;

import com.intellij.openapi.project.Project;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GraphicsEnvironment;
import java.awt.KeyboardFocusManager;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

/**
 * A modal dialog around the panel createCenterPanel gives, with OK and Cancel. Every dialog shown
 * is recorded ({@link #getShownDialogs()}), headless or not. The answer comes from the queue a run
 * fills with {@link #queueAnswer(int)} when it holds one: then no window opens, and OK runs
 * doOKAction, any other code doCancelAction. With the queue empty, a headless JVM answers Cancel
 * (no window opens); with a display, the dialog opens and the user answers.
 */
public abstract class DialogWrapper {
    public static final int OK_EXIT_CODE = 0;
    public static final int CANCEL_EXIT_CODE = 1;

    private static final List<DialogWrapper> SHOWN = new CopyOnWriteArrayList<>();
    private static final Deque<Integer> ANSWERS = new ArrayDeque<>();

    private final Project project;
    private final boolean canBeParent;
    private String title;
    private JComponent centerPanel;
    private boolean initialized;
    private int exitCode = CANCEL_EXIT_CODE;
    private JDialog window;

    protected DialogWrapper(Project project) {
        this(project, true);
    }

    protected DialogWrapper(Project project, boolean canBeParent) {
        this.project = project;
        this.canBeParent = canBeParent;
    }

    protected DialogWrapper(boolean canBeParent) {
        this(null, canBeParent);
    }

    /** Builds the content; subclasses call it at the end of their constructor. */
    protected void init() {
        initialized = true;
        centerPanel = createCenterPanel();
    }

    protected abstract JComponent createCenterPanel();

    public void setTitle(String title) {
        this.title = title;
        if (window != null) {
            window.setTitle(title);
        }
    }

    public String getTitle() {
        return title;
    }

    public Project getProject() {
        return project;
    }

    /** The panel createCenterPanel gave at init, null before init. */
    public JComponent getCenterPanel() {
        return centerPanel;
    }

    public boolean canBeParent() {
        return canBeParent;
    }

    /** Shows the dialog and waits for the answer (see the class comment). */
    public void show() {
        // No thread check is made, while IntelliJ's show throws when called off the event dispatch
        // thread.
        if (!initialized) {
            init();
        }
        exitCode = CANCEL_EXIT_CODE;
        SHOWN.add(this);
        Integer answer;
        synchronized (ANSWERS) {
            answer = ANSWERS.poll();
        }
        if (answer == null && !GraphicsEnvironment.isHeadless()) {
            openWindow();
            return;
        }
        if (answer != null && answer == OK_EXIT_CODE) {
            doOKAction();
        } else if (answer != null && answer != CANCEL_EXIT_CODE) {
            close(answer);
        } else {
            doCancelAction();
        }
    }

    /** Shows the dialog; true when it was closed with OK. */
    public boolean showAndGet() {
        show();
        return isOK();
    }

    public int getExitCode() {
        return exitCode;
    }

    public boolean isOK() {
        return exitCode == OK_EXIT_CODE;
    }

    /** Closes the dialog with that exit code. */
    public void close(int exitCode) {
        // Only the window is released; IntelliJ's close also disposes the DialogWrapper itself.
        this.exitCode = exitCode;
        if (window != null) {
            window.dispose();
            window = null;
        }
    }

    protected void doOKAction() {
        // Closes at once, where IntelliJ closes only while the OK action is enabled and runs its
        // validation first.
        close(OK_EXIT_CODE);
    }

    public void doCancelAction() {
        close(CANCEL_EXIT_CODE);
    }

    private void openWindow() {
        window = new JDialog(KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow(), title,
                JDialog.DEFAULT_MODALITY_TYPE);
        window.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        window.addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosing(java.awt.event.WindowEvent e) {
                doCancelAction();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton ok = new JButton("OK");
        ok.addActionListener(e -> doOKAction());
        JButton cancel = new JButton("Cancel");
        cancel.addActionListener(e -> doCancelAction());
        buttons.add(ok);
        buttons.add(cancel);
        window.getContentPane().setLayout(new BorderLayout());
        if (centerPanel != null) {
            window.getContentPane().add(centerPanel, BorderLayout.CENTER);
        }
        window.getContentPane().add(buttons, BorderLayout.SOUTH);
        window.getRootPane().setDefaultButton(ok);
        window.pack();
        window.setLocationRelativeTo(window.getOwner());
        window.setVisible(true);
    }

    /** Queues the answer (an exit code, e.g. OK_EXIT_CODE) of the next dialog shown. */
    public static void queueAnswer(int exitCode) {
        synchronized (ANSWERS) {
            ANSWERS.add(exitCode);
        }
    }

    /** The dialogs shown so far, oldest first. */
    public static List<DialogWrapper> getShownDialogs() {
        return List.copyOf(SHOWN);
    }

    /** Forgets the dialogs shown and the answers still queued. */
    public static void clearShownDialogs() {
        SHOWN.clear();
        synchronized (ANSWERS) {
            ANSWERS.clear();
        }
    }
}
