/*
 * Wraps Google Mobile Ads, reusing the AdRequest built in the constructor for every load.
 * createAdmobInterstitial must run before showAdmobInterstitial, which reads the interstitial
 * field. The context must be an Activity because of the cast.
 */
package ixberix.romanreignsphotoeditor;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MyAdmob
{
    private Context context;
    private InterstitialAd interstitial;
    private AdRequest adRequest;

    public MyAdmob(Context ctx)
    {
        this.context = ctx;
        adRequest = new AdRequest.Builder().build();
    }

    public void createAdmobInterstitial()
    {
        interstitial = new InterstitialAd((Activity)context);
        interstitial.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed()
            {
                super.onAdClosed();
                // Requests the next interstitial once this one is dismissed.
                interstitial.loadAd(adRequest);
            }
        });
        interstitial.setAdUnitId(context.getString(R.string.ADMOB_ID_INTER));
        interstitial.loadAd(adRequest);
    }

    public void showAdmobInterstitial()
    {
        if(interstitial.isLoaded())
        {
            interstitial.show();
            // Starts loading the next ad right after showing. If no ad is loaded yet, the call
            // does nothing.
            interstitial.loadAd(adRequest);
        }
    }

    public void createAdmobBanner(Activity activity)
    {
        // The activity's layout must already contain R.id.adView.
        AdView adView = activity.findViewById(R.id.adView);
        adView.loadAd(adRequest);
    }
}
