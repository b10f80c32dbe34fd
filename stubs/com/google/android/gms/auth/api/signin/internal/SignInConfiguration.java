// Stand-in for the Google Play services sign-in configuration: a string and the sign-in options.
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInConfiguration {
    public final String stringAt2;
    public final GoogleSignInOptions googleSignInOptions;

    public SignInConfiguration(String stringAt2, GoogleSignInOptions googleSignInOptions) {
        this.stringAt2 = stringAt2;
        this.googleSignInOptions = googleSignInOptions;
    }
}
