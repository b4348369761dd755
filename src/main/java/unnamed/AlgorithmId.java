/*
 * Pairs an algorithm OID with optional parameters; the inherited SEQUENCE encoding writes whatever
 * elements returns, so null parameters are left out instead of encoded as NULL.
 */
package unnamed;

/**
 * AlgorithmIdentifier: SEQUENCE { algorithm, parameters }, the parameters left out when null.
 */
public final class AlgorithmId extends EncodableValue {
	public AlgorithmId() {
	}

	public AlgorithmId(ObjectIdentifier algorithm, EncodableValue parameters) {
		this.algorithm = algorithm;
		this.parameters = parameters;
	}

	@Override
	EncodableValue[] elements() {
		return parameters == null ? new EncodableValue[]{algorithm} : new EncodableValue[]{algorithm, parameters};
	}

	public ObjectIdentifier algorithm;

	public EncodableValue parameters;
}
