/*
 * Registers the app for Firebase Cloud Messaging and reports the outcome to the push framework.
 * register first loads the Firebase options from the app's resources and initializes FirebaseApp,
 * stopping with a token error if either step fails. It then enables auto-init, checks Play
 * services and asks FirebaseMessaging for a token asynchronously. The completion listener passes a
 * fresh token to PushManager; on failure it falls back to a cached token and reports an error only
 * when no cached token exists. Every error report goes through IPush.onGetTokenError tagged with
 * the FCM push type.
 */
package io.rong.push.platform.google;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.FirebaseMessaging;

import io.rong.common.fwlog.FwLog;
import io.rong.common.rlog.RLog;
import io.rong.push.PushManager;
import io.rong.push.PushType;
import io.rong.push.common.PushCacheHelper;
import io.rong.push.core.PushUtils;
import io.rong.push.platform.IPush;
import io.rong.push.pushconfig.PushConfig;
import io.rong.push.pushconfig.PushConfigCenter;

public class FCMPush implements IPush {
    private static final String TAG = "FCMPush";

    @Override
    public void register(final Context context, PushConfig pushConfig, long pushConfigId) {
        FwLog.info(FwLog.LogTag.L_PUSH_CONFIG_REGISTER_T,
                FwLog.param("id", pushConfigId)
                        .add("pushType", PushType.GOOGLE_FCM.getName())
                        .add("info", "start register"));
        // A null result means the Firebase configuration values could not be loaded from
        // resources, and registration ends early with an error.
        FirebaseOptions options = FirebaseOptions.fromResource(context);

        if (options == null) {
            FwLog.info(FwLog.LogTag.L_PUSH_CONFIG_REGISTER_R,
                    FwLog.param("id", pushConfigId)
                            .add("pushType", PushType.GOOGLE_FCM.getName())
                            .add("info", "load fcm sdk applicationId failed, please check."));

            IPush.onGetTokenError(PushType.GOOGLE_FCM, -1, "load fcm sdk applicationId failed, please check config.");
            return;
        }

        try {
            // Any exception from initialization is reported as a token error carrying the
            // exception message, and the method returns before touching FirebaseMessaging.
            FirebaseApp.initializeApp(context);
        } catch (Exception e) {
            FwLog.info(FwLog.LogTag.L_PUSH_CONFIG_REGISTER_R,
                    FwLog.param("id", pushConfigId)
                            .add("pushType", PushType.GOOGLE_FCM.getName())
                            .add("info", "FirebaseApp initializeApp failed，e:" + e.getMessage()));
            IPush.onGetTokenError(PushType.GOOGLE_FCM, -1, "FirebaseApp initializeApp failed，e:" + e.getMessage());
            return;
        }
        try {
            FirebaseMessaging.getInstance().setAutoInitEnabled(true);
            // A nonzero result is reported as an error with that value as the code, but
            // registration continues and still requests a token, so the caller may see both an
            // error and a later token.
            long result = PushUtils.checkPlayServices(context);
            if (result != 0) {
                IPush.onGetTokenError(PushType.GOOGLE_FCM, result, "checkPlayServices failed, result:" + result);
            }
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(Task<String> task) {
                    // The cache is read when the task completes rather than before the request, so
                    // the fallback reflects what is stored at that moment; the value is then
                    // passed through PushConfigCenter.getToken for the FCM type.
                    String cachedToken = PushCacheHelper.getInstance().getToken(context);
                    cachedToken = PushConfigCenter.getToken(cachedToken, PushType.GOOGLE_FCM);
                    if (!task.isSuccessful()) {
                        // Stays "Unknown error" when the failed task carries no exception, and
                        // that text is what gets logged.
                        String message = "Unknown error";
                        if(task.getException() != null) {
                            message = task.getException().getMessage();
                            RLog.e(TAG, message);
                        }
                        FwLog.info(FwLog.LogTag.L_PUSH_CONFIG_S,
                                FwLog.param("cachedToken", cachedToken)
                                        .add("pushType", PushType.GOOGLE_FCM.getName())
                                        .add("info", "get fcm token error ")
                                        .add("message", message));
                        // The cached token is forwarded with the same arguments as a fresh token,
                        // so a failed fetch still produces a token callback whenever a cached
                        // value exists.
                        if (!TextUtils.isEmpty(cachedToken)) {
                            PushManager.getInstance().onReceiveToken(context, PushType.GOOGLE_FCM, cachedToken, null, true);
                        } else {
                            Exception e = task.getException();
                            // getPushType() returns the same GOOGLE_FCM value used in the other
                            // error reports in this method.
                            IPush.onGetTokenError(getPushType(), -1, e == null ?
                                    "get fcm token error" : e.getMessage());
                        }
                        return;
                    }

                    String token = task.getResult();
                    // The successful result goes to PushManager with exactly the same arguments as
                    // the cached-token fallback.
                    PushManager.getInstance().onReceiveToken(context, PushType.GOOGLE_FCM, token, null, true);
                }
            });
        } catch (Exception e) {
            // This catches exceptions from getInstance, setAutoInitEnabled, the Play services
            // check or attaching the listener; exceptions thrown inside onComplete happen later
            // and are not caught here.
            RLog.e(TAG, "getInstance() is null", e);
            IPush.onGetTokenError(PushType.GOOGLE_FCM, -1, "getInstance() is null, please check fcm sdk config.");
        }
    }

    @Override
    public PushType getPushType() {
        return PushType.GOOGLE_FCM;
    }
}
