package app.result;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;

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
        // Random value shifted past 0xFFFF, so the code runs from 0x10000 to Integer.MAX_VALUE.
        return Integer.valueOf(Random.Default.nextInt(Integer.MAX_VALUE - 0xFFFF) + 65536);
    }
}
