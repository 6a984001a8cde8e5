/*
 * Rebuilds a PhenotypeFlags object from a parcel written as tagged fields. The header check gives
 * the end offset, each field is then read by its id until that offset, and the collected values go
 * to the constructor. Unknown ids are skipped, so extra fields do not stop the read.
 */
package app.phenotype;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

/** Creates {@link PhenotypeFlags} objects from a parcel. */
public final class PhenotypeFlagsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        // Each value stays null unless its id appears in the parcel; if an id repeats, the last
        // value read wins.
        String name = null;
        byte[] token = null;
        byte[][] firstTokens = null;
        byte[][] secondTokens = null;
        byte[][] thirdTokens = null;
        byte[][] fourthTokens = null;
        int[] ids = null;
        byte[][] fifthTokens = null;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch((char) header) {
                case 2:
                    // For example, a header whose low 16 bits are 2 is read as the name string,
                    // and one whose low bits are 5 fills secondTokens.
                    name = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    token = ParcelReader.readByteArray(parcel, header);
                    break;
                case 4:
                    firstTokens = ParcelReader.readByteArrayArray(parcel, header);
                    break;
                case 5:
                    secondTokens = ParcelReader.readByteArrayArray(parcel, header);
                    break;
                case 6:
                    thirdTokens = ParcelReader.readByteArrayArray(parcel, header);
                    break;
                case 7:
                    fourthTokens = ParcelReader.readByteArrayArray(parcel, header);
                    break;
                case 8:
                    ids = ParcelReader.readIntArray(parcel, header);
                    break;
                case 9:
                    fifthTokens = ParcelReader.readByteArrayArray(parcel, header);
                    break;
                default:
                    // Ids outside 2 to 9, including 1, go to skipField with their header instead
                    // of being kept.
                    ParcelReader.skipField(parcel, header);
            }
        }

        // The end offset from validateHeader is checked again once the loop stops.
        ParcelReader.ensureAtEnd(parcel, end);
        return new PhenotypeFlags(name, token, firstTokens, secondTokens, thirdTokens, fourthTokens, ids, fifthTokens);
    }

    @Override
    public final Object[] newArray(int size) {
        // Array factory that the Parcelable.Creator contract requires for typed arrays.
        return new PhenotypeFlags[size];
    }
}
