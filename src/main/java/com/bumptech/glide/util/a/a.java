package com.bumptech.glide.util.a;

import android.support.annotation.NonNull;
import android.support.v4.util.Pools;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 工厂模式的池化
 */
public final class a {
    /**
     * Shared no-op resetter, handed out by b() for every element type so pools of c objects need
     * no per-type reset step.
     */
    private static final d<Object> a =
            new d<Object>() {
                @Override
                public void a(@NonNull Object object) {
                    // Do nothing.
                }
            };

    @NonNull
    public static <T extends c> Pools.Pool<T> a(int size, @NonNull a_2<T> factory) {
        Pools.Pool<T> pool = new Pools.SimplePool<>(size);
        return a(pool, factory);
    }

    @NonNull
    public static <T extends c> Pools.Pool<T> b(
            int size, @NonNull a_2<T> factory) {
        // Same as a(int, a_2) but backed by a SynchronizedPool, so acquire and release may be
        // called from several threads.
        Pools.Pool<T> pool = new Pools.SynchronizedPool<>(size);
        return a(pool, factory);
    }

    @NonNull
    public static <T> Pools.Pool<List<T>> a() {
        // Default capacity of 20 idle lists.
        return a(20);
    }

    @NonNull
    public static <T> Pools.Pool<List<T>> a(int size) {
        Pools.Pool<List<T>> pool = new Pools.SynchronizedPool<>(size);
        return a(
                pool,
                new a_2<List<T>>() {
                    @Override
                    @NonNull
                    public List<T> b() {
                        return new ArrayList<>();
                    }
                },
                new d<List<T>>() {
                    @Override
                    public void a(@NonNull List<T> object) {
                        // Lists are emptied on release so a reused list never carries entries from
                        // its previous user.
                        object.clear();
                    }
                });
    }

    @NonNull
    private static <T extends c> Pools.Pool<T> a(
            @NonNull Pools.Pool<T> pool, @NonNull a_2<T> factory) {
        // Objects of type c reset themselves through their state verifier, so only the no-op
        // resetter is attached here.
        return a(pool, factory, b());
    }

    @NonNull
    private static <T> Pools.Pool<T> a(
            @NonNull Pools.Pool<T> pool, @NonNull a_2<T> factory, @NonNull d<T> resetter) {
        return new b<>(pool, factory, resetter);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    private static <T> d<T> b() {
        // Unchecked cast is sound because the shared resetter ignores its argument and never
        // depends on T.
        return (d<T>) a;
    }

    /**
     * Allows resetting and reusing of a given object.
     * 需要实现该接口的类，可以被再次使用
     */
    public interface c {
        /**
         * Returns the state verifier for this object.
         */
        @NonNull
        com.bumptech.glide.util.a.c d();
    }

    /**
     * Called when an object being recycled allowing the object to be reset to it's initial state.
     *
     * @param <T> The type of object that may be reset.
     */
    public interface d<T> {
        /**
         * Should set state to something similar to a newly created instance, such that if the object
         * has previously been used, nothing previously written to the object will influence future
         * reuses.
         */
        void a(@NonNull T object);
    }

    /**
     * Allows creating a new object.
     * 允许创建对象
     *
     * @param <T> The type of object that is created.
     */
    public interface a_2<T> {
        T b();
    }

    /**
     * 实现了池的机制
     */
    private static final class b<T> implements Pools.Pool<T> {
        private final a_2<T> a;
        private final d<T> b;
        private final Pools.Pool<T> c;

        b(@NonNull Pools.Pool<T> pool, @NonNull a_2<T> factory,
                    @NonNull d<T> resetter) {
            this.c = pool;
            this.a = factory;
            this.b = resetter;
        }

        @Override
        public T acquire() {
            // An empty backing pool returns null; a new instance is then made from the factory, so
            // acquire never depends on prior releases.
            T result = c.acquire();
            if (result == null) {
                result = a.b();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Marks the object as in use again; release sets the same flag to true, so state
            // checks can catch use after release.
            if (result instanceof c) {
                ((c) result).d().a(false /*isRecycled*/);
            }
            return result;
        }

        @Override
        public boolean release(@NonNull T instance) {
            if (instance instanceof c) {
                ((c) instance).d().a(true /*isRecycled*/);
            }
            // Reset runs before the object is put back, so nothing acquired later sees old state.
            // If the backing pool is full, release returns false and the instance is dropped.
            b.a(instance);
            return c.release(instance);
        }
    }
}
