/*
 * Describes one item for the preview library's IThumbViewInfo: an image URL, an optional video
 * URL, and the thumbnail's on-screen Rect, set after construction. It is Parcelable so it can be
 * rebuilt on the far side of an Intent.
 */
package com.prirerel.baseplatform.bean;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

/** 预览用的图片/视频项: 图片地址, 视频地址 (图片时为空), 缩略图在屏幕上的位置. */
public class UserViewInfo implements IThumbViewInfo {

    private String url;
    private String videoUrl;
    private Rect bounds;

    public UserViewInfo(String url) {
        this.url = url;
    }

    /** 视频: 先视频地址, 再图片地址. */
    public UserViewInfo(String videoUrl, String url) {
        this.url = url;
        this.videoUrl = videoUrl;
    }

    @Override
    public String getUrl() { return url; }

    @Override
    public Rect getBounds() { return bounds; }

    public void setBounds(Rect bounds) { this.bounds = bounds; }

    @Override
    public String getVideoUrl() { return videoUrl; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order videoUrl, url, bounds must match the read order in createFromParcel, or
        // the fields come back swapped.
        dest.writeString(videoUrl);
        dest.writeString(url);
        dest.writeParcelable(bounds, flags);
    }

    public static final Creator<UserViewInfo> CREATOR = new Creator<UserViewInfo>() {
        @Override
        public UserViewInfo createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first string read becomes videoUrl,
            // matching the (videoUrl, url) constructor.
            UserViewInfo info = new UserViewInfo(in.readString(), in.readString());
            info.bounds = in.readParcelable(Rect.class.getClassLoader());
            return info;
        }

        @Override
        public UserViewInfo[] newArray(int size) { return new UserViewInfo[size]; }
    };
}
