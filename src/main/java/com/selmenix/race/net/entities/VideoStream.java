/*
 * Describes a playable video stream and its display window. The stream platform label is fixed at
 * class load from a boolean resource, and TrackInfo compares it with each stream's Format. Two
 * streams are equal when both race code and URL match.
 */
package com.selmenix.race.net.entities;

import com.selmenix.Wynn.R;
import com.selmenix.core.network.entity.EventStatus;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.SportsbookApp;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class VideoStream extends BaseEntity {
  private static final long serialVersionUID = -8075202390157496900L;

  /**
   * Evaluated once when the class is initialized; platform and scheme are both derived from it.
   */
  private static final boolean useHls = SportsbookApp.getBoolean(R.bool.use_hls_stream);
  public static final String platform = useHls ? "iOS" : "Mobile";
  public static final String scheme = useHls ? "http" : "rtsp://";

  public String type;
  public boolean live;
  public String format;
  public String raceCode;
  public String url;
  public Date displayFrom;
  public Date displayTo;
  public String quality;
  public EventStatus status;

  /**
   * raceCode is not read from JSON and must be filled in by the caller; status and quality stay
   * unset here.
   */
  public static VideoStream fromJson(org.json.JSONObject rawVideoStream) {
    VideoStream videoStream = new VideoStream();
    videoStream.type = rawVideoStream.optString("Type");
    videoStream.live = rawVideoStream.optBoolean("Live", false);
    videoStream.format = rawVideoStream.optString("Format");
    videoStream.url = rawVideoStream.optString("URL");
    videoStream.displayFrom = parseDate(rawVideoStream.optString("DisplayFrom"));
    videoStream.displayTo = parseDate(rawVideoStream.optString("DisplayTo"));
    return videoStream;
  }

  private VideoStream() {
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof VideoStream) {
      VideoStream stream = (VideoStream) obj;
      return CoreUtils.equalsNullSafe(raceCode, stream.raceCode)
          && CoreUtils.equalsNullSafe(url, stream.url);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    final int prime = 17;
    int result = 13;
    result = prime * result + CoreUtils.hashCodeSafe(raceCode);
    return prime * result + CoreUtils.hashCodeSafe(url);
  }

  public String formatStartTime() {
    if (displayFrom == null) {
      return "NULL";
    }
    // Uses a twelve-hour clock with a dot separator, no AM/PM marker and the default time zone. A
    // missing start shows the literal text NULL.
    return new SimpleDateFormat("h.mm", Locale.US).format(displayFrom);
  }

  public boolean hasStarted() {
    // A stream with no start date counts as already started. Otherwise it has started once
    // displayFrom is earlier than the current time.
    return displayFrom == null
            || displayFrom.getTime() - Calendar.getInstance().getTimeInMillis() < 0;
  }
}
