/* Stand-in for the parts of the in-app payment client (com.hihonor.iap) that no first-commit file
 * and no registry holds: the calls go to the payment service over AIDL; where none is installed
 * every call fails, so nothing is ever paid. */
package com.hihonor.iap.framework.aidl;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** One request to the payment service: a message name, a header and a body. */
public class IapMessage implements Parcelable {
    private final String name;
    private final Bundle header;
    private final Bundle body;

    public IapMessage(String name, Bundle header, Bundle body) {
        this.name = name;
        this.header = header;
        this.body = body;
    }

    protected IapMessage(Parcel in) {
        name = in.readString();
        header = in.readBundle(getClass().getClassLoader());
        body = in.readBundle(getClass().getClassLoader());
    }

    public String getName() {
        return name;
    }

    public Bundle getHeader() {
        return header;
    }

    public Bundle getBody() {
        return body;
    }

    public static final Creator<IapMessage> CREATOR = new Creator<IapMessage>() {
        @Override
        public IapMessage createFromParcel(Parcel in) {
            return new IapMessage(in);
        }

        @Override
        public IapMessage[] newArray(int size) {
            return new IapMessage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeBundle(header);
        dest.writeBundle(body);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
