/*
 * Mutable record of one install: package name, referrer string, click and install-begin times in
 * seconds, and whether the backend accepted it. Gson writes it to preferences and reads it back
 * through the no-argument constructor.
 */
package com.fenvanex.calendar.features.installreferrer;

import java.io.Serializable;

public class ReferrerData implements Serializable {
    private String packagename;
    private String referrer;
    private long clickTimestamp;
    private long beginTime;
    /**
     * Defaults to false, so a newly built record counts as not yet posted. It is part of the
     * stored JSON, so the outcome survives process restarts.
     */
    private boolean isPostApiSuccess;

    public ReferrerData() {

    }

    /**
     * Both timestamps are 0 when the referrer came from the broadcast rather than the Play API.
     * The success flag starts false.
     */
    public ReferrerData(String packagename, String referrer, long clickTimestamp, long beginTime) {
        this.packagename = packagename;
        this.referrer = referrer;
        this.clickTimestamp = clickTimestamp;
        this.beginTime = beginTime;
    }

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public String getReferrer() {
        return referrer;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public long getClickTimestamp() {
        return clickTimestamp;
    }

    public void setClickTimestamp(long clickTimestamp) {
        this.clickTimestamp = clickTimestamp;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public boolean isPostApiSuccess() {
        return isPostApiSuccess;
    }

    public void setPostApiSuccess(boolean postApiSuccess) {
        isPostApiSuccess = postApiSuccess;
    }

    @Override
    public String toString() {
        return "ReferrerData{" +
                "packagename='" + packagename + '\'' +
                ", referrer='" + referrer + '\'' +
                ", clickTimestamp=" + clickTimestamp +
                ", beginTime=" + beginTime +
                ", isPostApiSuccess=" + isPostApiSuccess +
                '}';
    }
}
