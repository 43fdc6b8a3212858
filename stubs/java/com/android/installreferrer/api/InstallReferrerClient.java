// Stand-in for the Play Install Referrer library's InstallReferrerClient, on a device whose store
// holds no referrer for the app: startConnection answers OK later on the main thread, and
// getInstallReferrer returns details with no referrer and 0 timestamps.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class InstallReferrerClient {

    public static final class InstallReferrerResponse {
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int FEATURE_NOT_SUPPORTED = 2;

        private InstallReferrerResponse() {
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    private InstallReferrerClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(final InstallReferrerStateListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onInstallReferrerSetupFinished(InstallReferrerResponse.OK);
            }
        });
    }

    public ReferrerDetails getInstallReferrer() throws RemoteException {
        return new ReferrerDetails();
    }

    /**
     * Drops a setup answer not yet delivered.
     */
    public void endConnection() {
        handler.removeCallbacksAndMessages(null);
    }

    public static final class Builder {

        private Builder() {
        }

        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }
}
