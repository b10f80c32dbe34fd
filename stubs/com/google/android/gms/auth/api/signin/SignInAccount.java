// Stand-in for the Google Play services sign-in account: two strings around a GoogleSignInAccount.
package com.google.android.gms.auth.api.signin;

public final class SignInAccount {
    public final String stringAt4;
    public final GoogleSignInAccount googleSignInAccount;
    public final String stringAt8;

    public SignInAccount(String stringAt4, GoogleSignInAccount googleSignInAccount, String stringAt8) {
        this.stringAt4 = stringAt4;
        this.googleSignInAccount = googleSignInAccount;
        this.stringAt8 = stringAt8;
    }
}
