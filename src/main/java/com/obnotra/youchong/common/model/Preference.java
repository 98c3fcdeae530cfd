/*
 * Thin wrapper over one SharedPreferences file, opened by name in private mode. Each apply
 * overload opens a fresh editor, writes one key and saves asynchronously. Each get overload reads
 * one key and returns the given default when the key is absent. edit() returns a raw editor for
 * batching several writes, and the caller must commit or apply that editor itself.
 */
package com.obnotra.youchong.common.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class Preference {

    private SharedPreferences mPref;

    public Preference(Context context, String name) {
        mPref = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public SharedPreferences get() {
        return mPref;
    }

    /**
     * Lint expects commit or apply in the same method. Here ownership of the unfinished editor
     * passes to the caller.
     */
    @SuppressLint("CommitPrefEdits")
    public SharedPreferences.Editor edit() {
        return mPref.edit();
    }

    public boolean contains(String key) {
        return mPref.contains(key);
    }

    public void remove(String key) {
        // apply() updates memory at once and writes to disk in the background, so a following get
        // sees the change immediately.
        mPref.edit().remove(key).apply();
    }

    public void apply(String key, String value) {
        mPref.edit().putString(key, value).apply();
    }

    public void apply(String key, boolean value) {
        mPref.edit().putBoolean(key, value).apply();
    }

    public void apply(String key, int value) {
        mPref.edit().putInt(key, value).apply();
    }

    public void apply(String key, long value) {
        mPref.edit().putLong(key, value).apply();
    }

    public void apply(String key, float value) {
        mPref.edit().putFloat(key, value).apply();
    }

    public void apply(String key, Set<String> value) {
        mPref.edit().putStringSet(key, value).apply();
    }

    public String get(String key, String defValue) {
        return mPref.getString(key, defValue);
    }

    public boolean get(String key, boolean defValue) {
        return mPref.getBoolean(key, defValue);
    }

    /**
     * SharedPreferences throws ClassCastException when the key holds a value of another type, so
     * each key must be read with the type it was written with.
     */
    public int get(String key, int defValue) {
        return mPref.getInt(key, defValue);
    }

    public long get(String key, long defValue) {
        return mPref.getLong(key, defValue);
    }

    public float get(String key, float defValue) {
        return mPref.getFloat(key, defValue);
    }

    /**
     * Per the SharedPreferences contract, the returned set must not be modified.
     */
    public Set<String> get(String key, Set<String> defValue) {
        return mPref.getStringSet(key, defValue);
    }
}
