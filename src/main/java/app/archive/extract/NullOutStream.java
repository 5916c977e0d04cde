package app.archive.extract;

import net.sf.sevenzipjbinding.ISequentialOutStream;

import u.o.b.m;

public final class NullOutStream implements ISequentialOutStream {
    public NullOutStream(m refBool) {
    }
}
