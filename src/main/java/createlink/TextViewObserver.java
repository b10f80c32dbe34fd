/*
 * Copies each value delivered by an observed LiveData into a TextView; the value is cast to
 * String, so any other type throws ClassCastException.
 */
package createlink;

import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class TextViewObserver implements Observer {
    public final int kind;
    public final TextView textView;

    public TextViewObserver(TextView textView, int kind) {
        this.kind = kind;
        this.textView = textView;
    }

    @Override
    public final void onChanged(Object value) {
        this.textView.setText(((String)value));
    }
}
