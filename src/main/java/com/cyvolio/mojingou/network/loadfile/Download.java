/*
 * Holds one snapshot of download progress, as a percent plus bytes done and total bytes, and makes
 * it Parcelable so it can travel in an Intent or Bundle. writeToParcel and the Parcel constructor
 * must use the same field order, an int then two longs, because a Parcel is read back by position.
 */
package com.cyvolio.mojingou.network.loadfile;

import android.os.Parcel;
import android.os.Parcelable;

public class Download implements Parcelable {

    private int progress;
    private long currentBytes;
    private long totalBytes;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getCurrentBytes() {
        return currentBytes;
    }

    public void setCurrentBytes(long currentBytes) {
        this.currentBytes = currentBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.progress);
        dest.writeLong(this.currentBytes);
        dest.writeLong(this.totalBytes);
    }

    public Download() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote: progress, currentBytes, totalBytes.
     * Reordering either side scrambles the values.
     */
    protected Download(Parcel in) {
        this.progress = in.readInt();
        this.currentBytes = in.readLong();
        this.totalBytes = in.readLong();
    }

    public static final Parcelable.Creator<Download> CREATOR = new Parcelable.Creator<Download>() {
        @Override
        public Download createFromParcel(Parcel source) {
            return new Download(source);
        }

        @Override
        public Download[] newArray(int size) {
            return new Download[size];
        }
    };
}
