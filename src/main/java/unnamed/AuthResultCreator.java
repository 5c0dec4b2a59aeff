package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class AuthResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int k = ParcelReader.readObjectHeader(parcel);
        int versionCode = 0;
        Account account = null;
        GoogleSignInAccount signInAccount = null;
        int sessionToken = 0;

        while (parcel.dataPosition() < k) {
            int field = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(field)) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, field);
                    break;
                case 2:
                    account = ParcelReader.readParcelable(parcel, field, Account.CREATOR);
                    break;
                case 3:
                    sessionToken = ParcelReader.readInt(parcel, field);
                    break;
                case 4:
                    signInAccount = ParcelReader.readParcelable(parcel, field, GoogleSignInAccount.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, field);
            }
        }

        ParcelReader.ensureAtEnd(parcel, k);
        return new AuthResult(versionCode, account, sessionToken, signInAccount);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AuthResult[size];
    }
}
