/*
 * Describes a place: address text, administrative names and codes, country, extra line fields and
 * an optional LatLngBean. It travels between components as a Parcel and is read from JSON by Gson,
 * where the area names and the coordinate use "m"-prefixed keys. Callers check isPoiBeanValid
 * before relying on it and read coordinates through getters that cope with a missing LatLngBean.
 * getName and getAddressOrName each fall back between name and address and never return null.
 */
package com.hihonor.membercard.location.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class PoiBean implements Parcelable {

    public static final Creator<PoiBean> CREATOR = new Creator<PoiBean>() {
        @Override
        public PoiBean createFromParcel(Parcel in) {
            return new PoiBean(in);
        }

        @Override
        public PoiBean[] newArray(int size) {
            return new PoiBean[size];
        }
    };

    /**
     * 地址
     */
    public String address;

    /**
     * 名称
     */
    public String name;

    /**
     * 省
     */
    @SerializedName("mProvinceName")
    public String province;

    /**
     * 市
     */
    @SerializedName("mCityName")
    public String city;


    /**
     * 区
     */
    @SerializedName("mDistrictName")
    public String district;

    /**
     * 经纬度
     */
    @SerializedName("mLatLng")
    private LatLngBean latLngBean;

    public String provinceCode;

    public String cityCode;

    public String districtCode;

    public boolean checkSuccess;

    /**
     * 国家码
     */
    @SerializedName("mCountryCode")
    public String countryCode;

    /**
     * 国家
     */
    @SerializedName("mCountryName")
    public String country;

    public int geoPoiChannel = 4;

    public String fromWhere;

    public String lineName;

    public String line;

    public String districtTown;

    public PoiBean() {
    }

    protected PoiBean(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them. A new field must be
        // appended at the same position in both methods.
        address = in.readString();
        name = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        // readValue restores the nested LatLngBean through its CREATOR, loaded with this class's
        // loader. A null written by writeValue comes back as null.
        latLngBean = (LatLngBean) in.readValue(getClass().getClassLoader());
        provinceCode = in.readString();
        cityCode = in.readString();
        districtCode = in.readString();
        // The boolean travels as a byte, where any nonzero value means true.
        checkSuccess = in.readByte() != 0;
        countryCode = in.readString();
        country = in.readString();
        geoPoiChannel = in.readInt();
        fromWhere = in.readString();
        lineName = in.readString();
        line = in.readString();
        districtTown = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(name);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeValue(latLngBean);
        dest.writeString(provinceCode);
        dest.writeString(cityCode);
        dest.writeString(districtCode);
        dest.writeByte((byte) (checkSuccess ? 1 : 0));
        dest.writeString(countryCode);
        dest.writeString(country);
        dest.writeInt(geoPoiChannel);
        dest.writeString(fromWhere);
        dest.writeString(lineName);
        dest.writeString(line);
        dest.writeString(districtTown);
    }

    /**
     * 地址值是否有效
     *
     * @return true 有效 false 无效
     */
    public boolean isPoiBeanValid() {
        // The checks run in order: the coordinate must be present, latitude must be within [-91,
        // 91], longitude within [-181, 181], and city must be non-empty. For example, latitude 95
        // fails even when a city is set, and a NaN coordinate fails both range tests.
        if (latLngBean == null) {
            return false;
        }
        if (!(latLngBean.latitude >= -91d && latLngBean.latitude <= 91d)) {
            return false;
        }
        if (!(latLngBean.longitude >= -181d && latLngBean.longitude <= 181d)) {
            return false;
        }
        return !TextUtils.isEmpty(city);
    }

    public LatLngBean getLatLng() {
        return latLngBean;
    }

    public void setLatLng(LatLngBean location) {
        // A null location leaves the current one in place.
        if (location == null) {
            return;
        }
        // The first location is stored by reference. Later ones copy latitude, longitude and type
        // into that existing object, so every holder of that object sees the new values.
        if (latLngBean == null) {
            this.latLngBean = location;
        } else {
            latLngBean.latitude = location.latitude;
            latLngBean.longitude = location.longitude;
            latLngBean.setCoordinateType(location.getCoordinateType());
        }
    }

    public CoordinateType getCoordinateType() {
        // Falls back to WGS84 when no coordinate is set.
        return latLngBean == null ? CoordinateType.WGS84 : latLngBean.getCoordinateType();
    }

    /**
     * 获取纬度
     *
     * @return 纬度(地址值无效则返回最小值)
     */
    public double getLatitude() {
        // -Double.MAX_VALUE marks a missing coordinate; it lies outside the range that
        // isPoiBeanValid accepts.
        return latLngBean == null ? -Double.MAX_VALUE : latLngBean.latitude;
    }

    /**
     * 获取经度
     *
     * @return 经度(地址值无效则返回最小值)
     */
    public double getLongitude() {
        return latLngBean == null ? -Double.MAX_VALUE : latLngBean.longitude;
    }

    /**
     * should not be nullptr
     * @return non nullptr param
     */
    public String getName() {
        // Prefers name, then address. For example, name "" with address "X Road 1" returns "X Road
        // 1", and when both are empty the result is the empty string.
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        if (!TextUtils.isEmpty(address)) {
            return address;
        }
        return "";
    }

    /**
     * should not be nullptr
     * @return non nullptr param
     */
    public String getAddressOrName(){
        // Uses the same fallback as getName with the order reversed: address first, then name.
        if (!TextUtils.isEmpty(address)) {
            return address;
        }
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        return "";
    }

    @Override
    public String toString() {
        // latLngBean prints through LatLngBean.toString, and null fields print as "null".
        return "PoiBean{" +
                "address='" + address + '\'' +
                ", name='" + name + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", district='" + district + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", provinceCode='" + provinceCode + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", districtCode='" + districtCode + '\'' +
                ", checkSuccess=" + checkSuccess +
                ", country='" + country + '\'' +
                ", latLngBean=" + latLngBean +
                ", geoPoiChannel=" + geoPoiChannel +
                ", fromWhere='" + fromWhere + '\'' +
                ", lineName='" + lineName + '\'' +
                ", line='" + line + '\'' +
                ", districtTown='" + districtTown + '\'' +
                '}';
    }
}
