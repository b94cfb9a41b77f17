/*
 * Rebuilds a zzai from a safe-parcel by walking each field header up to the object's end, keeping
 * the int in field 1 and skipping all other fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zzai;

public final class IntFieldParcelCreator implements Parcelable.Creator {


  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Stays 0 if field 1 is absent; if field 1 appears twice, the last value wins.
    int val = 0;

    while (parcel.dataPosition() < end) {
      int entryHeader = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(entryHeader);

      switch (fieldId) {
        case 1:
          val = SafeParcelReader.readInt(parcel, entryHeader);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, entryHeader);
      }
    }

    // Confirms that reading stopped exactly at the end given by the object header.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new zzai(val);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zzai[size];
  }
}
