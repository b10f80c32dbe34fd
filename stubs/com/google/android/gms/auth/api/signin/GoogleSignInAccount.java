// Stand-in for the Google Play services signed-in Google account record, holding what it is given.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import com.google.android.gms.common.api.Scope;

import java.util.List;

import app.parcel.ParcelCreator;

/**
 * Unlike the Play services class, which is Parcelable and writes itself to a parcel, this stub
 * implements no Parcelable and has no writeToParcel.
 */
public final class GoogleSignInAccount {
    public static final ParcelCreator CREATOR = new ParcelCreator(26);

    public final int intAt1;
    public final String stringAt2;
    public final String stringAt3;
    public final String stringAt4;
    public final String stringAt5;
    public final Uri uriAt6;
    public final String stringAt7;
    public final long longAt8;
    public final String stringAt9;
    public final List<Scope> scopesAt10;
    public final String stringAt11;
    public final String stringAt12;

    public GoogleSignInAccount(int intAt1, String stringAt2, String stringAt3, String stringAt4, String stringAt5, Uri uriAt6, String stringAt7, long longAt8, String stringAt9, List<Scope> scopesAt10, String stringAt11, String stringAt12) {
        this.intAt1 = intAt1;
        this.stringAt2 = stringAt2;
        this.stringAt3 = stringAt3;
        this.stringAt4 = stringAt4;
        this.stringAt5 = stringAt5;
        this.uriAt6 = uriAt6;
        this.stringAt7 = stringAt7;
        this.longAt8 = longAt8;
        this.stringAt9 = stringAt9;
        this.scopesAt10 = scopesAt10;
        this.stringAt11 = stringAt11;
        this.stringAt12 = stringAt12;
    }
}
