package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Passes writes and flushes on but never closes the wrapped stream: closing only flushes, so that
 * the stream's owner can still sync the file before it closes the stream itself.
 */
public final class GuardedOutputStream extends FilterOutputStream {
	public GuardedOutputStream(OutputStream out) {
		super(out);
	}

	@Override
	public final void write(byte[] bytes, int offset, int length) throws IOException {
		out.write(bytes, offset, length);
	}

	@Override
	public final void close() throws IOException {
		flush();
	}
}
