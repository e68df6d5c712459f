/*
 * Rebuilds a zzc from a Parcel by reading tagged fields up to the end offset from the header.
 * Field 1 is read as a string, field 2 as an int, and any other field is skipped.
 */
package velvotor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appset.zzc;

import safeparcel.ParcelReader;

public final class AppSetScopeCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelReader.readHeader(parcel);
    String str = null;
    // Fields absent from the parcel keep these defaults, null and 0.
    int i = 0;
    while (parcel.dataPosition() < end) {
      int readInt = parcel.readInt();
      // The char cast keeps the low 16 bits of the field header, which are then compared as the
      // field id.
      char c = (char) readInt;
      if (c == 1) {
        str = ParcelReader.readString(parcel, readInt);
      } else if (c != 2) {
        ParcelReader.skipField(parcel, readInt);
      } else {
        i = ParcelReader.readInt(parcel, readInt);
      }
    }
    ParcelReader.checkEnd(parcel, end);
    return new zzc(str, i);
  }

  @Override
  public final Object[] newArray(int i) {
    return new zzc[i];
  }
}
