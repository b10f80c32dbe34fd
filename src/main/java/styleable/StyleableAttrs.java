package styleable;

import com.valreren.enlazar.R;

// Attribute arrays read with obtainStyledAttributes; each index names one attribute.
public final class StyleableAttrs {
    // The AppCompat text view attributes, with the input helper's flag at index 14.
    public static final int[] TEXT_VIEW = {
            android.R.attr.textAppearance, R.attr.autoSizeMaxTextSize, R.attr.autoSizeMinTextSize,
            R.attr.autoSizePresetSizes, R.attr.autoSizeStepGranularity, R.attr.autoSizeTextType,
            R.attr.drawableBottomCompat, R.attr.drawableEndCompat, R.attr.drawableLeftCompat,
            R.attr.drawableRightCompat, R.attr.drawableStartCompat, R.attr.drawableTint,
            R.attr.drawableTintMode, R.attr.drawableTopCompat, R.attr.inputHelperEnabled};

    private StyleableAttrs() {
    }
}
