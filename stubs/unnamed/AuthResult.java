// Stand-in for play-services-base's request to resolve an account (internal, its constructor not
// public): the four fields AuthResultCreator reads from a parcel.
package unnamed;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class AuthResult {
    public final int versionCode;
    public final Account account;
    public final int sessionToken;
    public final GoogleSignInAccount signInAccount;

    public AuthResult(int versionCode, Account account, int sessionToken, GoogleSignInAccount signInAccount) {
        this.versionCode = versionCode;
        this.account = account;
        this.sessionToken = sessionToken;
        this.signInAccount = signInAccount;
    }
}
