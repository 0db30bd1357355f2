// Stand-in for the ad SDK's ad error: e is its code.
package U0;

public final class z0_2 {
    public final int e;

    public z0_2(int code) {
        this.e = code;
    }
}
