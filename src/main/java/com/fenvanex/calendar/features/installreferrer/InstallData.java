/*
 * Sends the saved install referrer record to the backend and records whether that worked.
 * sendToServer raises the sending flag, and postReferrer loads the record through
 * InstallReferrerHelper. It then either lowers the flag at once, when there is no record or it was
 * already posted, or calls postApi. The asynchronous callback of postApi lowers the flag, marks
 * the outcome on the record and saves it back to preferences, so a failed post is tried again on
 * the next call.
 */
package com.fenvanex.calendar.features.installreferrer;

import android.content.Context;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InstallData {

    private final String KEY_PACKAGE_NAME = "package_name";
    private final String KEY_INSTALL_REFERRER = "install_referrer";
    private final String KEY_CLICK_TIMESTAMP = "referrer_click_timestamp_seconds";
    private final String KEY_BEGIN_TIMESTAMP = "install_begin_timestamp_seconds";

    private ReferrerData data;
    /**
     * Raised before any work and lowered on every exit path, including both network callbacks.
     */
    private boolean sending = false;
    private static final InstallData ourInstance = new InstallData();

    public static InstallData getInstance() {
        return ourInstance;
    }

    private InstallData() {

    }

    public boolean isSending() {
        return sending;
    }

    public void sendToServer(Context context) {
        sending = true;
        postReferrer(context);

    }

    private void postReferrer(Context context) {
        data = InstallReferrerHelper.getInstance(context).getReferrerDataPush();
        // The record is null when nothing has been saved yet. A record already marked successful
        // is not posted again, so calls after a 200 only lower the flag.
        if (data != null && !data.isPostApiSuccess()) {
            postApi(context, data);
        } else {
            sending = false;
        }
    }

    private void postApi(Context context, ReferrerData data) {
        HashMap<String, String> params = new HashMap<>();
        params.put(KEY_PACKAGE_NAME, data.getPackagename());
        params.put(KEY_INSTALL_REFERRER, data.getReferrer());
        params.put(KEY_CLICK_TIMESTAMP, String.valueOf(data.getClickTimestamp()));
        params.put(KEY_BEGIN_TIMESTAMP, String.valueOf(data.getBeginTime()));
        RetrofitClient.getInstance(context).getApiService().
                postInforInstall(params).
                enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        sending = false;
                        // Only status 200 counts as success. Any other code, such as 201 or 500,
                        // leaves the record marked unposted so a later sendToServer retries it.
                        if (response.code() == 200) {
                            data.setPostApiSuccess(true);
                        } else {
                            data.setPostApiSuccess(false);
                        }
                        InstallReferrerHelper.getInstance(context).saveReferrerData(data);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        sending = false;
                        data.setPostApiSuccess(false);
                        InstallReferrerHelper.getInstance(context).saveReferrerData(data);
                    }
                });
    }


}
