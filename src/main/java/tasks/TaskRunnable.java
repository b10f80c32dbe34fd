package tasks;

import fontui.TypefaceCallback;

// A posted task: kind 3, the only one posted, tells a TypefaceCallback that its font request
// failed with value as the reason.
public final class TaskRunnable implements Runnable {
    private final Object target;
    private final int value;

    public TaskRunnable(Object source, Object target, int value, int kind, int flags) {
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        ((TypefaceCallback) target).onTypefaceRequestFailed(value);
    }
}
