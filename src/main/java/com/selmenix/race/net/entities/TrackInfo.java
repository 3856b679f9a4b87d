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

  public static TrackInfo fromJson(org.a.a.d rawTrackInfo) {
    final TrackInfo trackInfo = new TrackInfo();
    trackInfo.code = rawTrackInfo.g("Code");
    trackInfo.condition = rawTrackInfo.g("Condition");
    trackInfo.lastUpdated = rawTrackInfo.g("LastUpdated");
    trackInfo.name = rawTrackInfo.g("Name");
    trackInfo.replayStreamsAvailable = rawTrackInfo.b("ReplayStreamsAvailable", false);
    trackInfo.weather = rawTrackInfo.g("Weather");
    // When several streams match the platform format and type "Video", the last one wins.
    final org.a.a.b rawVideoStreams = rawTrackInfo.j("Streams");
    final int videoRawStreamsCount = rawVideoStreams == null ? 0 : rawVideoStreams.a();
    for (int videoStreamIndex = 0; videoStreamIndex < videoRawStreamsCount; videoStreamIndex++) {
      final org.a.a.d videoStream = rawVideoStreams.e(videoStreamIndex);
      if (VideoStream.platform.equalsIgnoreCase(videoStream.g("Format"))
        && "Video".equalsIgnoreCase(videoStream.g("Type"))) {
        trackInfo.videoStream = VideoStream.fromJson(videoStream);
        // Stamps the track code onto the stream, since VideoStream equality depends on raceCode.
        trackInfo.videoStream.raceCode = trackInfo.code;
      }
    }
    return trackInfo;
  }

  @Override
  public boolean equals(Object object) {
    // Two tracks are equal when their codes match, null codes included; hashCode uses the same
    // code to stay consistent.
    return object instanceof TrackInfo ? CoreUtils.equalsNullSafe(code, ((TrackInfo) object).code) : super.equals(object);
  }

  @Override
  public int hashCode() {
    return CoreUtils.hashCodeSafe(code);
  }
}
