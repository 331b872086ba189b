/*
 * Holds a latitude/longitude pair tagged with a coordinate system, which can be passed as a Parcel
 * and read by Gson under several key names. Values come in through the two-double constructor, the
 * copy constructor or a Parcel. writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package com.hihonor.membercard.location.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class LatLngBean implements Parcelable {

    public static final Creator<LatLngBean> CREATOR = new Creator<LatLngBean>() {
        @Override
        public LatLngBean createFromParcel(Parcel in) {
            return new LatLngBean(in);
        }

        @Override
        public LatLngBean[] newArray(int size) {
            return new LatLngBean[size];
        }
    };

    /**
     * Gson reads this value from "latitude", "lat" or "y", and longitude from "longitude", "lng"
     * or "x".
     */
    @SerializedName(value = "latitude", alternate = {"lat", "y"})
    public double latitude;
    @SerializedName(value = "longitude", alternate = {"lng", "x"})
    public double longitude;
    /**
     * These hold the coordinates scaled by one million and are set by the constructors and the
     * Parcel.
     */
    private double latitudeE6;
    private double longitudeE6;
    public static final String WGS84_STR = "WGS84";
    public static final String BD09LL_STR = "BD09LL";
    /**
     * Defaults to WGS84. The Parcel carries its ordinal, so both sides must have the same
     * CoordinateType constant order.
     */
    private CoordinateType coordinateType = CoordinateType.WGS84;

    public LatLngBean(double latitude, double longitude) {
        // NaN or infinite input sets all four fields to zero. Otherwise 31.5 gives latitudeE6
        // 31500000.0, and latitude is recomputed from that as 31.5.
        if (!Double.isNaN(latitude) && !Double.isNaN(longitude) && !Double.isInfinite(latitude)
                && !Double.isInfinite(longitude)) {
            this.latitudeE6 = latitude * 1000000.0D;
            this.longitudeE6 = longitude * 1000000.0D;
            this.latitude = this.latitudeE6 / 1000000.0D;
            this.longitude = this.longitudeE6 / 1000000.0D;
        } else {
            this.latitudeE6 = (double) 0;
            this.longitudeE6 = (double) 0;
            this.latitude = (double) 0;
            this.longitude = (double) 0;
        }
    }

    private LatLngBean(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        latitudeE6 = in.readDouble();
        longitudeE6 = in.readDouble();
        // Indexes values() by the stored ordinal, so an int outside the enum's range throws.
        coordinateType = CoordinateType.values()[in.readInt()];
    }

    public LatLngBean(LatLngBean latLngBean) {
        latitude = latLngBean.latitude;
        longitude = latLngBean.longitude;
        latitudeE6 = latLngBean.latitudeE6;
        longitudeE6 = latLngBean.longitudeE6;
        coordinateType = latLngBean.coordinateType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeDouble(latitudeE6);
        dest.writeDouble(longitudeE6);
        // Writes the getter's value, so a null coordinateType is sent as WGS84.
        dest.writeInt(getCoordinateType().ordinal());
    }

    public CoordinateType getCoordinateType() {
        return coordinateType == null ? CoordinateType.WGS84 : coordinateType;
    }

    public void setCoordinateType(CoordinateType coordinateType) {
        this.coordinateType = coordinateType;
    }

    @Override
    public String toString() {
        return "CoordinateType : " + coordinateType + ", latitude: " +
                latitude + ", longitude: " +
                longitude;
    }
}
