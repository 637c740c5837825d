package rennorex.photolocker;

public class RangeConfig {
    int minLength = 0, maxLength = 0;
    int minCount = 0, maxCount = 0;

    public RangeConfig() {
        this(7, 15);
    }

    public RangeConfig(int minLength, int maxLength) {
        this.minLength = minLength;
        this.maxLength = maxLength;
    }
}
