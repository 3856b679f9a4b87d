/*
 * Captures ProtobufList of CampaignProto.ThickContent as a Gson TypeToken, so the response adapter
 * can read and write the messages_ list with its element type.
 */
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import com.google.gson.reflect.TypeToken;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;
import com.google.protobuf.Internal;

public class FetchEligibleCampaignsResponsemessages_TypeToken extends TypeToken<Internal.ProtobufList<CampaignProto.ThickContent>> {
}
