package app.archive.extract;

import net.sf.sevenzipjbinding.ISequentialOutStream;

public final class NullOutStream implements ISequentialOutStream {
    // The data of a checked entry is read and dropped
    @Override
    public int write(byte[] data) {
        // Returning the full length tells 7-Zip every byte was consumed.
        return data.length;
    }
}
