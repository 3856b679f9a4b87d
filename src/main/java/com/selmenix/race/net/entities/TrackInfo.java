/*
 * Builds a track's status from JSON and picks at most one video stream for it, matching the
 * device's stream platform. Identity is the track code alone, which equals and hashCode share.
 */
package com.selmenix.race.net.entities;

import com.selmenix.core.util.CoreUtils;

public final class TrackInfo extends BaseEntity {
  private static final long serialVersionUID = 1775278304639837707L;

  public String code;
  public String condition;
  public String lastUpdated;
  public String name;
  public boolean replayStreamsAvailable;
  public String weather;
  public VideoStream videoStream;

  public static TrackInfo fromJson(org.json.JSONObject rawTrackInfo) {
    final TrackInfo trackInfo = new TrackInfo();
    trackInfo.code = rawTrackInfo.optString("Code");
    trackInfo.condition = rawTrackInfo.optString("Condition");
    trackInfo.lastUpdated = rawTrackInfo.optString("LastUpdated");
    trackInfo.name = rawTrackInfo.optString("Name");
    trackInfo.replayStreamsAvailable = rawTrackInfo.optBoolean("ReplayStreamsAvailable", false);
    trackInfo.weather = rawTrackInfo.optString("Weather");
    final org.json.JSONArray rawVideoStreams = rawTrackInfo.optJSONArray("Streams");
    final int videoRawStreamsCount = rawVideoStreams == null ? 0 : rawVideoStreams.length();
    // Later matches overwrite earlier ones, so the last stream whose Format equals
    // VideoStream.platform and whose Type is Video is kept, with both tests ignoring case. If none
    // match, videoStream stays null.
    for (int videoStreamIndex = 0; videoStreamIndex < videoRawStreamsCount; videoStreamIndex++) {
      final org.json.JSONObject videoStream = rawVideoStreams.optJSONObject(videoStreamIndex);
      if (VideoStream.platform.equalsIgnoreCase(videoStream.optString("Format"))
        && "Video".equalsIgnoreCase(videoStream.optString("Type"))) {
        trackInfo.videoStream = VideoStream.fromJson(videoStream);
        // VideoStream.fromJson leaves raceCode unset, and VideoStream equality depends on it, so
        // the track code is copied in here.
        trackInfo.videoStream.raceCode = trackInfo.code;
      }
    }
    return trackInfo;
  }

  @Override
  public boolean equals(Object object) {
    return object instanceof TrackInfo ? CoreUtils.equalsNullSafe(code, ((TrackInfo) object).code) : super.equals(object);
  }

  @Override
  public int hashCode() {
    return CoreUtils.hashCodeSafe(code);
  }
}
