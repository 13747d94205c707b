/*
 * Client-side binder proxy that turns each overlay lifecycle or result callback into a transaction
 * on the remote object, using the interface descriptor given to RemoteProxy. Each method fills a
 * fresh data parcel from obtainData with its arguments in a fixed order and sends it under its own
 * integer code. The void callbacks go through transactOneway and read nothing back. Only
 * onSaveInstanceState and isVisible use transactAndRead, parse the reply and recycle it
 * themselves. The codes and the write order must match the receiving side, so renumbering a call
 * or reordering its writes breaks it.
 */
package ads.overlay;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class AdOverlayProxy extends RemoteProxy implements OverlayService {

   public AdOverlayProxy(IBinder binder) {
      super(binder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      Parcel p = obtainData();
      ParcelSupport.writeParcelable(p, savedInstanceState);
      transactOneway(1, p);
   }

   @Override
   public final void onRestart() {
      transactOneway(2, obtainData());
   }

   @Override
   public final void onUserLeaveHint() {
      transactOneway(3, obtainData());
   }

   @Override
   public final void onStop() {
      transactOneway(4, obtainData());
   }

   @Override
   public final void onStart() {
      transactOneway(5, obtainData());
   }

   @Override
   public final void onSaveInstanceState(Bundle bundle) {
      Parcel data = this.obtainData();
      ParcelSupport.writeParcelable(data, bundle);
      Parcel reply = this.transactAndRead(6, data);
      // A non-zero leading int means the remote side returned state, which is read into the
      // caller's bundle in place; on zero the bundle is left as it was.
      if (reply.readInt() != 0) {
         bundle.readFromParcel(reply);
      }

      reply.recycle();
   }

   @Override
   public final void onResume() {
      this.transactOneway(8, this.obtainData());
   }

   @Override
   public final void onBackPressed() {
      this.transactOneway(9, this.obtainData());
   }

   @Override
   public final void onPause() {
      this.transactOneway(10, this.obtainData());
   }

   @Override
   public final void destroy() {
      this.transactOneway(7, this.obtainData());
   }

   @Override
   public final void onDestroyed() {
      this.transactOneway(14, this.obtainData());
   }

   @Override
   public final boolean isVisible() {
      Parcel reply = this.transactAndRead(11, this.obtainData());
      boolean visible = reply.readInt() != 0;

      reply.recycle();
      return visible;
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
      Parcel data = this.obtainData();
      // The receiver reads requestCode, then resultCode, then the intent, in exactly this order.
      data.writeInt(requestCode);
      data.writeInt(resultCode);
      ParcelSupport.writeParcelable(data, intent);
      this.transactOneway(12, data);
   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      Parcel data = this.obtainData();
      data.writeInt(requestCode);
      data.writeStringArray(permissions);
      data.writeIntArray(grantResults);
      this.transactOneway(15, data);
   }

   @Override
   public final void onAdShown(wrapping.WrappedObject wrapper) {
      Parcel data = this.obtainData();
      ParcelSupport.writeBinder(data, wrapper);
      this.transactOneway(13, data);
   }
}
