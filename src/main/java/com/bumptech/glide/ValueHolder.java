/*
 * Three shared instances serve as callbacks: getValue reads ValueRegistry's provider value cast to
 * int, accept clears a Releasable, and scale multiplies a resolved length by a factor without
 * rounding.
 */
package com.bumptech.glide;

import ads.ConstantHolder;
import ads.Consumer;

import parser.Lengths;
import parser.ScaleHandler;

import internal.ValueRegistry;

import provider.ProviderKey;
import provider.Providers;
import provider.ValueSource;

import callbacks.Releasable;

import reader.Length;
import reader.LengthException;

public final class ValueHolder implements Consumer, ScaleHandler, ValueSource {

    public static final ConstantHolder ZERO_HOLDER = new ConstantHolder(0);

    public static final ValueHolder PROVIDER_A = new ValueHolder();

    public static final ValueHolder PROVIDER_B = new ValueHolder();

    public static final ValueHolder PROVIDER_C = new ValueHolder();

    @Override
    public Object getValue() {
        ProviderKey key = Providers.KEY;
        return (int) ValueRegistry.INSTANCE.getProvider().value();
    }

    /**
     * Expects a Releasable; any other object throws ClassCastException.
     */
    @Override
    public void accept(Object releasableState) {
        ((Releasable) releasableState).clear();
    }

    @Override
    public Object scale(Length length, float factor) throws LengthException {
        return Lengths.resolve(length) * factor;
    }
}
