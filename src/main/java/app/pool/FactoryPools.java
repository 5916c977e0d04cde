package app.pool;

import android.util.Log;

public final class FactoryPools {


    public static final ResetCallback<Object> NO_OP_RESETTER = new ResetCallback<Object>() {
        @Override
        public void reset(Object object) {
            // Do nothing.
        }
    };

    public static final class FactoryPool<T> implements q.h.i.c<T> {


        public final Factory<T> factory;
        public final ResetCallback<T> resetter;
        public final q.h.i.c<T> pool;

        public FactoryPool(q.h.i.c<T> pool, Factory<T> factory, ResetCallback<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T b() {
            T result = pool.b();
            if (result == null) {
                result = factory.newInstance();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            if (result instanceof Poolable) {
                ((Releasable.ReleasableState) ((Poolable) result).getReleasable()).released = false;
            }
            return result;
        }


        @Override
        public boolean a(T instance) {
            if (instance instanceof Poolable) {
                ((Releasable.ReleasableState) ((Poolable) instance).getReleasable()).released = true;
            }

            resetter.reset(instance);
            return pool.a(instance);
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

    public static <T extends Poolable> q.h.i.c<T> create(int size, Factory<T> factory) {
        q.h.i.e pool = new q.h.i.e<>(size);
        ResetCallback resetter = NO_OP_RESETTER;
        return new FactoryPool<T>(pool, factory, resetter);
    }
}
