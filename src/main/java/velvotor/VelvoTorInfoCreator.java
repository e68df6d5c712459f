/*
 * Rebuilds a zza from a Parcel holding two strings tagged as fields 1 and 2. Unknown field ids are
 * skipped, and any field that is missing stays null.
 */
package velvotor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appset.zza;

import safeparcel.ParcelReader;

public final class VelvoTorInfoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.readHeader(parcel);
    String str = null;
    String str2 = null;
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      char c = (char) readInt;
      if (c == 1) {
        str = ParcelReader.readString(parcel, readInt);
      } else if (c != 2) {
        ParcelReader.skipField(parcel, readInt);
      } else {
        str2 = ParcelReader.readString(parcel, readInt);
      }
    }
    ParcelReader.checkEnd(parcel, end);
    return new zza(str, str2);
  }

  @Override
  public final Object[] newArray(int i) {
    // Returns a typed zza array of the requested length, as Parcelable.Creator requires.
    return new zza[i];
  }
}
