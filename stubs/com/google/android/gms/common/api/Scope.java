// Stand-in for the Google Play services OAuth scope: a version and the scope's name.
package com.google.android.gms.common.api;

import app.parcel.ParcelCreator;

public final class Scope {
    /** Any kind outside 0 to 28 builds a Scope. */
    public static final ParcelCreator CREATOR = new ParcelCreator(29);

    public final int intAt1;
    public final String stringAt2;

    public Scope(int intAt1, String stringAt2) {
        this.intAt1 = intAt1;
        this.stringAt2 = stringAt2;
    }
}
