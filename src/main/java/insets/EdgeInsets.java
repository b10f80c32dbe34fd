/*
 * Copies a platform Insets into an immutable value that prints its four edges readably.
 */
package insets;

import android.graphics.Insets;

// The four edge insets of a rectangle, in pixels.
public final class EdgeInsets {
    public final int left, top, right, bottom;

    private EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * The constructor is private, so this is the only way to build one; the four fields are copied
     * as they are.
     */
    public static EdgeInsets fromPlatform(Insets insets) {
        return new EdgeInsets(insets.left, insets.top, insets.right, insets.bottom);
    }

    @Override
    public String toString() {
        return "Insets{left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + "}";
    }
}
