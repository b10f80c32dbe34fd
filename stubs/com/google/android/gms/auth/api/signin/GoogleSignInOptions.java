// Stand-in for the Google Play services sign-in options record, holding what it is given.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.parcel.ParcelCreator;
import signin.SignInExtension;

/**
 * Unlike the Play services class, which is Parcelable and writes itself to a parcel, this stub
 * implements no Parcelable and has no writeToParcel.
 */
public final class GoogleSignInOptions {
    public static final ParcelCreator CREATOR = new ParcelCreator(27);

    public final int intAt1;
    public final List<Scope> scopesAt2;
    public final Account account;
    public final boolean flagAt4;
    public final boolean flagAt5;
    public final boolean flagAt6;
    public final String stringAt7;
    public final String stringAt8;
    public final Map<Integer, SignInExtension> extensionsAt9;
    public final String stringAt10;

    public GoogleSignInOptions(int intAt1, List<Scope> scopesAt2, Account account, boolean flagAt4, boolean flagAt5, boolean flagAt6, String stringAt7, String stringAt8, Map<Integer, SignInExtension> extensionsAt9, String stringAt10) {
        this.intAt1 = intAt1;
        this.scopesAt2 = scopesAt2;
        this.account = account;
        this.flagAt4 = flagAt4;
        this.flagAt5 = flagAt5;
        this.flagAt6 = flagAt6;
        this.stringAt7 = stringAt7;
        this.stringAt8 = stringAt8;
        this.extensionsAt9 = extensionsAt9;
        this.stringAt10 = stringAt10;
    }

    /** Keys the extensions by their type; no list gives an empty map. */
    public static Map<Integer, SignInExtension> mapExtensionsByType(List<SignInExtension> extensions) {
        Map<Integer, SignInExtension> byType = new HashMap<>();
        if (extensions != null) {
            for (SignInExtension extension : extensions) {
                byType.put(extension.type, extension);
            }
        }
        return byType;
    }
}
