/*
 * Stand-in for Play services' module install request: the names of the APIs asked for.
 */
package com.google.android.gms.common.moduleinstall.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcels its API names as one string list; CREATOR reads them back into a new request.
 */
public class ApiFeatureRequest implements Parcelable {
    public final List<String> apiNames;

    public ApiFeatureRequest(List<String> apiNames) {
        this.apiNames = apiNames;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(apiNames);
    }

    public static final Parcelable.Creator<ApiFeatureRequest> CREATOR = new Parcelable.Creator<ApiFeatureRequest>() {
        @Override
        public ApiFeatureRequest createFromParcel(Parcel source) {
            return new ApiFeatureRequest(source.createStringArrayList());
        }

        @Override
        public ApiFeatureRequest[] newArray(int size) {
            return new ApiFeatureRequest[size];
        }
    };
}
