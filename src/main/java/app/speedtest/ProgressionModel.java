/*
 * Mutable holder of one speed test's progress: three percentages and two bit-per-second speeds,
 * written by the transfer listeners and read for display. Equality and hashing cover all five
 * fields. The speeds are compared through BigDecimal equals, so 1.0 and 1.00 count as different.
 */
package app.speedtest;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;

public final class ProgressionModel {
    public float downloadProgress;
    public BigDecimal downloadSpeed;
    public float totalProgress;
    public float uploadProgress;
    public BigDecimal uploadSpeed;
    /**
     * Delegates to the int constructor, whose argument is not read.
     */
    public ProgressionModel() {
        this(0);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ProgressionModel) {
                ProgressionModel other = (ProgressionModel) o;
                // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, unlike ==.
                if (Float.compare(totalProgress, other.totalProgress) == 0
                        && Float.compare(downloadProgress, other.downloadProgress) == 0
                        && Float.compare(uploadProgress, other.uploadProgress) == 0
                        && Intrinsics.areEqual(uploadSpeed, other.uploadSpeed) && Intrinsics.areEqual(downloadSpeed, other.downloadSpeed)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier hash over the same fields that equals compares, with a null
        // speed counting as 0, so equal models hash alike.
        int result = Float.floatToIntBits(totalProgress) * 31;
        result = (Float.floatToIntBits(downloadProgress) + result) * 31;
        result = (Float.floatToIntBits(uploadProgress) + result) * 31;
        BigDecimal upload = uploadSpeed;
        result = (result + (upload != null ? upload.hashCode() : 0)) * 31;
        BigDecimal download = this.downloadSpeed;
        return result + (download != null ? download.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ProgressionModel(progressTotal=" + totalProgress + ", progressDownload=" + downloadProgress
                + ", progressUpload=" + uploadProgress + ", uploadSpeed=" + uploadSpeed + ", downloadSpeed="
                + downloadSpeed + ")";
    }

    /**
     * flags is never read; every instance starts at zero progress with non-null zero speeds.
     */
    public ProgressionModel(int flags) {
        BigDecimal initialUpload = new BigDecimal(0);
        BigDecimal initialDownload = new BigDecimal(0);
        totalProgress = 0.0F;
        downloadProgress = 0.0F;
        uploadProgress = 0.0F;
        uploadSpeed = initialUpload;
        downloadSpeed = initialDownload;
    }
}
