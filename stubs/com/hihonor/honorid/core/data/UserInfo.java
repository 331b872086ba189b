/* Stand-in for the account sign-in SDK (com.hihonor.cloudservice / com.hihonor.honorid), which
 * no registry serves: sign-in is not rebuilt, so every call answers "not signed in". */
package com.hihonor.honorid.core.data;

import android.os.Parcel;
import android.os.Parcelable;

/** The signed-in user's profile, as delivered under the "userInfo" key of a result bundle. */
public class UserInfo implements Parcelable {
    private String nickName;
    private String loginUserName;
    private String headPictureUrl;
    private String languageCode;
    private String birthDate;
    private String agegroupflag;
    private int userType;
    private String guardianUserId;
    private String guardianAccount;

    public UserInfo() {
    }

    protected UserInfo(Parcel in) {
        nickName = in.readString();
        loginUserName = in.readString();
        headPictureUrl = in.readString();
        languageCode = in.readString();
        birthDate = in.readString();
        agegroupflag = in.readString();
        userType = in.readInt();
        guardianUserId = in.readString();
        guardianAccount = in.readString();
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nickName);
        dest.writeString(loginUserName);
        dest.writeString(headPictureUrl);
        dest.writeString(languageCode);
        dest.writeString(birthDate);
        dest.writeString(agegroupflag);
        dest.writeInt(userType);
        dest.writeString(guardianUserId);
        dest.writeString(guardianAccount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getNickName() {
        return nickName;
    }

    public String getLoginUserName() {
        return loginUserName;
    }

    public String getHeadPictureUrl() {
        return headPictureUrl;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getAgegroupflag() {
        return agegroupflag;
    }

    public int getUserType() {
        return userType;
    }

    public String getGuardianUserId() {
        return guardianUserId;
    }

    public String getGuardianAccount() {
        return guardianAccount;
    }
}
