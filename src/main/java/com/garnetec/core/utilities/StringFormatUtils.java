/*
 * Formats phone numbers into grouped blocks after stripping non-digits, and shortens counts of
 * 1000 or more with a K suffix.
 */
package com.garnetec.core.utilities;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import javax.annotation.Nonnull;

public class StringFormatUtils {

	@Nonnull
	public static String formatPhoneNumber(String phone) {
		StringBuilder builder = new StringBuilder();
		// Non-digits are dropped first, so the layout depends only on how many digits remain; a
		// null phone throws here.
		phone = phone.replaceAll("[^\\d]", "");
		int position = 0;
		if (phone.length() >= 1){
			builder.append("+");
			builder.append(phone.substring(position, position + 1));
			builder.append(" (");
			position++;
		}
		if (phone.length() >= 4){
			builder.append(phone.substring(position, position + 3));
			builder.append(") ");
			position = position + 3;
		}
		if (phone.length() >= 7){
			builder.append(phone.substring(position, position + 3));
			builder.append("-");
			position = position + 3;
		}
		if (phone.length() >= 9){
			builder.append(phone.substring(position, position + 2));
			builder.append("-");
			position = position + 2;
		}
		// 79161234567 gives +7 (916) 123-45-67; the 5 digits 79161 give +7 (916) 1, because the
		// third group needs 7 digits; an empty string gives "".
		if (position < phone.length()){
			builder.append(phone.substring(position));
		}
		return builder.toString();
	}

	public static String formatCount(int count) {
		// Integer division truncates before Math.round, so 123999 gives 123K.
		if (count >= 100000) {
			return String.valueOf(Math.round(count / 1000)) + "K";
		} else if(count >= 1000) {
			// Keeps one decimal rounded down, so 1250 gives 1.2K, and 1000 gives 1K because #
			// drops the zero.
			DecimalFormat decimalFormat = new DecimalFormat("#.#");
			decimalFormat.setRoundingMode(RoundingMode.DOWN);
			return decimalFormat.format(count / 1000.0).concat("K");
		} else {
			return String.valueOf(count);
		}
	}
}
