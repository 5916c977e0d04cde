/*
 * Object pooling over androidx Pools: acquire takes a pooled instance or builds one from a
 * factory, and release resets an instance and offers it back to the pool. For Poolable objects,
 * the ReleasableState flag is cleared on acquire and set on release.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPools {


    /**
     * Default resetter used by create, leaving released objects as they are.
     */
    public static final ResetCallback<Object> NO_OP_RESETTER = new ResetCallback<Object>() {
        @Override
        public void reset(Object object) {
            // Do nothing.
        }
    };

    public static final class FactoryPool<T> implements Pools.Pool<T> {


        public final Factory<T> factory;
        public final ResetCallback<T> resetter;
        public final Pools.Pool<T> pool;

        public FactoryPool(Pools.Pool<T> pool, Factory<T> factory, ResetCallback<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            // An empty pool falls back to the factory, so acquire never needs a prior release.
            if (result == null) {
                result = factory.newInstance();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // The cast requires getReleasable to return a ReleasableState; any other Releasable
            // throws ClassCastException.
            if (result instanceof Poolable) {
                ((Releasable.ReleasableState) ((Poolable) result).getReleasable()).released = false;
            }
            return result;
        }


        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((Releasable.ReleasableState) ((Poolable) instance).getReleasable()).released = true;
            }

            // Reset runs even when the pool is full; then pool.release returns false and the
            // instance is dropped. Releasing an instance already in the pool makes androidx throw
            // IllegalStateException.
            resetter.reset(instance);
            return pool.release(instance);
        }
    }

    public interface Factory<T> {

        T newInstance();
    }


    public interface ResetCallback<T> {

        void reset(T object);
    }


    public interface Poolable {

        Releasable getReleasable();
    }

    /**
     * Size must be positive, or SynchronizedPool throws IllegalArgumentException; synchronization
     * lets threads share the pool.
     */
    public static <T extends Poolable> Pools.Pool<T> create(int size, Factory<T> factory) {
        Pools.SynchronizedPool pool = new Pools.SynchronizedPool<>(size);
        ResetCallback resetter = NO_OP_RESETTER;
        return new FactoryPool<T>(pool, factory, resetter);
    }
}
