package androidx.cardview.widget;

import android.graphics.Rect;

import java.lang.reflect.Method;

// Reaches CardView's package-private shadow bounds and content padding, and its own padding
// setter (the accessor its shadow delegate calls), for a holder that pads a card.
public final class CardShadow {
    private CardShadow() {
    }

    public static Rect shadowBounds(CardView cardView) {
        return cardView.mShadowBounds;
    }

    public static Rect contentPadding(CardView cardView) {
        return cardView.mContentPadding;
    }

    // CardView.setPadding is overridden to do nothing; this sets the view's own padding.
    public static void setPadding(CardView cardView, int left, int top, int right, int bottom) {
        try {
            Method superSetPadding = CardView.class.getDeclaredMethod("access$001", CardView.class, int.class, int.class, int.class, int.class);
            superSetPadding.setAccessible(true);
            superSetPadding.invoke(null, cardView, left, top, right, bottom);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
