package tasks;

import fontui.TypefaceCallback;

// A posted task whose kind picks what it does with its target and value. Kind 3 tells a
// TypefaceCallback that the font request failed with the value as its reason.
public final class TaskRunnable implements Runnable {
    private final Object target;
    private final int value, kind;

    public TaskRunnable(Object source, Object target, int value, int kind, int flags) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 3) {
            throw new IllegalStateException("Unknown task kind " + kind);
        }
        ((TypefaceCallback) target).onTypefaceRequestFailed(value);
    }
}
