/*
 * Appends text to a SpannableStringBuilder, styled by a TypefaceSpan over just the appended range.
 * Each helper reads a typeface from TypefaceManager and a color from ContentManager at call time;
 * the first three use the size from getFivePtInPx and the last two use 24 sp.
 */
package com.selmenix.core.ui;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

import com.selmenix.core.util.CoreUtils;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.SportsbookApp;
import com.selmenix.sportsbook.TypefaceManager;

public final class SpannableTextUtils {
   public static void appendPrimaryText(SpannableStringBuilder builder, String text) {
      TypefaceSpan span = new TypefaceSpan(TypefaceManager.quaternaryTypeface);
      span.setColor(ContentManager.getTextInplayScoreTotal());
      span.setTextSize(CoreUtils.getFivePtInPx(SportsbookApp.getInstance()));
      // The start is taken before appending; e.g. builder "ab" plus "cd" styles 2 to 4, and empty
      // text gives a zero-length span.
      int start = builder.length();
      builder.append(text);
      // Inclusive-exclusive means text later inserted at the start of this range takes the style,
      // while text at its end does not.
      builder.setSpan(span, start, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
   }


   public static void appendSecondaryText(SpannableStringBuilder builder, String text) {
      // Same as appendPrimaryText but with primaryTypeface and the getTextInplayScoreCurrent
      // color.
      TypefaceSpan span = new TypefaceSpan(TypefaceManager.primaryTypeface);
      span.setColor(ContentManager.getTextInplayScoreCurrent());
      span.setTextSize(CoreUtils.getFivePtInPx(SportsbookApp.getInstance()));
      int start = builder.length();
      builder.append(text);
      builder.setSpan(span, start, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
   }


   public static void appendAccentText(SpannableStringBuilder builder, String text) {
      TypefaceSpan span = new TypefaceSpan(TypefaceManager.quaternaryTypeface);
      // Differs from appendPrimaryText only in its color.
      span.setColor(ContentManager.getTextInplayScorePeriod());
      span.setTextSize(CoreUtils.getFivePtInPx(SportsbookApp.getInstance()));
      int start = builder.length();
      builder.append(text);
      builder.setSpan(span, start, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
   }


   public static void appendLargeText(SpannableStringBuilder builder, String text) {
      TypefaceSpan span = new TypefaceSpan(TypefaceManager.quaternaryTypeface);
      span.setColor(ContentManager.getInplayHomeListTextLive());
      span.setTextSize(CoreUtils.spToPxFloat(SportsbookApp.getInstance(), 24));
      int start = builder.length();
      builder.append(text);
      builder.setSpan(span, start, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
   }


   public static void appendLargeAccentText(SpannableStringBuilder builder, String text) {
      TypefaceSpan span = new TypefaceSpan(TypefaceManager.quaternaryTypeface);
      // Same as appendLargeText except for the color.
      span.setColor(ContentManager.getInplayHomeListTextUpcoming());
      span.setTextSize(CoreUtils.spToPxFloat(SportsbookApp.getInstance(), 24));
      int start = builder.length();
      builder.append(text);
      builder.setSpan(span, start, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
   }
}
