package unnamed;

import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Date;

/**
 * A certificate time (RFC 5280 4.1.2.5), in UTC with seconds and "Z": UTCTime for the years 1950
 * to 2049, GeneralizedTime otherwise. Example: 2026-12-16 16:07:45 gives UTCTime "261216160745Z",
 * and the same moment in 2056 gives GeneralizedTime "20561216160745Z".
 */
public final class TimeValue extends EncodableValue {
	public TimeValue(Date date) {
		this.date = date;
	}

	@Override
	byte[] contents() {
		String pattern = tag() == UTC_TIME ? "yyMMddHHmmss'Z'" : "uuuuMMddHHmmss'Z'";
		return DateTimeFormatter.ofPattern(pattern).format(inUtc()).getBytes(StandardCharsets.US_ASCII);
	}

	@Override
	int tag() {
		int year = inUtc().getYear();
		return year >= 1950 && year < 2050 ? UTC_TIME : GENERALIZED_TIME;
	}

	private OffsetDateTime inUtc() {
		return date.toInstant().atOffset(ZoneOffset.UTC);
	}

	public final Date date;

	private static final int UTC_TIME = 0x17;

	private static final int GENERALIZED_TIME = 0x18;
}
