/*
 * Holds one class whose instances act as many small shared helpers, told apart by the `kind`
 * passed to the constructor, plus static constants and static signing helpers. Most interface
 * methods ignore `kind` and return a constant or do nothing, while `getWindowBounds` and
 * `toString` branch on it. Window bounds come from the configuration's `windowConfiguration`
 * object read by reflection, then widened to the real display edges. `generateSigningMaterial`
 * writes a self-signed 2048-bit RSA keystore and a properties file into a directory, and
 * `loadSigningMaterial` reads them back only if every stored property, the key size and the
 * certificate fingerprint match.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Level;

/**
 * A single class fills many roles: the constructor's `kind` selects behavior only in
 * `getWindowBounds` and `toString`, and the other interface methods give the same answer for every
 * kind.
 */
public final class SharedInstances implements WindowBoundsCalculator, Resettable, EquivalencePolicy, DensityHolder,
		Cancelable, DefaultValueSource, CloseFailureHandler, StateClearer, DensityProvider {
	/**
	 * No-op for every kind.
	 */
	@Override
	public final void reset() {
	}

	/**
	 * Returns the one shared `DEFAULT_DENSITY` object on each call, whatever the kind.
	 */
	@Override
	public final DensityInfo getDensityInfo() {
		return DEFAULT_DENSITY;
	}

	/**
	 * Always false, so even an object compared with itself is reported as not equivalent.
	 */
	@Override
	public final boolean areEquivalent(Object first, Object second) {
		return false;
	}

	/**
	 * No-op for every kind.
	 */
	@Override
	public final void cancel() {
	}

	@Override
	public final void logSuppressedCloseFailure(Closeable closeable, Throwable primary, Throwable suppressed) {
		// Only the suppressed close failure is logged, with the closeable's `toString` in the
		// message; the primary throwable is not written here.
		CloseLogging.LOGGER.log(Level.WARNING, "Suppressing exception thrown when closing " + closeable, suppressed);
	}

	@Override
	public final void clearState(ClearableState state) {
		// Delegates directly, so a null state throws a NullPointerException.
		state.clear();
	}

	@Override
	public final Rect getWindowBounds(Activity activity) {
		// Checked reflection exceptions rethrown below leave through `sneakyThrow` unchanged and
		// undeclared.
		try {
			// Stays null unless the display's cutout is read successfully by reflection in the
			// kind 1 path.
			DisplayCutout cutout = null;
			switch (kind) {
				// Kind 1 starts from the window configuration's bounds and then pushes edges back
				// out to the real display size where a navigation bar or cutout inset explains the
				// gap.
				case 1: {
					Rect bounds = new Rect();
					Configuration configuration = activity.getResources().getConfiguration();
					try {
						// Reads a non-public field by reflection; any of the four reflection
						// failures below falls back to the default display's rect size.
						Field windowConfigField = Configuration.class.getDeclaredField("windowConfiguration");
						windowConfigField.setAccessible(true);
						Object windowConfig = windowConfigField.get(configuration);
						// In multi-window mode the full window bounds are used; otherwise the app
						// bounds are used, which the later steps may extend to the display edge.
						if (activity.isInMultiWindowMode()) {
							bounds.set((Rect) windowConfig.getClass().getDeclaredMethod("getBounds").invoke(windowConfig));
						} else {
							bounds.set((Rect) windowConfig.getClass().getDeclaredMethod("getAppBounds").invoke(windowConfig));
						}
					} catch (Exception e) {
						// Only reflection failures are handled; any other exception propagates to
						// the outer catch.
						if (e instanceof NoSuchFieldException || e instanceof NoSuchMethodException || e instanceof IllegalAccessException || e instanceof InvocationTargetException) {
							Log.w(WindowBoundsLogger.TAG, e);
							activity.getWindowManager().getDefaultDisplay().getRectSize(bounds);
						} else {
							throw e;
						}
					}

					// `getRealSize` gives the whole display size, which the edge checks below
					// compare against.
					Display display = activity.getWindowManager().getDefaultDisplay();
					Point realSize = new Point();
					display.getRealSize(realSize);

					// Navigation bar correction applies only outside multi-window mode.
					if (!activity.isInMultiWindowMode()) {
						Resources resources = activity.getResources();
						// A resource id of 0 means the platform dimen was not found, and the
						// height is then treated as 0.
						int navigationBarId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
						int navigationBarHeight;
						if (navigationBarId > 0) {
							navigationBarHeight = resources.getDimensionPixelSize(navigationBarId);
						} else {
							navigationBarHeight = 0;
						}
						// Example: bottom 2280, navigation bar 120, real height 2400 gives 2400,
						// so the bottom is extended; failing that the right edge is tried, and
						// failing that a left edge equal to the bar height is reset to 0.
						int extended = bounds.bottom + navigationBarHeight;
						if (extended == realSize.y) {
							bounds.bottom = extended;
						} else {
							extended = bounds.right + navigationBarHeight;
							if (extended == realSize.x) {
								bounds.right = extended;
							} else if (bounds.left == navigationBarHeight) {
								bounds.left = 0;
							}
						}
					}

					// The cutout lookup runs only if the bounds are still smaller than the display
					// in some dimension and the activity is not in multi-window mode.
					if ((bounds.width() < realSize.x || bounds.height() < realSize.y) && !activity.isInMultiWindowMode()) {
						try {
							// Builds a `DisplayInfo` by reflection and asks the display to fill
							// it, so that its `displayCutout` field can be read.
							Constructor<?> constructor = Class.forName("android.view.DisplayInfo").getConstructor();
							constructor.setAccessible(true);
							Object displayInfo = constructor.newInstance();
							Method getDisplayInfo = display.getClass().getDeclaredMethod("getDisplayInfo", displayInfo.getClass());
							getDisplayInfo.setAccessible(true);
							getDisplayInfo.invoke(display, displayInfo);
							Field cutoutField = displayInfo.getClass().getDeclaredField("displayCutout");
							cutoutField.setAccessible(true);
							Object cutoutValue = cutoutField.get(displayInfo);
							// The instanceof test also rejects a null field value, leaving
							// `cutout` null.
							if (cutoutValue instanceof DisplayCutout) {
								cutout = (DisplayCutout) cutoutValue;
							}
						} catch (Exception e) {
							// Reflection failures are logged and leave `cutout` null, so the
							// bounds are returned without cutout correction.
							if (e instanceof ClassNotFoundException || e instanceof NoSuchMethodException || e instanceof NoSuchFieldException || e instanceof IllegalAccessException || e instanceof InvocationTargetException || e instanceof InstantiationException) {
								Log.w(WindowBoundsLogger.TAG, e);
							} else {
								throw e;
							}
						}
						// Each edge moves only when its gap equals the matching safe inset
						// exactly. Example: top 80 with safe inset top 80 sets top to 0, while a
						// right gap of 0 with inset 0 adds 0.
						if (cutout != null) {
							if (bounds.left == cutout.getSafeInsetLeft()) {
								bounds.left = 0;
							}
							if (realSize.x - bounds.right == cutout.getSafeInsetRight()) {
								bounds.right += cutout.getSafeInsetRight();
							}
							if (bounds.top == cutout.getSafeInsetTop()) {
								bounds.top = 0;
							}
							if (realSize.y - bounds.bottom == cutout.getSafeInsetBottom()) {
								bounds.bottom += cutout.getSafeInsetBottom();
							}
						}
					}
					return bounds;
				}
				// Every kind except 1 returns the raw window configuration bounds; if reflection
				// fails it uses the kind 1 computation through `ROUNDING_FALLBACK`.
				default: {
					Configuration configuration = activity.getResources().getConfiguration();
					Rect bounds = null;
					try {
						Field windowConfigField = Configuration.class.getDeclaredField("windowConfiguration");
						windowConfigField.setAccessible(true);
						Object windowConfig = windowConfigField.get(configuration);
						Rect source = (Rect) windowConfig.getClass().getDeclaredMethod("getBounds").invoke(windowConfig);
						// Copies the returned Rect, so changes by the caller do not reach the
						// configuration's own object.
						bounds = new Rect(source);
					} catch (Exception e) {
						if (e instanceof NoSuchFieldException || e instanceof NoSuchMethodException || e instanceof IllegalAccessException || e instanceof InvocationTargetException) {
							Log.w(WindowBoundsLogger.TAG, e);
							bounds = ROUNDING_FALLBACK.getWindowBounds(activity);
						} else {
							throw e;
						}
					}

					return bounds;
				}
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public final LayoutDir getLayoutDirection() {
		return DEFAULT_LAYOUT_DIRECTION;
	}

	/**
	 * Returns the display density of the given context's resources.
	 */
	@Override
	public final float getDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

	/**
	 * Kind 1 selects the corrected bounds path and kind 24 the named `toString`; other values
	 * change nothing in the shown methods.
	 */
	public SharedInstances(int kind) {
		this.kind = kind;
	}

	@Override
	public final boolean isSame(Object first, Object second) {
		// Always false, like `areEquivalent`.
		return false;
	}

	@Override
	public final String toString() {
		// Only kind 24 has its own name; every other kind uses Object's default string.
		switch (kind) {
			case 24:
				return "NeverEqualPolicy";
			default:
				return super.toString();
		}
	}

	@Override
	public final long getDefaultValue() {
		return 9205357640488583168L;
	}

	/**
	 * Creates a random password, a 2048-bit RSA key pair and a self-signed certificate, stores the
	 * key in the platform's default keystore type, writes `signing.keystore` and
	 * `signing.properties` into the directory, and limits both files to the owner. Parse or
	 * encoding errors call `Errors.argumentError` and return before any file is written.
	 */
	public static void generateSigningMaterial(File directory)
	{
		char[] password = null;
		try {
			SecureRandom random = new SecureRandom();
			byte[] seed = new byte[32];
			random.nextBytes(seed);
			// 32 random bytes are 256 bits; URL-safe Base64 without padding turns them into 43
			// characters, which passes the loader's minimum of 40.
			String passwordText = Base64.getUrlEncoder().withoutPadding().encodeToString(seed);
			// The seed bytes are zeroed once encoded; the password String itself cannot be wiped.
			Arrays.fill(seed, 0, seed.length, (byte) 0);
			KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
			// 2048 bits is the exact modulus size `loadSigningMaterial` demands.
			generator.initialize(2048, random);
			KeyPair keyPair = generator.generateKeyPair();
			NameStyle style = DistinguishedName.DEFAULT_STYLE;
			// The fixed subject string is split on commas into relative names, each parsed below
			// into attribute OID and value.
			NameTokenizer tokenizer = new NameTokenizer("CN=Example Local Patch, O=Example Project", ',');
			NameBuilder builder = new NameBuilder(5);
			builder.rdnList = new Vector();
			builder.style = style;
			while (tokenizer.hasMoreTokens()) {
				String token = tokenizer.nextToken();
				// A token with '+' after its first character is a multi-valued RDN.
				if (token.indexOf('+') > 0) {
					// Multi-valued RDN: the token is split on '+' and each part on '=' to collect
					// OID and value pairs for one RDN.
					NameTokenizer multiTokenizer = new NameTokenizer(token, '+');
					String firstPair = multiTokenizer.nextToken();
					NameTokenizer pairTokenizer = new NameTokenizer(firstPair, '=');
					String attrName = pairTokenizer.nextToken();
					// A part with no '=' reports a badly formatted string and returns without
					// writing any file.
					if (!pairTokenizer.hasMoreTokens()) {
						Errors.argumentError("badly formatted directory string");
						return;
					}
					String attrValue = pairTokenizer.nextToken();
					ObjectIdentifier oid = style.attrNameToOid(attrName.trim());
					// If the '+' split yields only one pair, it is added as a plain single-valued
					// RDN.
					if (!multiTokenizer.hasMoreTokens()) {
						builder.addRdn(oid, NameValues.unescape(attrValue));
					} else {
						Vector oids = new Vector();
						Vector values = new Vector();
						while (true) {
							oids.addElement(oid);
							values.addElement(NameValues.unescape(attrValue));
							if (!multiTokenizer.hasMoreTokens()) {
								break;
							}
							String nextPair = multiTokenizer.nextToken();
							NameTokenizer nextTokenizer = new NameTokenizer(nextPair, '=');
							String nextName = nextTokenizer.nextToken();
							if (!nextTokenizer.hasMoreTokens()) {
								Errors.argumentError("badly formatted directory string");
								return;
							}
							attrValue = nextTokenizer.nextToken();
							oid = style.attrNameToOid(nextName.trim());
						}
						// Copies the collected OIDs and values into arrays, encodes each value for
						// its OID, and pairs them into one RDN holding a set of type and value
						// pairs.
						int oidCount = oids.size();
						ObjectIdentifier[] oidArray = new ObjectIdentifier[oidCount];
						for (int index = 0; index != oidCount; index++) {
							oidArray[index] = (ObjectIdentifier) oids.elementAt(index);
						}
						int valueCount = values.size();
						String[] valueArray = new String[valueCount];
						for (int index = 0; index != valueCount; index++) {
							valueArray[index] = (String) values.elementAt(index);
						}
						EncodableValue[] encodedValues = new EncodableValue[valueCount];
						for (int index = 0; index != valueCount; index++) {
							encodedValues[index] = Asn1Helpers.stringToValue(oidArray[index], valueArray[index]);
						}
						TypeAndValue[] pairs = new TypeAndValue[oidCount];
						for (int index = 0; index != oidCount; index++) {
							TypeAndValue pair = new TypeAndValue();
							pair.type = oidArray[index];
							pair.value = encodedValues[index];
							pairs[index] = pair;
						}
						RelativeName rdn = new RelativeName();
						rdn.values = new EncodableSet(pairs);
						builder.rdnList.addElement(rdn);
					}
				} else {
					// Plain single-valued RDN: one "name=value" pair.
					NameTokenizer pairTokenizer = new NameTokenizer(token, '=');
					String attrName = pairTokenizer.nextToken();
					if (!pairTokenizer.hasMoreTokens()) {
						Errors.argumentError("badly formatted directory string");
						return;
					}
					String attrValue = pairTokenizer.nextToken();
					builder.addRdn(style.attrNameToOid(attrName.trim()), NameValues.unescape(attrValue));
				}
			}
			Vector rdnList = builder.rdnList;
			int rdnCount = rdnList.size();
			RelativeName[] rdns = new RelativeName[rdnCount];
			for (int index = 0; index != rdnCount; index++) {
				rdns[index] = (RelativeName) rdnList.elementAt(index);
			}
			// The second name uses a copy of the first's RDN array with the same style, and it
			// serves as both issuer and subject, which makes the certificate self-signed.
			RelativeName[] rdnCopy = new DistinguishedName(builder.style, rdns).rdns.clone();
			DistinguishedName name = new DistinguishedName(style, rdnCopy);
			long now = System.currentTimeMillis();
			// 160 random bits plus one gives a serial from 1 to 2^160, never zero.
			BigInteger serial = new BigInteger(160, random).add(BigInteger.ONE);
			// Validity starts one day back (86,400,000 ms) and ends 946,080,000,000 ms ahead,
			// which is 10,950 days, or 30 × 365.
			Date notBefore = new Date(now - 86400000L);
			Date notAfter = new Date(now + 946080000000L);
			TbsCertificateBuilder tbsBuilder = new TbsCertificateBuilder();
			// Version value 2 under tag 0 is how X.509 marks a version 3 certificate.
			tbsBuilder.version = new TaggedObject(true, 0, new AsnInteger(2L));
			tbsBuilder.serialNumber = new AsnInteger(serial);
			tbsBuilder.issuer = name;
			tbsBuilder.startDate = new TimeValue(notBefore);
			tbsBuilder.endDate = new TimeValue(notAfter);
			tbsBuilder.subject = name;
			tbsBuilder.publicKeyInfo = PublicKeyInfo.fromEncoded(keyPair.getPublic().getEncoded());
			ExtensionsBuilder extensionsBuilder = new ExtensionsBuilder();
			extensionsBuilder.byOid = new Hashtable();
			Vector extensionOrder = new Vector();
			SignerHelper signerHelper = new SignerHelper();
			// The upper-cased name is looked up in the OID map; an unknown name goes to the error
			// branch at the end.
			String algorithmName = TextCase.upper("SHA256withRSA");
			ObjectIdentifier algorithmOid = SignatureAlgorithms.NAME_TO_OID.get(algorithmName);
			if (algorithmOid != null) {
				AlgorithmId algorithm;
				// Algorithms in the no-parameter set get no parameters; others get their mapped
				// parameters, or ASN.1 NULL if none are mapped.
				if (SignatureAlgorithms.NO_PARAMS.contains(algorithmOid)) {
					algorithm = new AlgorithmId();
					algorithm.algorithm = algorithmOid;
				} else {
					HashMap params = SignatureAlgorithms.PARAMS;
					if (params.containsKey(algorithmName)) {
						algorithm = new AlgorithmId(algorithmOid, (EncodableValue) params.get(algorithmName));
					} else {
						algorithm = new AlgorithmId(algorithmOid, Asn1Null.INSTANCE);
					}
				}
				Signature signature;
				SignatureOutputStream signatureStream;
				try {
					// The signature is initialized with the new private key, and the stream passes
					// every byte written to it into that signature.
					signature = signerHelper.createSignature(algorithm);
					signature.initSign(keyPair.getPrivate());
					signatureStream = new SignatureOutputStream();
					signatureStream.signature = signature;
				} catch (GeneralSecurityException e) {
					SignerCreationError error = new SignerCreationError("cannot create signer: " + e.getMessage());
					error.underlying = e;
					throw error;
				}
				// The TBS part records the same algorithm that is later placed on the outer
				// certificate.
				tbsBuilder.signatureAlgorithm = algorithm;
				if (!extensionOrder.isEmpty()) {
					int extensionCount = extensionOrder.size();
					CertExtension[] extensionArray = new CertExtension[extensionCount];
					for (int index = 0; index != extensionOrder.size(); index++) {
						extensionArray[index] = (CertExtension) extensionsBuilder.byOid.get(extensionOrder.elementAt(index));
					}
					CertExtensions extensions = new CertExtensions();
					extensions.byOid = new Hashtable();
					extensions.order = new Vector();
					for (int index = 0; index != extensionCount; index++) {
						CertExtension extension = extensionArray[index];
						extensions.order.addElement(extension.id);
						extensions.byOid.put(extension.id, extension);
					}
					tbsBuilder.extensions = extensions;
					CertExtension watched = (CertExtension) extensions.byOid.get(CertExtension.WATCHED_EXTENSION);
					if (watched != null && watched.critical) {
						tbsBuilder.watchedExtensionCritical = true;
					}
				}
				CertificateHolder holder;
				try {
					// The TBS encoding is written through the signature stream and the stream
					// closed before `sign()`, so the signature covers exactly those bytes.
					TbsCertificate tbs = tbsBuilder.build();
					tbs.toPrimitive().encodeTo(signatureStream);
					signatureStream.close();
					byte[] signatureBytes;
					try {
						signatureBytes = signature.sign();
					} catch (SignatureException e) {
						throw new SigningRuntimeException("exception obtaining signature: " + e.getMessage(), e);
					}

					// Joins the TBS part, algorithm and signature into the final certificate
					// structure.
					holder = Asn1Helpers.buildCertificate(tbs, algorithm, signatureBytes);
				} catch (IOException e) {
					Errors.argumentError("cannot produce certificate signature");
					return;
				}
				X509Certificate certificate;
				try {
					// Never taken; declares the provider failure handled below.
					if (false) {
						throw (NoSuchProviderException) null;
					}
					// Parses the encoded bytes with the platform X.509 factory to get a standard
					// `X509Certificate`.
					CertificateFactory factory = CertificateFactory.getInstance("X.509");
					certificate = (X509Certificate) factory.generateCertificate(new ByteArrayInputStream(holder.getEncoded()));
				} catch (IOException e) {
					CertificateParsingError error = new CertificateParsingError("exception parsing certificate: " + e.getMessage());
					error.underlying = e;
					throw error;
				} catch (NoSuchProviderException e) {
					ProviderMissingError error = new ProviderMissingError("cannot find required provider:" + e.getMessage());
					error.underlying = e;
					throw error;
				}
				// Checks the certificate against its own public key; a bad signature throws before
				// anything is stored.
				certificate.verify(keyPair.getPublic());
				password = passwordText.toCharArray();
				String storeType = KeyStore.getDefaultType();
				KeyStore keyStore = KeyStore.getInstance(storeType);
				// Loading with a null stream creates an empty keystore.
				keyStore.load(null, password);
				// The private key is stored under a fixed alias with a one-certificate chain; the
				// loader requires this same alias.
				keyStore.setKeyEntry("nuke-patch", keyPair.getPrivate(), password, new X509Certificate[]{certificate});
				File keystoreFile = new File(directory, "signing.keystore");
				FileOutputStream keystoreOut = new FileOutputStream(keystoreFile);
				// On failure the stream and the failure go to `CloseHelpers.closeFinally` while
				// the failure keeps propagating; on success the stream is closed after the block.
				try {
					OutputStream guardedOut = new GuardedOutputStream(keystoreOut);
					keyStore.store(guardedOut, password);
					guardedOut.flush();
					// Syncs the file descriptor so the keystore reaches storage before the
					// properties file that describes it is written.
					keystoreOut.getFD().sync();
				} catch (Throwable failure) {
					try {
						throw failure;
					} finally {
						CloseHelpers.closeFinally(keystoreOut, failure);
					}
				}
				keystoreOut.close();
				// Limits the keystore to its owner once it is fully written.
				restrictFileAccess(keystoreFile, false);
				// Each property written here is checked by `loadSigningMaterial`: format, store
				// type, alias, password length and certificate fingerprint.
				Properties properties = new Properties();
				properties.setProperty("format", "1");
				properties.setProperty("storeType", storeType);
				properties.setProperty("alias", "nuke-patch");
				properties.setProperty("password", passwordText);
				properties.setProperty("certificateSha256", certificateFingerprint(certificate.getEncoded()));
				File propertiesFile = new File(directory, "signing.properties");
				FileOutputStream propertiesOut = new FileOutputStream(propertiesFile);
				try {
					properties.store(propertiesOut, null);
					propertiesOut.getFD().sync();
				} catch (Throwable failure) {
					try {
						throw failure;
					} finally {
						CloseHelpers.closeFinally(propertiesOut, failure);
					}
				}
				propertiesOut.close();
				restrictFileAccess(propertiesFile, false);
				// Wipes the password here, and the finally block wipes it again; both run on
				// success.
				Arrays.fill(password, 0, password.length, '\0');
				return;
			} else {
				Errors.argumentError("Unknown signature type requested: " + algorithmName);
				return;
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		} finally {
			// Also runs on every failure, so the password chars are cleared whenever they were
			// created.
			if (password != null) {
				Arrays.fill(password, 0, password.length, '\0');
			}
		}
	}

	/**
	 * Reads the keystore and properties back and returns them as `SigningMaterial` only if every
	 * check passes. A missing directory or file calls `Errors.stateError`; any failure after that
	 * is wrapped in one IllegalStateException.
	 */
	public static SigningMaterial loadSigningMaterial(File directory)
	{
		try {
			if (!directory.isDirectory()) {
				Errors.stateError("Local signing material is damaged; automatic replacement is disabled");
				return null;
			} else {
				File keystoreFile = new File(directory, "signing.keystore");
				File propertiesFile = new File(directory, "signing.properties");
				if (!keystoreFile.isFile() || !propertiesFile.isFile()) {
					Errors.stateError("Local signing material is incomplete; automatic replacement is disabled");
					return null;
				} else {
					char[] password = null;
					try {
						Properties properties = new Properties();
						FileInputStream propertiesIn = new FileInputStream(propertiesFile);
						try {
							properties.load(propertiesIn);
						} catch (Throwable failure) {
							try {
								throw failure;
							} finally {
								CloseHelpers.closeFinally(propertiesIn, failure);
							}
						}
						propertiesIn.close();
						// Format must be "1", and the store type must equal this platform's
						// default so that `KeyStore.getInstance` below can read the file.
						if (!Equality.areEqual(properties.getProperty("format"), "1")) {
							throw new IllegalStateException("Unsupported signing material format");
						} else if (!Equality.areEqual(properties.getProperty("storeType"), KeyStore.getDefaultType())) {
							throw new IllegalStateException("Signing store type does not match this platform");
						} else {
							String alias = properties.getProperty("alias");
							String passwordText = properties.getProperty("password");
							// Requires the fixed alias and a password of at least 40 characters; a
							// generated password has 43.
							if (!Equality.areEqual(alias, "nuke-patch") || passwordText == null || passwordText.length() < 40) {
								throw new IllegalStateException("Invalid signing credentials");
							} else {
								password = passwordText.toCharArray();
								KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
								FileInputStream keystoreIn = new FileInputStream(keystoreFile);
								try {
									keyStore.load(keystoreIn, password);
								} catch (Throwable failure) {
									try {
										throw failure;
									} finally {
										CloseHelpers.closeFinally(keystoreIn, failure);
									}
								}
								keystoreIn.close();
								Key key = keyStore.getKey(alias, password);
								Certificate storedCertificate = keyStore.getCertificate(alias);
								X509Certificate certificate;
								// A stored certificate that is not X.509 is treated as missing.
								if (storedCertificate instanceof X509Certificate) {
									certificate = (X509Certificate) storedCertificate;
								} else {
									certificate = null;
								}
								if (key == null || !Equality.areEqual(key.getAlgorithm(), "RSA") || certificate == null) {
									throw new IllegalStateException("Missing local RSA signing key");
								}
								PublicKey publicKey = certificate.getPublicKey();
								RSAKey rsaKey = null;
								if (publicKey instanceof RSAPublicKey) {
									rsaKey = (RSAPublicKey) publicKey;
								}
								BigInteger modulus;
								// The certificate's RSA modulus must be exactly 2048 bits; any
								// other key type or size is rejected.
								if (rsaKey == null || (modulus = rsaKey.getModulus()) == null || modulus.bitLength() != 2048) {
									throw new IllegalStateException("Unexpected local signing key size");
								}
								// Verifies the self-signature, so a certificate altered after
								// signing throws here.
								certificate.verify(certificate.getPublicKey());
								String fingerprint = certificateFingerprint(certificate.getEncoded());
								// The certificate's SHA-256 fingerprint must equal the stored one;
								// the result holds the password as a String, while the char copy
								// is wiped.
								if (Equality.areEqual(fingerprint, properties.getProperty("certificateSha256"))) {
									SigningMaterial material = new SigningMaterial(keystoreFile, passwordText, alias, fingerprint);
									Arrays.fill(password, 0, password.length, '\0');
									return material;
								} else {
									throw new IllegalStateException("Signing certificate fingerprint mismatch");
								}
							}
						}
					} catch (Exception e) {
						// Every exception in the checks above, including the
						// IllegalStateExceptions, is wrapped with one message, its cause kept.
						throw new IllegalStateException("Local signing material cannot be loaded; automatic replacement is disabled", e);
					} finally {
						if (password != null) {
							Arrays.fill(password, 0, password.length, '\0');
						}
					}
				}
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public static void restrictFileAccess(File file, boolean isDirectory)
	{
		// Each `false, false` call removes the permission for everyone and each `true, true` call
		// grants it back to the owner only; any call that returns false reports an error.
		if (file.setReadable(false, false) && file.setWritable(false, false) && file.setReadable(true, true) && file.setWritable(true, true)) {
			// Directories also get owner-only execute permission, with their own error message on
			// failure.
			if (isDirectory && (!file.setExecutable(false, false) || !file.setExecutable(true, true))) {
				Errors.stateError("Cannot protect local signing directory");
			}
			return;
		}
		Errors.stateError("Cannot protect local signing material");
	}

	public static String certificateFingerprint(byte[] data) throws IOException, NoSuchAlgorithmException
	{
		// SHA-256 yields 32 bytes, which `ArrayFormat.joinToString` turns into the text stored and
		// compared as the fingerprint.
		MessageDigest digest = MessageDigest.getInstance("SHA-256");
		byte[] hash = digest.digest(data);
		IndexedFunction formatter = new IndexedFunction(29);
		return ArrayFormat.joinToString(hash, formatter);
	}

	// Rethrows checked exceptions without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// At call sites `T` is inferred as RuntimeException and the cast is erased, so the
		// original throwable is thrown as is; the return type lets callers write `throw
		// sneakyThrow(...)`.
		throw (T) thrown;
	}

	/**
	 * The first value is horizontal and the second vertical, each from -1 (start or top) through 0
	 * (center) to 1 (end or bottom).
	 */
	public static final BiasPosition TopStart = new BiasPosition(-1.0f, -1.0f);

	public static final BiasPosition TopCenter = new BiasPosition(0.0f, -1.0f);

	public static final BiasPosition TopEnd = new BiasPosition(1.0f, -1.0f);

	public static final BiasPosition CenterStart = new BiasPosition(-1.0f, 0.0f);

	public static final BiasPosition Center = new BiasPosition(0.0f, 0.0f);

	public static final BiasPosition CenterEnd = new BiasPosition(1.0f, 0.0f);

	public static final BiasPosition BottomStart = new BiasPosition(-1.0f, 1.0f);

	public static final BiasPosition BottomCenter = new BiasPosition(0.0f, 1.0f);

	public static final BiasPosition BottomEnd = new BiasPosition(1.0f, 1.0f);

	/**
	 * A single bias value, -1 for start and 0 for center.
	 */
	public static final VerticalBias StartBias = new VerticalBias(-1.0f);

	public static final VerticalBias CenterBias = new VerticalBias(0.0f);

	public static final HorizontalBias StartFloat = new HorizontalBias(-1.0f);

	public static final HorizontalBias CenterFloat = new HorizontalBias(0.0f);

	public static final HorizontalBias EndFloat = new HorizontalBias(1.0f);

	/** Window bounds calculator used when the window configuration cannot be read. */
	public static final SharedInstances ROUNDING_FALLBACK = new SharedInstances(1);

	/**
	 * Kind 2 takes the default branch of `getWindowBounds`, returning the window configuration
	 * bounds directly.
	 */
	public static final SharedInstances WINDOW_BOUNDS_TYPE = new SharedInstances(2);

	public static final SizeOption DEFAULT_CACHE_SIZE = new SizeOption(10);

	public static final SharedInstances SECOND_STATE = new SharedInstances(4);

	public static final SharedInstances THIRD_STATE = new SharedInstances(5);

	public static final SelectorOption SELECTOR_NINE = new SelectorOption(9);

	public static final SelectorOption SELECTOR_TEN = new SelectorOption(10);

	public static final SelectorOption SELECTOR_ELEVEN = new SelectorOption(11);

	public static final SelectorOption SELECTOR_TWELVE = new SelectorOption(12);

	public static final IndexedFunction INDEXED_FUNCTION = new IndexedFunction(18);

	public static final ModeOption MODE_ZERO = new ModeOption(0);

	public static final ModeOption MODE_ONE = new ModeOption(1);

	public static final ModeOption MODE_TWO = new ModeOption(2);

	public static final SharedInstances KIND_SEVEN = new SharedInstances(7);

	public static final SharedInstances KIND_EIGHT = new SharedInstances(8);

	public static final SharedInstances KIND_NINE = new SharedInstances(9);

	public static final SharedInstances KIND_TEN = new SharedInstances(10);

	public static final SharedInstances KIND_ELEVEN = new SharedInstances(11);

	public static final SharedInstances KIND_TWELVE = new SharedInstances(12);

	/**
	 * The default layout direction, left to right.
	 */
	public static final LayoutDir DEFAULT_LAYOUT_DIRECTION = LayoutDir.Ltr;

	/**
	 * The default density, with density and font scale of 1.
	 */
	public static final ScaleDensity DEFAULT_DENSITY = new ScaleDensity(1.0f, 1.0f);

	public static final SharedInstances KIND_THIRTEEN = new SharedInstances(13);

	public static final SharedInstances KIND_FOURTEEN = new SharedInstances(14);

	public static final FloatBox UNSPECIFIED_BOX = new FloatBox(Float.NaN, Float.NaN, Float.NaN, Float.NaN);

	public static final SharedInstances KIND_SIXTEEN = new SharedInstances(16);
	public static final SharedInstances KIND_SEVENTEEN = new SharedInstances(17);
	public static final SharedInstances KIND_EIGHTEEN = new SharedInstances(18);
	public static final SharedInstances KIND_NINETEEN = new SharedInstances(19);
	public static final SharedInstances KIND_TWENTY = new SharedInstances(20);
	public static final SharedInstances KIND_TWENTY_ONE = new SharedInstances(21);
	public static final SharedInstances KIND_TWENTY_TWO = new SharedInstances(22);
	public static final SharedInstances KIND_TWENTY_THREE = new SharedInstances(23);
	/**
	 * Kind 24 is the only kind whose `toString` returns a name, "NeverEqualPolicy".
	 */
	public static final SharedInstances NEVER_EQUAL_POLICY = new SharedInstances(24);
	public static final SharedInstances KIND_TWENTY_FIVE = new SharedInstances(25);
	public static final SharedInstances KIND_TWENTY_SIX = new SharedInstances(26);
	public static final SharedInstances KIND_TWENTY_SEVEN = new SharedInstances(27);
	public static final SharedInstances KIND_TWENTY_EIGHT = new SharedInstances(28);
	public static final SharedInstances KIND_TWENTY_NINE = new SharedInstances(29);

	/**
	 * Set once in the constructor; it drives the switches in `getWindowBounds` and `toString`.
	 */
	public final int kind;
}
