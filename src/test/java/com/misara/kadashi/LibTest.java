/*
 * Checks the library-like helpers against values the test works out on its own. md5 recomputes MD5
 * as lowercase hex, and each expected sign or sig is built from it. DES values are checked by
 * round trips through the same EncryptManager, so no key value enters any assertion. Time and sort
 * rules are checked through their outputs at chosen boundaries.
 */
package com.misara.kadashi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.leon.commons.entity.SignDevice;
import com.leon.commons.entity.SignParamets;
import com.leon.commons.util.ConvertTime;
import com.leon.commons.util.GetSignParamets;
import com.leon.commons.util.MD5;
import com.leon.commons.util.Sort;
import com.ralbevex.utils.EncryptManager;
import com.ralbevex.utils.RequestParamesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

/** The rules of the library-like parts: request signing and DES, sign parameters, time texts, the sort. */
@RunWith(RobolectricTestRunner.class)
public class LibTest {
	private static String md5(String text) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
		// BigInteger(1, ..) reads the digest as a positive number, and %032x pads it to 32 digits,
		// so a digest that starts with a zero byte keeps its leading zeros.
		return String.format("%032x", new BigInteger(1, digest));
	}

	@Test
	public void requestIsSignedOverItsParameterNamesAndItsSensitiveFieldsAreDesEncrypted() throws Exception {
		EncryptManager des = new EncryptManager();
		JsonObject request = JsonParser.parseString(RequestParamesUtil.Test(null, des, "T001", "mob1", "M0001", "O0001",
				"12.50", "13800000000", "张三", "110101199001011234", "6222000011112222")).getAsJsonObject();
		// Only TradeCode and mobKey are signed, followed by "&key=" and the signing key.
		// getReqSign writes uppercase hex, hence toUpperCase.
		assertEquals(md5("TradeCode=T001&mobKey=mob1&key=").toUpperCase(), request.get("sign").getAsString());
		assertEquals("T001", request.get("TradeCode").getAsString());
		assertEquals("O0001", request.get("MerchOrderId").getAsString());
		assertEquals("2.0.0", request.get("Version").getAsString());
		// Each of these six fields is sent encrypted: its value differs from the plain text but
		// decrypts back to it. TradeCode, MerchOrderId and Version travel as plain text.
		String[][] sent = {{"MerchantId", "M0001"}, {"Amount", "12.50"}, {"MobileNo", "13800000000"}, {"Name", "张三"},
				{"CertNo", "110101199001011234"}, {"BankAccount", "6222000011112222"}};
		for (String[] field : sent) {
			assertNotEquals(field[1], request.get(field[0]).getAsString());
			assertEquals(field[1], des.getDecryptDES(request.get(field[0]).getAsString()));
		}
		JsonObject query = JsonParser.parseString(RequestParamesUtil.TestQuery(null, des, "T002", "mob1", "M0001", "O0001",
				"2016-06-17 15:26:02")).getAsJsonObject();
		// In the query request MerchOrderId is encrypted, unlike in the pay request above.
		assertEquals("O0001", des.getDecryptDES(query.get("MerchOrderId").getAsString()));
		assertEquals(md5("TradeCode=T002&mobKey=mob1&key=").toUpperCase(), query.get("sign").getAsString());
		// Text that does not decrypt gives "" rather than an exception.
		assertEquals("", des.getDecryptDES("not DES"));
	}

	@Test
	public void signParametersAreTimestampSaltAndTheShortMd5OfThem() throws Exception {
		long now = System.currentTimeMillis() / 1000;
		SignParamets sign = GetSignParamets.SetSignParamets(new SignDevice("u100", "secret"));
		// tms is in seconds, and the test allows 2 seconds of drift between its own clock read and
		// the helper's.
		assertTrue(Math.abs(Long.parseLong(sign.getTms()) - now) <= 2);
		assertTrue(sign.getSat().matches("[A-Za-z0-9]{6}"));
		// sig is the first 10 hex digits of the MD5 of id, "-", tms, sat and the device secret,
		// here "u100-" + tms + sat + "secret".
		assertEquals(md5("u100-" + sign.getTms() + sign.getSat() + "secret").substring(0, 10), sign.getSig());
		assertEquals(md5("abc"), MD5.MD5Encode("abc"));
		assertNull(GetSignParamets.SetSignParamets(null));
	}

	@Test
	public void timesShowAsAgoWithinFiveDaysElseAsDates() {
		SimpleDateFormat full = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long now = System.currentTimeMillis();
		// Each time is also set 5 seconds back, because the formatted text drops milliseconds and
		// could otherwise land just short of the boundary, for example at 29 minutes 59.4 seconds
		// instead of 30 minutes.
		assertEquals("30分钟前", ConvertTime.converttime(full.format(new Date(now - 30 * 60000 - 5000))));
		assertEquals("3小时前", ConvertTime.converttime(full.format(new Date(now - 3 * 3600000 - 5000))));
		assertEquals("5天前", ConvertTime.converttime(full.format(new Date(now - 5 * 86400000L - 5000))));
		// Six days ago is past the five-day limit, so only the date is shown, with no time of day.
		Date old = new Date(now - 6 * 86400000L - 5000);
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(old), ConvertTime.converttime(full.format(old)));
		// converttime1 takes seconds: 1700000000 is formatted as the Date of 1700000000000 ms.
		// Both "0" and null give "0".
		assertEquals(full.format(new Date(1700000000000L)), ConvertTime.converttime1("1700000000"));
		assertEquals("0", ConvertTime.converttime1("0"));
		assertEquals("0", ConvertTime.converttime1(null));
	}

	@Test
	public void insertSortOrdersAscendingKeepingDuplicates() {
		// The list has two 1s, and both stay in the sorted result.
		assertEquals(Arrays.asList(0, 1, 1, 2, 3, 5), Sort.insertSort(Arrays.asList(3, 1, 2, 1, 5, 0)));
		assertEquals(Arrays.asList(-2, 7), Sort.insertSort(Arrays.asList(-2, 7)));
		assertEquals(Collections.emptyList(), Sort.insertSort(Collections.<Integer>emptyList()));
	}
}
