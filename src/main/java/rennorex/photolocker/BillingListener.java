/*
 * Receives billing events for the settings screen and copies them into its state. Initialization
 * turns on inAppEnabled. A completed purchase records the ad status "ON" and relabels the in-app
 * preference. An error with code 1 records "OFF" and shows a cancel toast.
 */
package rennorex.photolocker;

import android.preference.Preference;

import rennorex.photolocker.util.BillingEventListener;
import rennorex.photolocker.util.TransactionDetails;

import java.util.List;

import vault.videolocker.R;

class BillingListener implements BillingEventListener {
    final SettingPreferences settings;
    BillingListener(SettingPreferences activity) { this.settings = activity; }

    @Override
    public void onBillingInitialized() {

        settings.inAppEnabled = true;

    }

    @Override
    public void onBillingError(int i, Throwable throwable) {

        // Only error code 1 is handled; any other code changes nothing.
        if (i == 1) {

            // In both the error and purchase paths, the helper is closed before the ad status is
            // written through it.
            settings.removeAdsHelper.close();
            settings.removeAdsHelper.updateAdStatus(settings.prefMode, "OFF");
            settings.showToast("Billing Canceled");

        }

    }

    @Override
    public void onPurchaseComplete(String product, TransactionDetails transactionDetails) {

        settings.removeAdsHelper.close();
        settings.removeAdsHelper.updateAdStatus(settings.prefMode, "ON");

        // The key must exist in the preference screen, because the result is used without a null
        // check.
        Preference pref = settings.findPreference("general.protection.config.inapp");
        pref.setTitle(R.string.removed_ads_one);
        pref.setSummary(R.string.removed_ads_summary_changed);

    }

    @Override
    public void onPurchaseHistoryRestored() {
        for (String sku : (List<String>) settings.billingHelper.getPurchasedItems()) {
        }

        for (String sku : (List<String>) settings.billingHelper.getSubscriptions()) {
        }

    }

}
