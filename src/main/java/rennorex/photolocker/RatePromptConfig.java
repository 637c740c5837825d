/*
 * Rate-prompt thresholds; the no-argument constructor gives 7 days or 15 launches, and zero text
 * ids mean RatePrompt's own strings.
 */
package rennorex.photolocker;

public class RatePromptConfig {
    int installDays = 0, launchTimes = 0;
    int titleId = 0, messageId = 0;

    public RatePromptConfig() {
        this(7, 15);
    }

    public RatePromptConfig(int installDays, int launchTimes) {
        this.installDays = installDays;
        this.launchTimes = launchTimes;
    }
}
