// Stand-in for IntelliJ IDEA: com.intellij.openapi.progress.ProgressIndicator.
package com.intellij.openapi.progress;

/** The progress of a task: texts, fraction and cancellation. */
public class ProgressIndicator {
    /**
     * IntelliJ's ProgressIndicator is an interface; this stub is a class whose fields only store
     * values, with no start or stop state.
     */
    private volatile boolean canceled;
    private volatile String text;
    private volatile String text2;
    private volatile double fraction;
    private volatile boolean indeterminate = true;

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    /** Throws ProcessCanceledException once the indicator is canceled. */
    public void checkCanceled() {
        if (canceled) {
            throw new ProcessCanceledException();
        }
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText2(String text) {
        this.text2 = text;
    }

    public String getText2() {
        return text2;
    }

    public void setFraction(double fraction) {
        this.fraction = fraction;
    }

    public double getFraction() {
        return fraction;
    }

    public void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
    }

    public boolean isIndeterminate() {
        return indeterminate;
    }
}
