/*
 * Tests generating signing material into a temporary folder and loading it back, the ways loading
 * refuses bad material, owner-only permissions, the fingerprint format, and the name and DER rules
 * behind the certificate. TemporaryFolder gives each test fresh folders and deletes them
 * afterwards. The generated material is read back with standard KeyStore and X509Certificate APIs,
 * so these checks do not depend on the encoder's own view of its output. The helper that gathers
 * load failures joins the messages of an exception and its cause, so one contains check covers
 * both.
 */
package unnamed;

import static java.nio.file.attribute.PosixFilePermission.OWNER_EXECUTE;
import static java.nio.file.attribute.PosixFilePermission.OWNER_READ;
import static java.nio.file.attribute.PosixFilePermission.OWNER_WRITE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.interfaces.RSAPublicKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public final class SigningMaterialTest {
	@Rule
	public final TemporaryFolder temp = new TemporaryFolder();

	@Test
	public void generatedMaterialLoadsBackAndChecksOut() throws Exception {
		File directory = temp.newFolder();
		SharedInstances.generateSigningMaterial(directory);
		SigningMaterial material = SharedInstances.loadSigningMaterial(directory);

		assertEquals("nuke-patch", material.alias);
		// Opening the keystore independently proves the stored password and alias really give
		// access to the certificate.
		KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
		try (InputStream in = new FileInputStream(material.keystoreFile)) {
			store.load(in, material.password.toCharArray());
		}
		X509Certificate certificate = (X509Certificate) store.getCertificate(material.alias);
		// The stored fingerprint must equal one computed afresh from the certificate's encoding.
		assertEquals(SharedInstances.certificateFingerprint(certificate.getEncoded()), material.certificateSha256);
		// The RDNs are encoded in the order of "CN=Example Local Patch, O=Example Project"; RFC 2253
		// text, as the JDK writes it, lists them last first.
		assertEquals("O=Example Project,CN=Example Local Patch", certificate.getSubjectX500Principal().getName());
		// An issuer equal to the subject, plus a signature that verifies with the certificate's
		// own key, shows it is self-signed.
		assertEquals(certificate.getSubjectX500Principal(), certificate.getIssuerX500Principal());
		// The cast fails for any key that is not RSA; the modulus must be 2048 bits.
		assertEquals(2048, ((RSAPublicKey) certificate.getPublicKey()).getModulus().bitLength());
		certificate.verify(certificate.getPublicKey());
		// notAfter lies past 2049, so it is a GeneralizedTime; a wrong time type would change the span.
		assertEquals(946080000000L + 86400000L, certificate.getNotAfter().getTime() - certificate.getNotBefore().getTime());
	}

	@Test
	public void loadingRefusesDamagedIncompleteAndAlteredMaterial() throws Exception {
		// An empty file where a folder is expected must be reported as damaged; an empty folder,
		// with nothing to load, as incomplete.
		assertTrue(loadFailure(temp.newFile()).contains("damaged"));
		assertTrue(loadFailure(temp.newFolder()).contains("incomplete"));

		File directory = temp.newFolder();
		SharedInstances.generateSigningMaterial(directory);
		// Only the fingerprint in signing.properties is replaced while the keystore stays intact,
		// so loading must fail on the fingerprint comparison.
		File propertiesFile = new File(directory, "signing.properties");
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream(propertiesFile)) {
			properties.load(in);
		}
		properties.setProperty("certificateSha256", "0".repeat(64));
		try (OutputStream out = new FileOutputStream(propertiesFile)) {
			properties.store(out, null);
		}
		assertTrue(loadFailure(directory).contains("fingerprint mismatch"));
	}

	@Test
	public void restrictedFilesAndFoldersAreOwnerOnly() throws Exception {
		File file = temp.newFile();
		// A file gets owner read and write only; a folder also needs owner execute so its entries
		// can be reached. Files.getPosixFilePermissions needs a POSIX file system.
		SharedInstances.restrictFileAccess(file, false);
		assertEquals(EnumSet.of(OWNER_READ, OWNER_WRITE), Files.getPosixFilePermissions(file.toPath()));

		File folder = temp.newFolder();
		SharedInstances.restrictFileAccess(folder, true);
		assertEquals(EnumSet.of(OWNER_READ, OWNER_WRITE, OWNER_EXECUTE), Files.getPosixFilePermissions(folder.toPath()));
	}

	@Test
	public void fingerprintIsLowercaseHexSha256() throws Exception {
		// SHA-256 of the three ASCII bytes abc, expected as 64 lowercase hex digits with no
		// separators.
		assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
				SharedInstances.certificateFingerprint("abc".getBytes(StandardCharsets.US_ASCII)));
	}

	@Test
	public void nameRulesKeepQuotedAndEscapedCommasInOneValue() {
		NameTokenizer tokenizer = new NameTokenizer("CN=\"a, b\",o=c\\, d", ',');
		List<ObjectIdentifier> types = new ArrayList<>();
		List<String> values = new ArrayList<>();
		while (tokenizer.hasMoreTokens()) {
			NameTokenizer pair = new NameTokenizer(tokenizer.nextToken(), '=');
			types.add(DistinguishedName.DEFAULT_STYLE.attrNameToOid(pair.nextToken().trim()));
			values.add(NameValues.unescape(pair.nextToken()));
		}
		assertEquals(List.of(new ObjectIdentifier("2.5.4.3"), new ObjectIdentifier("2.5.4.10")), types);
		assertEquals(List.of("a, b", "c, d"), values);
		// A name that is neither in the table nor a dotted number must be rejected.
		assertThrows(IllegalArgumentException.class, () -> DistinguishedName.DEFAULT_STYLE.attrNameToOid("X"));
	}

	@Test
	public void derRulesForTimesSetsAndIdentifiers() throws Exception {
		// UTCTime up to 2049, GeneralizedTime from 2050 on.
		assertArrayEquals(ascii(0x17, "491231235959Z"), new TimeValue(new Date(2524607999000L)).getEncoded());
		// The two instants lie one second apart on either side of the start of 2050, so the tag
		// switches from 0x17 to 0x18 and the year from two digits to four.
		assertArrayEquals(ascii(0x18, "20500101000000Z"), new TimeValue(new Date(2524608000000L)).getEncoded());
		// SET OF is sorted by encoding, whatever the order given.
		EncodableSet set = new EncodableSet(new EncodableValue[]{new AsnInteger(256), new AsnInteger(-1)});
		// 256 encodes as 02 02 01 00 and -1 as 02 01 FF; both start with 02, and at the second
		// octet 01 sorts before 02, so -1 comes first though given second. The contents take 3 + 4
		// = 7 octets.
		assertArrayEquals(new byte[]{0x31, 7, 2, 1, (byte) 0xff, 2, 2, 1, 0}, set.getEncoded());
		// 113549 takes three base-128 octets.
		assertArrayEquals(new byte[]{6, 6, 0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 0x0d},
				new ObjectIdentifier("1.2.840.113549").getEncoded());
	}

	/**
	 * Expected encoding: tag, a one-octet length, then the ASCII text, which fits only texts
	 * shorter than 128 characters.
	 */
	private static byte[] ascii(int tag, String text) {
		byte[] encoded = new byte[text.length() + 2];
		encoded[0] = (byte) tag;
		encoded[1] = (byte) text.length();
		System.arraycopy(text.getBytes(StandardCharsets.US_ASCII), 0, encoded, 2, text.length());
		return encoded;
	}

	private String loadFailure(File directory) {
		// Loading must fail with IllegalStateException; the message and any cause's message are
		// joined with " / " so either can be found with contains.
		IllegalStateException failure = assertThrows(IllegalStateException.class, () -> SharedInstances.loadSigningMaterial(directory));
		Throwable cause = failure.getCause();
		return failure.getMessage() + (cause == null ? "" : " / " + cause.getMessage());
	}
}
