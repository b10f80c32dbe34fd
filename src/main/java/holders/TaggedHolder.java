package holders;

import android.view.View;

/**
 * The views of the create-link screen (kind 2) and the about screen (kind 1), one field per
 * constructor slot; the named fields read the create-link screen's slots.
 */
public final class TaggedHolder {

    public final View root, secondView, thirdView, fourthView, fifthView, sixthView, seventhView, eighthView, ninthView, tenthView;
    public final int kind;
    public final View progressBar, submitButton, urlInput, descriptionInput, fab, inputLayout;

    public TaggedHolder(View root, View secondView, View thirdView, View fourthView, View fifthView, View sixthView,
            View seventhView, View eighthView, View ninthView, View tenthView, int kind) {
        this.root = root;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
        this.seventhView = seventhView;
        this.eighthView = eighthView;
        this.ninthView = ninthView;
        this.tenthView = tenthView;
        this.kind = kind;
        this.fab = thirdView;
        this.submitButton = fourthView;
        this.descriptionInput = fifthView;
        this.progressBar = seventhView;
        this.inputLayout = ninthView;
        this.urlInput = tenthView;
    }
}
