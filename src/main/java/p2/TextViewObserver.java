package p2;

import android.widget.TextView;

import androidx.lifecycle.e0_2;

public final class TextViewObserver implements e0_2 {
    public final int kind;
    public final TextView textView;

    public TextViewObserver(TextView textView, int kind) {
        this.kind = kind;
        this.textView = textView;
    }

    @Override
    public final void a(Object value) {
        this.textView.setText(((String)value));
    }
}
