package app.result;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import random.RandomSource;

public final class RequestCodeProvider extends Lambda implements Function0 {
    public static final RequestCodeProvider INSTANCE = new RequestCodeProvider(0);

    public RequestCodeProvider(int arity) {
        super(arity);
    }

    /**
     * Example: a drawn value of 5 yields request code 65541.
     */
    @Override
    public final Object invoke() {
        // getClass here only forces a null check on companion.
        RandomSource.companion.getClass();
        // Random value shifted past 0xFFFF.
        return Integer.valueOf(RandomSource.instance.nextInt() + 65536);
    }
}
