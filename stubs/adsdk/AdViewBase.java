// Stand-in for the Play services ads banner base view: a loaded banner shows a plain placeholder.
package adsdk;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class AdViewBase extends FrameLayout {
    protected AdViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the request and shows a grey "Anuncio" text; Play services fetches an ad.
     */
    public void load(AdRequestSpec request) {
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Anuncio");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.DKGRAY);
        placeholder.setBackgroundColor(Color.LTGRAY);
        removeAllViews();
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
