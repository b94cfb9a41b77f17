package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zzai;

public final class IntFieldParcelCreator implements Parcelable.Creator {


  @Override
  public final Object createFromParcel(Parcel parcel) {
    int stringHeader = SafeParcelReader.沈柜蘵鐸麧廡艻懓仕鈑(parcel);
    int val = 0;

    while (parcel.dataPosition() < stringHeader) {
      int entryHeader = SafeParcelReader.垗狺諀嵉篆顛芒(parcel);
      int entrySizeHeader = SafeParcelReader.getFieldId(entryHeader);

      switch (entrySizeHeader) {
        case 1:
          val = SafeParcelReader.組禡睄制(parcel, entryHeader);
          break;
        default:
          SafeParcelReader.奬玫诪趱處(parcel, entryHeader);
      }
    }

    SafeParcelReader.鴩錭擶娥濟禚噲(parcel, stringHeader);
    return new zzai(val);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zzai[size];
  }
}
