/*
 * Discards every byte and only counts how many would have been written, so a caller can measure an
 * encoding's size before writing it for real.
 */
package app.proto;

import androidx.annotation.NonNull;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    public long byteCount = 0;

    @Override
    public final void write(int b) {
        this.byteCount++;
    }

    @Override
    public final void write(byte[] b) {
        this.byteCount += b.length;
    }

    @Override
    public final void write(@NonNull byte[] b, int off, int len) {
        // The (off + len) < 0 test catches int overflow of the sum.
        if (off < 0 || off > b.length || len < 0 || (off + len) > b.length || (off + len) < 0) {
            throw new IndexOutOfBoundsException();
        }
        this.byteCount += len;
    }
}
