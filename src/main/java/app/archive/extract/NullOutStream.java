package app.archive.extract;

import net.sf.sevenzipjbinding.ISequentialOutStream;

import kotlin.jvm.internal.Ref;

public final class NullOutStream implements ISequentialOutStream {
    public NullOutStream(Ref.BooleanRef refBool) {
    }

    // The data of a checked entry is read and dropped
    @Override
    public int write(byte[] data) {
        return data.length;
    }
}
