/*
 * Writes an AuthResult in the SafeParcel layout by hand and reads it back with AuthResultCreator.
 * Fields 1 to 4 hold the version code, the account, the session token and the sign-in account,
 * with an unknown field 9 between them. The test checks that field ids, not positions, select the
 * fields, and that unknown ids are skipped.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.accounts.Account;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application: these library pieces need none of the app's start-up.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class AuthResultCreatorTest {
    @Test
    public void readsTheFourFieldsBackAndSkipsAnUnknownOne() {
        Account account = new Account("someone@example.com", "com.google");
        GoogleSignInAccount signIn = GoogleSignInAccount.fromAccount(account);
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, 2);
        SafeParcelWriter.writeParcelable(parcel, 2, account, 0, false);
        // Placed between fields 2 and 3, so the reader has to skip it by its stored length to
        // reach field 3.
        SafeParcelWriter.writeString(parcel, 9, "from a newer writer", false);
        SafeParcelWriter.writeInt(parcel, 3, 77);
        SafeParcelWriter.writeParcelable(parcel, 4, signIn, 0, false);
        // Fills in the object's total length, which tells the reader where the object ends.
        SafeParcelWriter.finishObjectHeader(parcel, header);
        // Rewinds so the creator reads from the header.
        parcel.setDataPosition(0);

        AuthResult result = (AuthResult) new AuthResultCreator().createFromParcel(parcel);

        assertEquals(2, result.versionCode);
        assertEquals(account, result.account);
        assertEquals(77, result.sessionToken);
        assertEquals(signIn, result.signInAccount);
        assertEquals(account, result.signInAccount.getAccount());
        // The read position ends exactly at the data size, so nothing was left unread and nothing
        // past the object was read.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
    }
}
