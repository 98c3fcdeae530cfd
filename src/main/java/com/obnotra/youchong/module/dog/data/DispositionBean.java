/*
 * A Parcelable tag entry that pairs a disposition name with its checked flag, so it can be written
 * to a Parcel and rebuilt from one.
 */
package com.obnotra.youchong.module.dog.data;

import android.os.Parcel;
import android.os.Parcelable;

public class DispositionBean implements Parcelable {
    public String name;
    public boolean isCheck;

    public DispositionBean() {
    }

    protected DispositionBean(Parcel in) {
        name = in.readString();
        // Fields are read in the same order writeToParcel writes them. The flag travels as one
        // byte, 1 when checked and 0 otherwise, and any nonzero byte reads back as true.
        isCheck = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeByte((byte) (isCheck ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DispositionBean> CREATOR = new Creator<DispositionBean>() {
        @Override
        public DispositionBean createFromParcel(Parcel in) {
            return new DispositionBean(in);
        }

        @Override
        public DispositionBean[] newArray(int size) {
            return new DispositionBean[size];
        }
    };
}
