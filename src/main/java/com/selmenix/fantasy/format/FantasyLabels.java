/*
 * Turns fantasy data into display text and icons. The date methods compare the target time with
 * the current time in the default time zone, checking era, year and day-of-year, to pick "Today",
 * "Tomorrow" or a fallback format. The league methods build one title from a duration string, a
 * league abbreviation and a betting-style string, each looked up through the app's string
 * resources. The contest-type methods handle six fixed types and hand all other types to the
 * betting-style lookups. Every method is static and stateless.
 */
package com.selmenix.fantasy.format;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.selmenix.Wynn.R;
import com.selmenix.fantasy.data.entity.AccountFantasyLeague;
import com.selmenix.fantasy.data.entity.AccountTransactionType;
import com.selmenix.fantasy.data.entity.ContestType;
import com.selmenix.fantasy.data.entity.FantasyBettingStyle;
import com.selmenix.fantasy.data.entity.FantasyDuration;
import com.selmenix.fantasy.data.entity.FantasyLeague;
import com.selmenix.fantasy.data.entity.LeagueAbbreviation;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.SportsbookApp;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class FantasyLabels
{
	/**
	 * Returns "Today at 3:05 pm" for 15:05 on the current day. It returns "Tomorrow at ..." for
	 * the next day, and otherwise the abbreviated month, day and year, then " | " and the same
	 * time. %tl gives a 1–12 hour with no padding, and %tp gives lowercase am/pm.
	 */
	public static String formatDateTime(Date time)
	{
		Calendar today = Calendar.getInstance();
		Calendar tgtime = Calendar.getInstance();
		tgtime.setTime(time);
		
		// today
		if(today.get(Calendar.ERA) == tgtime.get(Calendar.ERA)
		&& today.get(Calendar.YEAR) == tgtime.get(Calendar.YEAR)
		&& today.get(Calendar.DAY_OF_YEAR) == tgtime.get(Calendar.DAY_OF_YEAR))
		{
			return "Today at " + String.format(Locale.US, "%1$tl:%1$tM %1$tp", time);
		}
		
		// tomorrow
		today.add(Calendar.DAY_OF_YEAR, 1);
		if(today.get(Calendar.ERA) == tgtime.get(Calendar.ERA)
		&& today.get(Calendar.YEAR) == tgtime.get(Calendar.YEAR)
		&& today.get(Calendar.DAY_OF_YEAR) == tgtime.get(Calendar.DAY_OF_YEAR))
		{
			return "Tomorrow at " + String.format(Locale.US, "%1$tl:%1$tM %1$tp", time);
		}
		
		// default style
		return String.format(Locale.US, "%1$tb %1$te, %1$tY | %1$tl:%1$tM %1$tp", time);
	}
	
	// "Early Only", "Today", "Tomorrow", a weekday name or yyyy-MM-dd
	public static String formatDateLabel(Date time)
	{
		// This check runs before any date comparison, so any time whose local hour is before 16
		// returns "Early Only" whatever its date. For example, 09:00 tomorrow gives "Early Only",
		// and 18:00 tomorrow gives "Tomorrow".
		if(isEarlyOnly(time)) {
			return "Early Only";
		}
		Calendar today = Calendar.getInstance();
		Calendar tgtime = Calendar.getInstance();
		tgtime.setTime(time);
		
		// today
		if(today.get(Calendar.ERA) == tgtime.get(Calendar.ERA)
		&& today.get(Calendar.YEAR) == tgtime.get(Calendar.YEAR)
		&& today.get(Calendar.DAY_OF_YEAR) == tgtime.get(Calendar.DAY_OF_YEAR))
		{
			return "Today";
		}
		
		// tomorrow
		today.add(Calendar.DAY_OF_YEAR, 1);
		if(today.get(Calendar.ERA) == tgtime.get(Calendar.ERA)
		&& today.get(Calendar.YEAR) == tgtime.get(Calendar.YEAR)
		&& today.get(Calendar.DAY_OF_YEAR) == tgtime.get(Calendar.DAY_OF_YEAR))
		{
			return "Tomorrow";
		}
		// Moves the calendar back to the current day, so the week test compares against this week
		// and not against tomorrow's week.
		today.add(Calendar.DAY_OF_YEAR, -1);
		
		// same week
		if(today.get(Calendar.ERA) == tgtime.get(Calendar.ERA)
		&& today.get(Calendar.YEAR) == tgtime.get(Calendar.YEAR)
		&& today.get(Calendar.WEEK_OF_YEAR) == tgtime.get(Calendar.WEEK_OF_YEAR))
		{
			return String.format(Locale.US, "%1$tA", time);
		}
		
		// default style
		return String.format(Locale.US, "%1$tF", time);
	}
	
	/**
	 * Uses the hour of day in the default time zone, from 0 to 23, so 16:00 and later are not
	 * early.
	 */
	private static boolean isEarlyOnly(Date time)
	{
		Calendar c = Calendar.getInstance();
		c.setTime(time);
		int hr = c.get(Calendar.HOUR_OF_DAY);
		return hr < 16;
	}
	
	/**
	 * The app instance serves as the Context for resource lookups. A STANDARD style, or a style
	 * with no string, leaves an empty part. trim and the collapse of repeated spaces then remove
	 * the gap. With 2 players the title is "<duration> <abbr> Heads-Up". With 10 players it is
	 * "10-Fold <duration> <abbr> <style>".
	 */
	public static String describeLeague(FantasyLeague league)
	{
		FantasyDuration duration = FantasyDuration.fromID(league.fantasyLeagueDurationId);
		FantasyBettingStyle style = FantasyBettingStyle.fromID(league.fantasyLeagueBettingStyleId);
		
		SportsbookApp app = SportsbookApp.getInstance();
		String fold = String.valueOf(league.maxNumberPlayers);
		String durationDescription = durationDescription(app, duration);
		String abbreviation = LeagueAbbreviation.fromLeagueId(league.leagueId);
		String styleDescription = style == FantasyBettingStyle.STANDARD ? "" : bettingStyleDescription(app, style);
		styleDescription = styleDescription == null ? "" : styleDescription;
		
		if(league.maxNumberPlayers == 2) {
			return String.format("%s %s %s Heads-Up"
				, durationDescription
				, abbreviation
				, styleDescription
			).trim().replaceAll(" +", " ");
		}
		else {
			return String.format("%s-Fold %s %s %s"
				, fold
				, durationDescription
				, abbreviation
				, styleDescription
			).trim().replaceAll(" +", " ");
		}
	}
	
	/**
	 * Builds the same title as describeLeague, but reads the duration from durationId on the
	 * account league record.
	 */
	public static String describeAccountLeague(AccountFantasyLeague league)
	{
		FantasyDuration duration = FantasyDuration.fromID(league.durationId);
		FantasyBettingStyle style = FantasyBettingStyle.fromID(league.fantasyLeagueBettingStyleId);
		
		SportsbookApp app = SportsbookApp.getInstance();
		String fold = String.valueOf(league.maxNumberPlayers);
		String durationDescription = durationDescription(app, duration);
		String abbreviation = LeagueAbbreviation.fromLeagueId(league.leagueId);
		String styleDescription = style == FantasyBettingStyle.STANDARD ? "" : bettingStyleDescription(app, style);
		styleDescription = styleDescription == null ? "" : styleDescription;
		
		if(league.maxNumberPlayers == 2) {
			return String.format("%s %s %s Heads-Up"
				, durationDescription
				, abbreviation
				, styleDescription
			).trim().replaceAll(" +", " ");
		}
		else {
			return String.format("%s-Fold %s %s %s"
				, fold
				, durationDescription
				, abbreviation
				, styleDescription
			).trim().replaceAll(" +", " ");
		}
	}
	
	/**
	 * Returns null for any duration not listed, including null.
	 */
	public static String durationDescription(Context context, FantasyDuration duration)
	{
		if(duration == FantasyDuration.DAILY) {
			return context.getString(R.string.fantasy_duration_description_daily);
		}
		if(duration == FantasyDuration.TWODAYS) {
			return context.getString(R.string.fantasy_duration_description_twoDays);
		}
		if(duration == FantasyDuration.WEEKLY) {
			return context.getString(R.string.fantasy_duration_description_weekly);
		}
		if(duration == FantasyDuration.SEASON) {
			return context.getString(R.string.fantasy_duration_description_season);
		}
		if(duration == FantasyDuration.CUSTOM) {
			return context.getString(R.string.fantasy_duration_description_custom);
		}
		if(duration == FantasyDuration.MOCK) {
			return context.getString(R.string.fantasy_duration_description_mock);
		}
		return null;
	}
	
	/**
	 * Returns null for any style not listed. describeLeague and describeAccountLeague turn that
	 * null into an empty string.
	 */
	public static String bettingStyleDescription(Context context, FantasyBettingStyle league)
	{
		if(league == FantasyBettingStyle.STANDARD) {
			return context.getString(R.string.fantasy_betting_style_description_standard);
		}
		if(league == FantasyBettingStyle.DOUBLEUP) {
			return context.getString(R.string.fantasy_betting_style_description_doubleUp);
		}
		if(league == FantasyBettingStyle.WINNERTAKEALL) {
			return context.getString(R.string.fantasy_betting_style_description_winnerTakeAll);
		}
		if(league == FantasyBettingStyle.TOP3) {
			return context.getString(R.string.fantasy_betting_style_description_top3);
		}
		if(league == FantasyBettingStyle.TOP20PERCENT) {
			return context.getString(R.string.fantasy_betting_style_description_top20Percent);
		}
		if(league == FantasyBettingStyle.TRIPLEUP) {
			return context.getString(R.string.fantasy_betting_style_description_tripleUp);
		}
		return null;
	}
	
	/**
	 * Returns null for a style not listed. contestTypeExplanation can pass that null on to its own
	 * caller.
	 */
	public static String bettingStyleExplanation(Context context, FantasyBettingStyle league)
	{
		if(league == FantasyBettingStyle.STANDARD) {
			return context.getString(R.string.fantasy_betting_style_explanation_standard);
		}
		if(league == FantasyBettingStyle.DOUBLEUP) {
			return context.getString(R.string.fantasy_betting_style_explanation_doubleUp);
		}
		if(league == FantasyBettingStyle.WINNERTAKEALL) {
			return context.getString(R.string.fantasy_betting_style_explanation_winnerTakeAll);
		}
		if(league == FantasyBettingStyle.TOP3) {
			return context.getString(R.string.fantasy_betting_style_explanation_top3);
		}
		if(league == FantasyBettingStyle.TOP20PERCENT) {
			return context.getString(R.string.fantasy_betting_style_explanation_top20Percent);
		}
		if(league == FantasyBettingStyle.TRIPLEUP) {
			return context.getString(R.string.fantasy_betting_style_explanation_tripleUp);
		}
		return null;
	}
	
	public static String contestTypeDescription(Context context, ContestType type) {
		if(ContestType.type0.equals(type)) {
			return context.getString(R.string.fantasy_contest_type_description_all);
		}
		if(ContestType.type1.equals(type)) {
			return context.getString(R.string.fantasy_contest_type_description_heads_up);
		}
		if(ContestType.type2.equals(type)) {
			return context.getString(R.string.fantasy_contest_type_description_guaranteed);
		}
		if(ContestType.type3.equals(type)) {
			return context.getString(R.string.fantasy_contest_type_description_multi_entry);
		}
		if(ContestType.type4.equals(type)) {
			return context.getString(R.string.fantasy_contest_type_description_qualifier);
		}
		if(ContestType.type5.equals(type)) {
			return context.getString(R.string.fantasy_contest_type_description_satellite);
		}
		// remaining contest types map onto betting styles offset by 100
		return bettingStyleDescription(context, FantasyBettingStyle.fromID(type.id - 100));
	}
	
	/**
	 * The six fixed types have their own explanations. For the other types, STANDARD, DOUBLEUP and
	 * WINNERTAKEALL use contest-specific wording. All remaining styles use the plain betting-style
	 * explanation.
	 */
	public static String contestTypeExplanation(Context context, ContestType type) {
		if(ContestType.type0.equals(type)) {
			return context.getString(R.string.fantasy_contest_type_explanation_all);
		}
		if(ContestType.type1.equals(type)) {
			return context.getString(R.string.fantasy_contest_type_explanation_heads_up);
		}
		if(ContestType.type2.equals(type)) {
			return context.getString(R.string.fantasy_contest_type_explanation_guaranteed);
		}
		if(ContestType.type3.equals(type)) {
			return context.getString(R.string.fantasy_contest_type_explanation_multi_entry);
		}
		if(ContestType.type4.equals(type)) {
			return context.getString(R.string.fantasy_contest_type_explanation_qualifier);
		}
		if(ContestType.type5.equals(type)) {
			return context.getString(R.string.fantasy_contest_type_explanation_satellite);
		}
		
		FantasyBettingStyle spec = FantasyBettingStyle.fromID(type.id - 100);
		if(spec == FantasyBettingStyle.STANDARD) {
			return context.getString(R.string.fantasy_contest_type_explanation_standard);
		}
		if(spec == FantasyBettingStyle.DOUBLEUP) {
			return context.getString(R.string.fantasy_contest_type_explanation_doubleUp);
		}
		if(spec == FantasyBettingStyle.WINNERTAKEALL) {
			return context.getString(R.string.fantasy_contest_type_explanation_winnerTakeAll);
		}
		return bettingStyleExplanation(context, spec);
	}
	
	public static Drawable transactionIcon(AccountTransactionType type) {
		// Switching on a null enum throws NullPointerException, so type must be non-null. Any
		// constant not listed, including ones added later, gets the parlay icon from the default
		// branch.
		switch(type) {
		case DEPOSIT:
		case REFUND:
		case LEAGUE_REFUND:
		case PROMO_BONUS:
		case LEAGUE_FILLED:
		case BONUS_TRANSFER_IN:
		case REFERRAL_DIST:
			return ContentManager.loadDrawable("icon_deposit.png");
		case WITHDRAWL:
		case PROMO_CANCELLATION:
		case BONUS_DEACTIVATION:
		case BONUS_TRANSFER_OUT:
			return ContentManager.loadDrawable("icon_withdrawl.png");
		case LEAGUE_ADMISSION:
			return ContentManager.loadDrawable("icon_ticket.png");
		case LEAGUE_WINNINGS: 
			return ContentManager.loadDrawable("icon_parlay_win.png");
		case SUPPORT_ADJUSTMENT_IN:
		case SUPPORT_ADJUSTMENT_OUT:
			return ContentManager.loadDrawable("icon_account_adjustment.png");
		default:
			return ContentManager.loadDrawable("icon_account_parlay.png");
		}
	}
}
