/*
 * Rebuilds an AuthResult from a SafeParcelable-encoded Parcel by reading tagged fields up to the
 * object's end offset and then passing them to the AuthResult constructor.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AuthResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the position where this object's data ends; fields are read until the parcel
        // reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        Account account = null;
        GoogleSignInAccount signInAccount = null;
        int sessionToken = 0;

        while (parcel.dataPosition() < end) {
            int field = SafeParcelReader.readHeader(parcel);
            // Fields may arrive in any order; an absent field keeps its default of 0 or null, and
            // a repeated id overwrites the earlier value.
            switch (SafeParcelReader.getFieldId(field)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, field);
                    break;
                case 2:
                    account = SafeParcelReader.createParcelable(parcel, field, Account.CREATOR);
                    break;
                case 3:
                    sessionToken = SafeParcelReader.readInt(parcel, field);
                    break;
                case 4:
                    signInAccount = SafeParcelReader.createParcelable(parcel, field, GoogleSignInAccount.CREATOR);
                    break;
                default:
                    // Skipping unknown ids lets parcels written with extra fields still be read.
                    SafeParcelReader.skipUnknownField(parcel, field);
            }
        }

        // Checks that the loop stopped exactly at the end offset and throws otherwise.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AuthResult(versionCode, account, sessionToken, signInAccount);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AuthResult[size];
    }
}
