// Stands in for com.google.firebase.heartbeatinfo.HeartBeatConsumer (Firebase): only the fields and
// methods that the generated Gson type adapters in src/main/java use.
package com.google.firebase.heartbeatinfo;

public class HeartBeatConsumer {
}
