package com.selmenix.core.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.selmenix.core.data.DeviceId;
import com.selmenix.core.data.UrlCodec;
import com.selmenix.core.data.dateparse.DateParser;
import com.selmenix.core.ui.LinkSpan;
import com.selmenix.sportsbook.BuildFlags;
import com.selmenix.sportsbook.ContentManager;
import com.selmenix.sportsbook.LogDispatcher;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class CoreUtils {

	/**
	 * Money formatting below rounds with HALF_UP explicitly; this mode is only for callers that
	 * use the constant.
	 */
	public static final RoundingMode	ROUNDING_MODE	= RoundingMode.HALF_DOWN;

	// Ignore dateTime values prior to 1901
	public static final Date			CUTOFF_DATE		= new Date( -2177452800000L );

	/**
	 * Resolved once at class load and shared; TimeZone instances are mutable, so callers should
	 * not change them.
	 */
	public static final TimeZone		UTC_ZONE		= TimeZone.getTimeZone( "UTC" );
	public static final TimeZone		PACIFIC_ZONE	= TimeZone.getTimeZone( "America/Los_Angeles" );

	/**
	 * Truncates toward zero, so 1dp at 0.75 density gives 0, not 1.
	 */
	public static int dpToPx( Context context, int dp ) {
		Resources r = context.getResources();
		return (int) TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics() );
	}

	public static float dpToPxFloat( Context context, float dp ) {
		Resources r = context.getResources();
		return TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics() );
	}

	public static int spToPx( Context context, int sp ) {
		Resources r = context.getResources();
		return (int) TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_SP, sp, r.getDisplayMetrics() );
	}

	public static float spToPxFloat( Context context, float sp ) {
		Resources r = context.getResources();
		return TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_SP, sp, r.getDisplayMetrics() );
	}

	/**
	 * Uses points (1/72 inch), not dp; the result depends on xdpi rather than
	 * the density bucket.
	 */
	public static float getFivePtInPx( Context context ) {
		final Resources resources = context.getResources();
		return TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_PT, 5f, resources.getDisplayMetrics() );
	}

	/**
	 * True if either Wi-Fi or mobile is connected; other transports such as Ethernet or VPN are
	 * not checked.
	 */
	public static boolean isNetworkConnected( Context context ) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService( Context.CONNECTIVITY_SERVICE );

		// getNetworkInfo may return null when the device lacks that radio, hence the null checks.
		NetworkInfo wifiNetwork = manager.getNetworkInfo( ConnectivityManager.TYPE_WIFI );
		NetworkInfo wifiMobileNetwork = manager.getNetworkInfo( ConnectivityManager.TYPE_MOBILE );

		return ( wifiNetwork != null && wifiNetwork.isConnected() ) || ( wifiMobileNetwork != null && wifiMobileNetwork.isConnected() );
	}

	public static boolean isMobileConnected( Context context ) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService( Context.CONNECTIVITY_SERVICE );

		NetworkInfo wifiMobileNetwork = manager.getNetworkInfo( ConnectivityManager.TYPE_MOBILE );

		return wifiMobileNetwork != null && wifiMobileNetwork.isConnected();
	}

	public static String normalizeKey( String key ) {
		return UrlCodec.urlEncode( key );
	}

	/**
	 * Falls back to the placeholder text when the package cannot be found; versionName itself may
	 * also be null.
	 */
	public static String getVersionName( Context context ) {
		String versionName = "[version unknown]";
		try {
			versionName = context.getPackageManager().getPackageInfo( context.getPackageName(), 0 ).versionName;
		} catch ( PackageManager.NameNotFoundException e ) {
			// suppress
		}
		return versionName;
	}

	public static int getVersionCode( Context context ) {
		int versionCode = -1;
		try {
			versionCode = context.getPackageManager().getPackageInfo( context.getPackageName(), 0 ).versionCode;
		} catch ( PackageManager.NameNotFoundException e ) {
			versionCode = -1;
		}
		return versionCode;
	}

	/**
	 * @return -1 if version < otherVersion 0 if version = otherVersion 1 if version > otherVersion
	 */
	public static int compareVersions( String version, String otherVersion ) {
		// Each part must be an integer when a differing part is reached, otherwise
		// NumberFormatException is thrown.
		final String[] thisParts = version.split( "\\." );
		final String[] thatParts = otherVersion.split( "\\." );

		int i = 0;
		while ( i < thisParts.length && i < thatParts.length && thisParts[i].equals( thatParts[i] ) ) {
			i++;
		}

		// When all shared parts match, the longer version is greater: "1.2.1" vs "1.2" gives 1,
		// and "1.2" vs "1.2.0" also gives -1.
		int result = thisParts.length - thatParts.length;
		if ( i < thisParts.length && i < thatParts.length ) {
			// Parts are compared numerically, so "1.10" beats "1.9" even though string order would
			// not.
			int diff = Integer.valueOf( thisParts[i] ).compareTo( Integer.valueOf( thatParts[i] ) );
			result = diff;
		}

		return Integer.signum( result );
	}

	private static boolean isLargeScreen( Context context ) {
		// The mask keeps only the size bits of screenLayout; LARGE and XLARGE both count as large.
		int screenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public static String getDensityBucket( Context context ) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();

		// Best effort at figuring out density for free form screen layouts (non-defaults)
		if ( metrics.densityDpi >= DisplayMetrics.DENSITY_XXXHIGH ) {
			return "xxxhdpi";
		} else if ( metrics.densityDpi >= 480 ) {
			return "xxhdpi";
		} else if ( metrics.densityDpi >= 320 && metrics.densityDpi <= 480 ) {
			return "xxhdpi";
		} else if ( metrics.densityDpi >= 320 ) {
			return "xhdpi";
		} else if ( metrics.densityDpi >= 240 ) {
			// Large screens at lower densities are given xhdpi assets.
			if ( isLargeScreen( context ) ) {
				return "xhdpi";
			} else {
				return "hdpi";
			}
		} else {
			if ( isLargeScreen( context ) ) {
				return "xhdpi";
			} else {
				return "mdpi";
			}
		}
	}

	public static String trimOrNull( String str ) {
		if ( str == null ) {
			return null;
		}
		return str.trim();
	}

	public static String computeSignature( double x, double y ) {
		try {
			// Coordinates are scaled by 100 and rounded, so 12.345 becomes 1235 and only two
			// decimal places affect the signature.
			String key = String.format( Locale.US, "%s%d%d", DeviceId.instance.getDeviceId(), Math.round( x * 100 ), Math.round( y * 100 ) );

			MessageDigest digest = MessageDigest.getInstance( "MD5" );
			digest.update( key.getBytes( StandardCharsets.UTF_8 ) );

			// The salt is hashed after the key; with no salt bytes the method returns null instead
			// of an unsalted hash.
			byte[] saltKey = BuildFlags.keyBytes;
			if ( saltKey == null ) {
				return null;
			}

			digest.update( saltKey );
			byte[] messageDigest = digest.digest();

			// Create Hex String
			StringBuilder hexString = new StringBuilder();
			for ( final byte val : messageDigest ) {
				// OR with 0x100 forces three hex digits so substring(1,3) always gives two,
				// keeping leading zeros: 0x0A becomes "0a".
				hexString.append( Integer.toHexString( ( val & 0xFF ) | 0x100 ).substring( 1, 3 ) );
			}
			return hexString.toString();
		} catch ( NoSuchAlgorithmException ex ) {
			LogDispatcher.warn( "NoSuchAlgorithmException", ex );
			return null;
		}

	}

	/**
	 * @return < 0 if left < right = 0 if left == right > 0 if left > right
	 */
	public static int compareInts( int left, int right ) {
		return Integer.compare( left, right );
	}

	/**
	 * @return > 0 if left < right = 0 if left == right < 0 if left > right
	 */
	public static int compareIntsDescending( int left, int right ) {
		return Integer.compare( right, left );
	}

	/**
	 * @return < 0 if left < right = 0 if left == right > 0 if left > right
	 */
	public static int compareLongs( long left, long right ) {
		return Long.compare( left, right );
	}

	/**
	 * @return < 0 if left < right = 0 if left == right > 0 if left > right
	 */
	public static int compareFloats( float left, float right ) {
		return Float.compare( left, right );
	}

	/**
	 * @return < 0 if left < right = 0 if left == right > 0 if left > right
	 */
	public static int compareDoubles( double left, double right ) {
		return Double.compare( left, right );
	}

	/**
	 * Null sorts before any string; a null right with non-null left returns 1.
	 */
	public static int compareStringsNullSafe( String left, String right ) {
		if ( left == null ) {
			return ( right == null ) ? 0 : -1;
		}
		if ( right == null ) {
			return 1;
		}

		return left.compareTo( right );
	}

	/**
	 * @return < 0 if left < right = 0 if left == right > 0 if left > right
	 */
	public static int compareDatesAscending( Date left, Date right ) {
		if ( left == null ) {
			return ( right == null ) ? 0 : -1;
		}
		if ( right == null ) {
			return 1;
		}
		return Long.compare( left.getTime(), right.getTime() );
	}

	/**
	 * @return > 0 if left < right = 0 if left == right < 0 if left > right
	 */
	public static int compareDatesDescending( Date left, Date right ) {
		// Nulls sort last in descending order, mirroring compareDatesAscending where they sort
		// first.
		if ( left == null ) {
			return ( right == null ) ? 0 : 1;
		}

		if ( right == null ) {
			return -1;
		}

		final long lv = left.getTime();
		final long rv = right.getTime();
		return Long.compare( rv, lv );
	}

	/**
	 * Use in Objects to avoid crashes if null
	 */
	public static int hashCodeSafe( String str ) {
		// Empty and null both hash to 0, consistent with "".hashCode().
		return TextUtils.isEmpty( str ) ? 0 : str.hashCode();
	}

	public static boolean equalsNullSafe( String left, String right ) {
		// null is a value!
		if ( left == null ) {
			return right == null;
		}

		return left.equals( right );
	}

	public static boolean equalsIgnoreCaseNullSafe( CharSequence left, CharSequence right ) {
		if ( left == null ) {
			return ( right == null );
		}

		return right != null && left.toString().equalsIgnoreCase( right.toString() );
	}

	public static boolean isEmpty( CharSequence str ) {
		return str == null || str.length() == 0;
	}

	public static boolean isEmptyOrNullText( CharSequence str ) {
		// Also treats the literal text "null" in any case as empty, as produced by serializing a
		// null value.
		return isEmpty( str ) || equalsIgnoreCaseNullSafe( str, "null" );
	}

	public static boolean containsNullSafe( String str, String subStr ) {
		if ( str == null ) {
			return subStr == null;
		}

		return ( subStr != null ) && str.contains( subStr );
	}

	public static boolean containsWordIgnoreCase( String str, String word ) {
		if ( str == null ) {
			return false;
		}

		// Splits on single spaces only; punctuation stays attached, so "bet," does not match
		// "bet".
		final String[] words = str.split( " " );
		for ( String localWord : words ) {
			if ( equalsIgnoreCaseNullSafe( localWord, word ) ) {
				return true;
			}
		}

		return false;
	}

	public static boolean endsWithNonEmpty( String str, String token ) {
		return !isEmpty( str ) && str.endsWith( token );
	}

	public static String toUpperSafe( String str ) {
		if ( isEmpty( str ) ) {
			return "";
		}

		return str.toUpperCase();
	}

	public static String toLowerSafe( String str ) {
		if ( isEmpty( str ) ) {
			return "";
		}

		return str.toLowerCase();
	}

	public static String formatAmount( double p ) {
		if ( Double.isNaN( p ) ) {
			return "";
		}

		// new BigDecimal(double) keeps the exact binary value, so 1.005 (stored just below) rounds
		// to 1.00.
		final BigDecimal rounded = new BigDecimal( p ).setScale( 2, RoundingMode.HALF_UP );
		final DecimalFormatSymbols symbols = new DecimalFormatSymbols( Locale.US );
		symbols.setGroupingSeparator( ',' );
		// The pattern drops trailing zeros, so 2.50 prints as "2.5" and 3.00 as "3".
		final DecimalFormat decimalFormat = new DecimalFormat( "###,###.##", symbols );
		return decimalFormat.format( rounded.doubleValue() );
	};

	public static String formatAmountSixDecimals( double p ) {
		if ( Double.isNaN( p ) ) {
			return "";
		}

		final BigDecimal rounded = new BigDecimal( p ).setScale( 6, RoundingMode.HALF_UP );
		final DecimalFormatSymbols symbols = new DecimalFormatSymbols( Locale.US );
		symbols.setGroupingSeparator( ',' );
		final DecimalFormat decimalFormat = new DecimalFormat( "###,###.######", symbols );
		return decimalFormat.format( rounded.doubleValue() );
	};

	public static String formatAmountTwoDecimals( double p ) {
		if ( Double.isNaN( p ) ) {
			return "";
		}

		final BigDecimal rounded = new BigDecimal( p ).setScale( 2, RoundingMode.HALF_UP );
		final DecimalFormatSymbols symbols = new DecimalFormatSymbols( Locale.US );
		symbols.setGroupingSeparator( ',' );
		final DecimalFormat decimalFormat = new DecimalFormat( "###,###.##", symbols );
		String result = decimalFormat.format( rounded.doubleValue() );
		// always put two numbers right of the decimal
		if ( result.length() > 0 && result.lastIndexOf( '.' ) < 0 ) {
			result += ".00";
		} else if ( result.length() > 0 && result.lastIndexOf( '.' ) == result.length() - 1 ) {
			result += "00";
		} else if ( result.length() > 0 && result.lastIndexOf( '.' ) == result.length() - 2 ) {
			result += "0";
		}
		return result;
	}

	public static String trimTrailingZeros( BigDecimal value ) {
		// Rounds to cents first, so 1.005 gives "1.01" before trimming; trailing zeros are then
		// removed.
		String trimmedAmount = value.setScale( 2, RoundingMode.HALF_UP ).toString();
		if ( trimmedAmount.contains( "." ) ) {
			// Only runs when a dot exists, so integral values like "100" keep their zeros.
			while ( trimmedAmount.endsWith( "0" ) ) {
				trimmedAmount = trimmedAmount.substring( 0, trimmedAmount.length() - 1 );
			}
			// Trim the . in case of integral value. i.e. 100.00 with become 100
			if ( trimmedAmount.endsWith( "." ) ) {
				trimmedAmount = trimmedAmount.substring( 0, trimmedAmount.length() - 1 );
			}
		}

		return trimmedAmount;
	}

	/**
	 * Throws on null; "0" becomes "+0".
	 */
	public static String addPlusSign( String number ) {
		// Prefix a plus sign unless the text is empty or already negative.
		if ( number.length() != 0 && !number.startsWith( "-" ) ) {
			number = String.format( "+%s", number );
		}

		return number;
	}

	public static String formatSignedInt( int delta ) {
		String text;

		if ( delta == 0 ) {
			text = "--";
		} else if ( delta < 0 ) {
			text = String.valueOf( delta );
		} else {
			text = String.format( Locale.US, "+%d", delta );
		}

		return text;
	}

	public static String formatFloatTwoDecimals( float p ) {
		// The float widens to double first, so 0.1f formats from 0.100000001… which still rounds
		// to 0.1.
		String result = formatAmount( p );

		// always put two numbers right of the decimal
		if ( !result.contains( "." ) ) {
			result += ".00";
		} else if ( result.indexOf( '.' ) == ( result.length() - 1 ) ) {
			result += "00";
		} else if ( result.indexOf( '.' ) == ( result.length() - 2 ) ) {
			result += "0";
		}

		return result;
	}

	public static String formatDollarsWithCents( double p ) {
		if ( Double.isNaN( p ) ) {
			return "";
		}

		final BigDecimal rounded = new BigDecimal( p ).setScale( 2, RoundingMode.HALF_UP );
		final DecimalFormatSymbols symbols = new DecimalFormatSymbols( Locale.US );
		symbols.setGroupingSeparator( ',' );
		final DecimalFormat decimalFormat = new DecimalFormat( "###,###.##", symbols );
		String formatted = decimalFormat.format( rounded.doubleValue() );

		// Only the single-decimal case is padded: "5" stays "$5" while "2.5" becomes "$2.50".
		if ( formatted.length() > 1 && formatted.lastIndexOf( '.' ) == formatted.length() - 2 ) {
			formatted += "0";
		}

		return String.format( Locale.US, "$%1$s", formatted );
	}

	public static String formatDollarsBigDecimal( BigDecimal p ) {
		final BigDecimal rounded = p.setScale( 2, RoundingMode.HALF_UP );
		final DecimalFormatSymbols symbols = new DecimalFormatSymbols( Locale.US );
		symbols.setGroupingSeparator( ',' );
		final DecimalFormat decimalFormat = new DecimalFormat( "###,###.##", symbols );
		String result = decimalFormat.format( rounded.doubleValue() );

		// always put two numbers right of the decimal
		if ( result.length() > 0 && result.lastIndexOf( '.' ) < 0 ) {
			result += ".00";
		} else if ( result.length() > 0 && result.lastIndexOf( '.' ) == result.length() - 1 ) {
			result += "00";
		} else if ( result.length() > 0 && result.lastIndexOf( '.' ) == result.length() - 2 ) {
			result += "0";
		}

		return String.format( Locale.US, "$%1$s", result );
	}

	public static String formatDollars( double p ) {
		if ( Double.isNaN( p ) ) {
			return "";
		}

		final BigDecimal rounded = new BigDecimal( p ).setScale( 2, RoundingMode.HALF_UP );
		final DecimalFormatSymbols symbols = new DecimalFormatSymbols( Locale.US );
		symbols.setGroupingSeparator( ',' );
		final DecimalFormat decimalFormat = new DecimalFormat( "###,###.##", symbols );
		String result = decimalFormat.format( rounded.doubleValue() );

		// always put two numbers right of the decimal
		if ( result.length() > 0 && result.lastIndexOf( '.' ) < 0 ) {
			result += ".00";
		} else if ( result.length() > 0 && result.lastIndexOf( '.' ) == result.length() - 1 ) {
			result += "00";
		} else if ( result.length() > 0 && result.lastIndexOf( '.' ) == result.length() - 2 ) {
			result += "0";
		}

		return String.format( Locale.US, "$%1$s", result );
	}

	public static boolean isPositive( double p ) {
		return p > 0;
	}

	public static int parseIntOrZero( String value ) {
		return parseIntOrDefault( value, 0 );
	}

	public static int parseIntOrDefault( String value, int def ) {
		if ( isEmpty( value ) ) {
			return def;
		}

		try {
			return Integer.parseInt( value );
		} catch ( NumberFormatException ex ) {
			// suppress
		}

		return def;
	}

	/**
	 * Long.MIN_VALUE marks missing or invalid input, so it cannot be told apart from a parsed
	 * "-9223372036854775808".
	 */
	public static long parseLongOrMin( String value ) {
		if ( isEmpty( value ) ) {
			return Long.MIN_VALUE;
		}

		try {
			return Long.parseLong( value );
		} catch ( NumberFormatException ex ) {
			// suppress
		}

		return Long.MIN_VALUE;
	}

	public static float parseFloatValue( String val ) {
		return parseFractionalFloat( val );
	}

	private static float parseFractionalFloat( String val ) {
		if ( CoreUtils.isEmpty( val ) ) {
			return Float.NaN;
		}

		try {
			// check for our fractions
			boolean isQuarter = false;
			// Vulgar fraction characters are stripped and added back after parsing, so "2½" yields
			// 2.5.
			if ( val.contains( "\u00BC" ) ) {
				val = val.replace( "\u00BC", "" );
				isQuarter = true;
			}
			boolean isHalf = false;
			if ( val.contains( "\u00BD" ) ) {
				val = val.replace( "\u00BD", "" );
				isHalf = true;
			}
			boolean isThreeQuarters = false;
			if ( val.contains( "\u00BE" ) ) {
				val = val.replace( "\u00BE", "" );
				isThreeQuarters = true;
			}

			if ( val.contains( "," ) ) {
				val = val.replace( ",", "" );
			}

			// A trailing dot is dropped before parsing; a lone fraction such as "½" leaves an
			// empty string and returns NaN.
			if ( val.endsWith( "." ) ) {
				val = val.substring( 0, val.length() - 1 );
			}

			float result = Float.parseFloat( val );
			final float fractionSign = val.trim().startsWith( "-" ) ? -1f : 1f;

			// add back in our fractions
			if ( isQuarter ) {
				result += fractionSign * .25f;
			}
			if ( isHalf ) {
				result += fractionSign * .5f;
			}
			if ( isThreeQuarters ) {
				result += fractionSign * .75f;
			}

			return result;
		} catch ( NumberFormatException ex ) {
			// suppress
		}

		return Float.NaN;
	}

	public static double parseDoubleValue( String val ) {
		return parseDoubleOrNaN( val );
	}

	/**
	 * Null input throws NullPointerException here rather than returning NaN, since only
	 * NumberFormatException is caught.
	 */
	private static double parseDoubleOrNaN( String val ) {
		try {
			return Double.parseDouble( val );
		} catch ( NumberFormatException ex ) {
			// suppress
		}

		return Double.NaN;
	}

	public static Date parseDate( String rawDateTime ) {
		return DateParser.parse( rawDateTime );
	}

	public static boolean isAfterCutoff( Date utcDate ) {
		// Dates exactly at the cutoff count as after it.
		return utcDate != null && CUTOFF_DATE.compareTo( utcDate ) <= 0;
	}

	public static boolean parseBooleanSafe( String value ) {
		return !isEmpty( value ) && Boolean.parseBoolean( value );
	}

	public static void appendSpan( SpannableStringBuilder ssb, Object obj, String value ) {
		int start = ssb.length();
		ssb.append( value );
		// INCLUSIVE_EXCLUSIVE lets text later inserted at the span start join the span.
		ssb.setSpan( obj, start, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE );
	}

	public static String getQuantityText( Resources resources, int resId, int quantity ) {
		// The quantity is passed twice: once to select the plural form and once as the format
		// argument.
		return resources.getQuantityString( resId, quantity, quantity );
	}

	/**
	 * Capitalize all the words.
	 * 
	 * @param words
	 *            the words to capitalize
	 * @return the capitalized words
	 */
	public static String capitalizeWords( String words ) {

		// Handle empty strings
		if ( CoreUtils.isEmpty( words ) ) {
			return "";
		}

		// Build our return string
		final StringBuilder result = new StringBuilder();

		// Split the words
		final String split[] = words.split( " " );

		// Loop through the split
		for ( String splitItem : split ) {

			// Handle empty strings
			if ( CoreUtils.isEmpty( splitItem ) ) {
				// Consecutive spaces produce empty parts that add nothing, so runs of spaces
				// collapse to one.
				result.append( splitItem );
			} else {

				// Capitalize the first letter and the rest of the string in lower case
				result.append( Character.toUpperCase( splitItem.charAt( 0 ) ) );
				result.append( splitItem.substring( 1 ).toLowerCase() );

				// Add a space at the end
				result.append( ' ' );
			}
		}

		// Remove the last white space
		final int length = result.length();
		if ( length != 0 ) {
			result.delete( length - 1, length );
		}

		// Return the result
		return result.toString();
	}

	/**
	 * Splits camel cased string.
	 * 
	 * @param input
	 *            string to split.
	 * @return split string with first character capitalized.
	 */
	public static String splitCamelCase( String input ) {

		// Sanity check
		if ( CoreUtils.isEmpty( input ) ) {
			return "";
		}

		// Build our return string
		final StringBuilder sb = new StringBuilder();
		final int inputLength = input.length();

		// Loop through the input string
		for ( int i = 0; i < inputLength; i++ ) {

			// Grab the current character
			final char currentCharacter = input.charAt( i );

			// Capitalize the first character
			if ( i == 0 ) {
				sb.append( Character.toUpperCase( currentCharacter ) );
			} else if ( Character.isUpperCase( currentCharacter ) && !Character.isUpperCase( input.charAt( i - 1 ) ) ) {

				// Add a space and the character
				sb.append( ' ' );
				sb.append( currentCharacter );
			} else {
				sb.append( currentCharacter );
			}
		}

		// Return the result
		return sb.toString();
	}

	/**
	 * Searches the String for URLSpan instances. If found, they are replaced with a LinkSpan for the same URL and range.
	 * 
	 * @param spannableString
	 *            the string to search for URLSpans
	 * @param listener
	 *            a listener for the callback
	 */
	public static void replaceUrlSpans( Spannable spannableString, LinkSpan.LinkClickListener listener ) {
		final int length = spannableString.length();
		final URLSpan[] spans = spannableString.getSpans( 0, length, URLSpan.class );
		// Spans are collected before any change, so removing them during the loop is safe for this
		// array.
		for ( final URLSpan span : spans ) {
			int start = spannableString.getSpanStart( span );
			int end = spannableString.getSpanEnd( span );

			final LinkSpan myCustomSpan = new LinkSpan( span.getURL(), listener );
			spannableString.setSpan( myCustomSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
			spannableString.removeSpan( span );
		}
	}

	/**
	 * compareNatural -- Natural string compare.
	 * 
	 * Runs of digits are compared numerically (leading zeros only break ties); all other characters are compared
	 * case-insensitively.
	 * 
	 * Comparison complexity is linear: O(n+m), for strings of length m and n.
	 */
	public static int compareNatural( String str1, String str2 ) {

		// Both arguments must be non-null.
		int len1 = str1.length();
		int len2 = str2.length();

		int i1, i2;
		scan: for ( i1 = 0, i2 = 0; i1 != len1 || i2 != len2;) {

			// comparing i1 to len1/len2 implies that one string runs out
			// of letters before the other.
			//
			if ( i1 == len1 ) {
				return -1;
			} else if ( i2 == len2 ) {
				return +1;
			}

			char c1 = str1.charAt( i1 );
			char c2 = str2.charAt( i2 );
			boolean c1IsDigit = Character.isDigit( c1 );
			boolean c2IsDigit = Character.isDigit( c2 );

			// If we hit a digit on both, compare the two numbers.

			if ( c1IsDigit && c2IsDigit ) {
				int z1 = 0;
				int z2 = 0;

				// Record leading zeros:
				//
				while ( true ) {
					if ( '0' == c1 ) {
						z1++;
					} else {
						break;
					}

					// If we run out of string, stop.
					//
					i1++;
					if ( i1 == len1 ) {
						break;
					}
					c1 = str1.charAt( i1 );
				}

				while ( true ) {
					if ( '0' == c2 ) {
						z2++;
					} else {
						break;
					}

					// If we run out of string, stop.
					//
					i2++;
					if ( i2 == len2 ) {
						break;
					}
					c2 = str2.charAt( i2 );
				}

				boolean exhaustedString1 = ( ( i1 == len1 ) || !Character.isDigit( c1 ) );
				boolean exhaustedString2 = ( ( i2 == len2 ) || !Character.isDigit( c2 ) );

				// After the leading zeros, a number with no digits left is zero. Two zeros
				// are equal, so the scan resumes after them; otherwise the zero sorts first.
				//
				if ( exhaustedString1 && exhaustedString2 ) {
					// Two all-zero runs are equal; the outer loop resumes at the current indexes,
					// which may point at non-digits.
					continue;
				} else if ( exhaustedString1 ) {
					return -1;
				} else if ( exhaustedString2 ) {
					return +1;
				}

				int numDeduct = 0;

				// Compare digit by digit: the first difference decides unless one number has more digits.
				while ( true ) {
					if ( numDeduct == 0 ) {
						// Only the first differing digit is kept; a longer digit run still wins
						// later regardless of it.
						numDeduct = c1 - c2;
					}

					i1++;
					i2++;
					if ( i1 == len1 && i2 == len2 ) {
						// Both strings ended: the first difference decides, else fewer leading zeros first.
						return numDeduct != 0 ? numDeduct : ( z1 - z2 );
					} else if ( i1 == len1 ) {
						if ( numDeduct == 0 ) {
							return -1;
						} else {
							// The shorter digit run ends here; if the other still has digits it is
							// the larger number.
							if ( Character.isDigit( str2.charAt( i2 ) ) ) {
								return -1;
							} else {
								return numDeduct;
							}
						}
					} else if ( i2 == len2 ) {
						if ( numDeduct == 0 ) {
							return 1;
						} else {
							if ( Character.isDigit( str1.charAt( i1 ) ) ) {
								return 1;
							} else {
								return numDeduct;
							}
						}
					}

					c1 = str1.charAt( i1 );
					c2 = str2.charAt( i2 );

					c1IsDigit = Character.isDigit( c1 );
					c2IsDigit = Character.isDigit( c2 );

					// One run has more digits than the other, so the longer number is greater.
					if ( c1IsDigit || c2IsDigit ) {
						if ( !c1IsDigit ) {
							return -1;
						} else if ( !c2IsDigit ) {
							return +1;
						}
					} else if ( numDeduct != 0 ) {
						return numDeduct;
					} else {
						// Equal numbers: go on with the characters after them.
						continue scan;
					}
				}
			}

			// If both are not numbers, do a case insensitive comparison
			while ( true ) {

				// Checks both upper and lower case because some characters only match in one of
				// the two mappings.
				if ( ( c1 != c2 ) ) {
					// Capital check.
					c1 = Character.toUpperCase( c1 );
					c2 = Character.toUpperCase( c2 );

					if ( c1 != c2 ) {
						// Lowercase check.
						c1 = Character.toLowerCase( c1 );
						c2 = Character.toLowerCase( c2 );

						if ( c1 != c2 ) {
							// On failure, return the deducted value.
							return c1 - c2;
						}
					}
				}

				// No early return on same character - increment and continue
				i1++;
				i2++;

				// Leftover characters decide: the string that ends first sorts first.
				if ( i1 == len1 && i2 == len2 ) {
					return 0;
				} else if ( i1 == len1 ) {
					return -1;
				} else if ( i2 == len2 ) {
					return +1;
				}

				c1 = str1.charAt( i1 );
				c2 = str2.charAt( i2 );

				c1IsDigit = Character.isDigit( c1 );
				c2IsDigit = Character.isDigit( c2 );

				// A digit on either side restarts the outer scan at these characters.
				if ( c1IsDigit || c2IsDigit ) {
					break;
				}
			}
		}

		return 0;
	}

	/**
	 * Capitalized the first character of each word.
	 * 
	 * @param rawString
	 *            the string to format.
	 * @return the formatted string.
	 */
	public static String toTitleCase( String rawString ) {
		if ( TextUtils.isEmpty( rawString ) ) {
			return "";
		}

		StringBuilder builder = new StringBuilder( rawString );

		boolean capitalize = true;
		final int length = builder.length();

		for ( int i = 0; i < length; ++i ) {
			char letter = builder.charAt( i );
			// Letters and digits form words; any other character starts a new word, so "o'neil"
			// becomes "O'Neil".
			if ( Character.isDigit( letter ) || Character.isLetter( letter ) ) {
				if ( capitalize ) {
					builder.setCharAt( i, Character.toUpperCase( letter ) );
					capitalize = false;
				} else {
					builder.setCharAt( i, Character.toLowerCase( letter ) );
				}
			} else {
				capitalize = true;
			}
		}

		return builder.toString();
	}

	//  Rounds to the nearest five cent increment
	public static int roundToFiveCents( int moneyLine ) {
		// With rounding disabled the value passes through unchanged.
		if ( ContentManager.getFiveCentRounding() ) {

			final String moneyLineString = String.valueOf( moneyLine );

			// Uses the last decimal digit; for a negative value such as -112 this is 2 and the
			// rounding is applied to the magnitude, keeping the sign.
			final int digit = Integer.parseInt( moneyLineString.substring( moneyLineString.length() - 1 ) );
			final int sign = moneyLine < 0 ? -1 : 1;

			// Last digits 3–7 go to 5, 0–2 round down to 0, 8–9 up to the next ten: 113→115,
			// 118→120, 112→110.
			if ( digit >= 3 && digit < 8 ) {
				return moneyLine + sign * ( 5 - digit );
			} else {
				moneyLine -= sign * digit;
				if ( digit > 7 ) {
					moneyLine += sign * 10;
				}
				return moneyLine;
			}

		} else {
			return moneyLine;
		}
	}

	//  Rounds to the nearest five cent increment
	public static BigDecimal roundToFiveCentsDecimal( BigDecimal moneyLine ) {
		if ( ContentManager.getFiveCentRounding() ) {

			// The last digit of the unscaled value is used at the value's own scale, so 1.13
			// rounds to 1.15 and 113 to 115; the sign is kept.
			final int digit = moneyLine.unscaledValue().abs().mod( BigInteger.TEN ).intValue();
			final BigDecimal unit = moneyLine.ulp().multiply( new BigDecimal( moneyLine.signum() ) );

			if ( digit >= 3 && digit < 8 ) {
				return moneyLine.add( unit.multiply( new BigDecimal( 5 - digit ) ) );
			} else {
				moneyLine = moneyLine.subtract( unit.multiply( new BigDecimal( digit ) ) );
				if ( digit > 7 ) {
					moneyLine = moneyLine.add( unit.multiply( BigDecimal.TEN ) );
				}
				return moneyLine;
			}

		} else {
			return moneyLine;
		}
	}

	public static boolean intsEqual( int a, int b ) {
		return Integer.compare( a, b ) == 0;
	}

	public static boolean floatsEqual( float a, float b ) {
		return Float.compare( a, b ) == 0;
	}

	public static boolean isZero( double val ) {
		// Double.compare treats -0.0 as different from 0, so isZero(-0.0) is false.
		return Double.compare( 0, val ) == 0;
	}

	public static boolean isFeatureDisabled() {
		return false;
	}

}
