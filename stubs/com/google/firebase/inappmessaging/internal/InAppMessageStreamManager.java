// Stands in for com.google.firebase.inappmessaging.internal.InAppMessageStreamManager (Firebase
// In-App Messaging): only the fields and methods that the generated Gson type adapters in
// src/main/java use.
package com.google.firebase.inappmessaging.internal;

public class InAppMessageStreamManager {
    // Stand-in step of the in-app messaging stream: nothing is kept.
    public static void _lambda$createFirebaseInAppMessageStream$0(String value) {
    }

    // Stand-in step of the in-app messaging stream: nothing is kept.
    public static void _lambda$createFirebaseInAppMessageStream$1(com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse response) {
    }

    // Stand-in step of the in-app messaging stream: no message comes from the service.
    public static io.reactivex.Maybe _lambda$createFirebaseInAppMessageStream$11(InAppMessageStreamManager manager, com.google.internal.firebase.inappmessaging.v1.CampaignProto.ThickContent content) {
        return io.reactivex.Maybe.empty();
    }

    // Stand-in step of the in-app messaging stream: no message comes from the service.
    public static io.reactivex.Maybe _lambda$createFirebaseInAppMessageStream$12(InAppMessageStreamManager manager, String event, com.google.internal.firebase.inappmessaging.v1.CampaignProto.ThickContent content) {
        return io.reactivex.Maybe.empty();
    }

    // Stand-in step of the in-app messaging stream: no message comes from the service.
    public static io.reactivex.Maybe _lambda$createFirebaseInAppMessageStream$13(com.google.internal.firebase.inappmessaging.v1.CampaignProto.ThickContent content) {
        return io.reactivex.Maybe.empty();
    }

    // Stand-in step of the in-app messaging stream: no message comes from the service.
    public static io.reactivex.Maybe _lambda$createFirebaseInAppMessageStream$14(InAppMessageStreamManager p0, java.lang.String p1, io.reactivex.functions.Function p2, io.reactivex.functions.Function p3, io.reactivex.functions.Function p4, com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse p5) {
        return io.reactivex.Maybe.empty();
    }

    // Stand-in step of the in-app messaging stream: nothing is kept.
    public static void _lambda$createFirebaseInAppMessageStream$15(Throwable error) {
    }

    // Stand-in step of the in-app messaging stream: no message comes from the service.
    public static io.reactivex.Maybe _lambda$createFirebaseInAppMessageStream$16(InAppMessageStreamManager p0, com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList p1, InstallationIdResult p2) {
        return io.reactivex.Maybe.empty();
    }

    // Stand-in step of the in-app messaging stream: nothing is kept.
    public static void _lambda$createFirebaseInAppMessageStream$17(com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse response) {
    }

    // Stand-in step of the in-app messaging stream: nothing is kept.
    public static void _lambda$createFirebaseInAppMessageStream$18(InAppMessageStreamManager manager, com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse response) {
    }

    // Stand-in step of the in-app messaging stream: nothing is kept.
    public static void _lambda$createFirebaseInAppMessageStream$19(Throwable error) {
    }

    // Stand-in step of the in-app messaging stream: nothing is kept.
    public static void _lambda$createFirebaseInAppMessageStream$2(Throwable error) {
    }

    // Stand-in step of the in-app messaging stream: no message comes from the service.
    public static io.reactivex.Maybe _lambda$createFirebaseInAppMessageStream$20(InAppMessageStreamManager p0, io.reactivex.Maybe p1, com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList p2) {
        return io.reactivex.Maybe.empty();
    }

    // Stand-in step of the in-app messaging stream: no message comes from the service.
    public static io.reactivex.Maybe _lambda$createFirebaseInAppMessageStream$21(InAppMessageStreamManager manager, String event) {
        return io.reactivex.Maybe.empty();
    }

    // Stand-in step of the in-app messaging stream: nothing is kept.
    public static void _lambda$createFirebaseInAppMessageStream$6(InAppMessageStreamManager manager, com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse response) {
    }

    // Stand-in step of the in-app messaging stream: nothing is kept.
    public static void _lambda$createFirebaseInAppMessageStream$7(Throwable error) {
    }

    // Stand-in step of the in-app messaging stream: nothing is kept.
    public static void _lambda$getContentIfNotRateLimited$22(Boolean limited) {
    }

    public static void _lambda$taskToMaybe$28(io.reactivex.MaybeEmitter emitter, Object result) {
        emitter.onSuccess(result);
        emitter.onComplete();
    }

    public static void _lambda$taskToMaybe$29(io.reactivex.MaybeEmitter emitter, Exception exception) {
        emitter.onError(exception);
        emitter.onComplete();
    }

    public static void _lambda$taskToMaybe$30(com.google.android.gms.tasks.Task task, io.reactivex.MaybeEmitter emitter) {
        task.addOnSuccessListener(result -> _lambda$taskToMaybe$28(emitter, result));
        task.addOnFailureListener(exception -> _lambda$taskToMaybe$29(emitter, exception));
    }

    public static boolean validIID(InstallationIdResult result) {
        return result.installationId != null && !result.installationId.isEmpty();
    }
}
