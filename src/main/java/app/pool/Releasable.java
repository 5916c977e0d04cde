/*
 * Release-state marker: ReleasableState holds a volatile released flag, and its release throws
 * IllegalStateException when that flag is already set.
 */
package app.pool;

public abstract class Releasable {

    /**
     * Package-private, so only classes in app.pool can extend it.
     */
    Releasable() {}

    public abstract void release();

    public static class ReleasableState extends Releasable {

        public volatile boolean released;

        @Override
        public void release() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
