/*
 * Binder stub for the named callback interface; the descriptor string passed to the base
 * identifies it, and subclasses implement onAssetDescriptor.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;

public abstract class HttpAssetsCacheCallbackStub extends TransactionBinder implements AssetsCacheCallback {
   public HttpAssetsCacheCallbackStub() {
      super("com.google.android.gms.ads.internal.httpcache.IHttpAssetsCacheCallback");
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
      // Only code 1 is handled: it reads one typed descriptor, checks the parcel is fully read,
      // then calls onAssetDescriptor; other codes return false.
      if (code == 1) {
         ParcelFileDescriptor descriptor = (ParcelFileDescriptor)ParcelHelper.readTyped(data, ParcelFileDescriptor.CREATOR);
         ParcelHelper.checkFullyRead(data);
         this.onAssetDescriptor(descriptor);
         return true;
      } else {
         return false;
      }
   }
}
