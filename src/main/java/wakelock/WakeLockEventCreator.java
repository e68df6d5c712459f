/*
 * Rebuilds a WakeLockEvent from a Parcel as a Parcelable.Creator. createFromParcel reads a header,
 * and the value it returns bounds a loop. Each pass reads one field header, picks a field by its
 * id and reads that value into a local. After the loop, finishHeader is called with the same
 * bound, and the locals are passed to the WakeLockEvent constructor. Fields absent from the parcel
 * keep their zero, null or false defaults.
 */
package wakelock;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.stats.WakeLockEvent;

import java.util.ArrayList;

import parcel.ParcelReader;

public final class WakeLockEventCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.readHeader(parcel);
      long timeMillis = 0L;
      long elapsedRealtime = 0L;
      long timeout = elapsedRealtime;
      ArrayList<String> callingPackages = null;
      String wakeLockName = null;
      String secondaryWakeLockName = wakeLockName;
      String codePackage = secondaryWakeLockName;
      String hostPackage = codePackage;
      String tag = hostPackage;
      int versionCode = 0;
      int eventType = versionCode;
      int deviceState = eventType;
      int wakeLockType = deviceState;
      float beginPowerPercentage = 0.0F;
      boolean acquired = false;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The cast to char keeps the low 16 bits of the header as the field id, so a header of
         // 0x00080002 selects id 2; the full header still goes to each reader.
         switch((char)header) {
         case 1:
            versionCode = ParcelReader.readInt(parcel, header);
            break;
         case 2:
            timeMillis = ParcelReader.readLong(parcel, header);
            break;
         case 4:
            wakeLockName = ParcelReader.readString(parcel, header);
            break;
         case 5:
            wakeLockType = ParcelReader.readInt(parcel, header);
            break;
         case 6:
            callingPackages = ParcelReader.readStringList(parcel, header);
            break;
         case 8:
            elapsedRealtime = ParcelReader.readLong(parcel, header);
            break;
         case 10:
            hostPackage = ParcelReader.readString(parcel, header);
            break;
         case 11:
            eventType = ParcelReader.readInt(parcel, header);
            break;
         case 12:
            secondaryWakeLockName = ParcelReader.readString(parcel, header);
            break;
         case 13:
            codePackage = ParcelReader.readString(parcel, header);
            break;
         case 14:
            deviceState = ParcelReader.readInt(parcel, header);
            break;
         case 15:
            beginPowerPercentage = ParcelReader.readFloat(parcel, header);
            break;
         case 16:
            timeout = ParcelReader.readLong(parcel, header);
            break;
         case 17:
            tag = ParcelReader.readString(parcel, header);
            break;
         case 18:
            acquired = ParcelReader.readBoolean(parcel, header);
            break;
         // Ids with no case, including 3, 7 and 9 and any id above 18, end up here, and no local
         // changes.
         default:
            ParcelReader.skipUnknownField(parcel, header);
         }
      }

      ParcelReader.finishHeader(parcel, end);
      // The argument order differs from the id order: eventType (id 11) is passed third, before
      // wakeLockName (id 4). A new field therefore has to be placed by its constructor position,
      // not by its id.
      return new WakeLockEvent(versionCode, timeMillis, eventType, wakeLockName, wakeLockType, callingPackages, secondaryWakeLockName, elapsedRealtime, deviceState, hostPackage, codePackage, beginPowerPercentage, timeout, tag, acquired);
   }

   @Override
   public final Object[] newArray(int size) {
      // Allocates a WakeLockEvent array of the requested length with every slot null.
      return new WakeLockEvent[size];
   }
}
