/*
 * Keeps ad banner instances in static fields and forwards activity create, resume and pause to
 * whichever are non-null. When asked for the next ad, it walks a fallback index.
 * showNextFallbackAd() advances the index and picks a banner, then marks it active with this
 * manager as its listener. It then calls setupView() on that banner's layout, found inside a given
 * root view rather than newly inflated. Every field is static, so the banners and the index are
 * shared by all instances.
 */
package com.mivorio.dev316020.app324582;

import android.app.Activity;
import android.view.View;

public final class FallbackAdManager implements FallbackListener {

    private static final boolean leadBoltEnabled = false;
    private static final boolean loggingEnabled = false;

    private static NoAdInlineProvider adNetworkG = null;
    private static NullAdBanner adNetworkF = null;
    private static NoAdPanelProvider adNetworkE = null;
    /**
     * With leadBoltEnabled false this is max(0, 7) = 7, the highest index the fallback loop tries.
     */
    private static final int maxFallbackIndex = Math.max(leadBoltEnabled ? 1 : 0, 7);
    private static AdNetworkZeta adNetworkD;
    private static AdNetworkAlpha adNetworkC;
    private static NoAdBannerProvider adNetworkB;
    private static AdNetworkEpsilon adNetworkA;
    private static NoAdFeedProvider tertiaryAd;
    private static NoAdNativeProvider secondaryAd;
    private static AdNetworkBeta primaryAd;

    /**
     * Position in the fallback order; resetFallbackIndex() sets it to 0 and each
     * showNextFallbackAd() call with a non-null root raises it by one.
     */
    private static int fallbackIndex = 0;
    private static int slotC = -1;
    private static int slotD = -1;
    private static int slotE = -1;
    private static int slotF = -1;
    private static int slotG = 0;
    private static int slotH = -1;
    private static int slotI = -1;
    private static int slotJ = -1;
    private static int slotK = -1;
    private static int slotL = -1;
    private static int slotM = -1;
    private static int slotN = -1;
    private static int slotO = -1;
    private static int slotP = -1;
    private static int slotQ = -1;
    private static int slotR = -1;
    private static int slotS = -1;
    private static int slotT = -1;
    private static int slotU = -1;
    private static int slotV = -1;
    private static boolean initialized = false;

    public FallbackAdManager() {
    }

    /**
     * Null fields are skipped, so banners never created get no callback; create, resume and pause
     * all use this same fixed order.
     */
    static void dispatchCreate(Activity activity) {
        if(primaryAd != null) {
            primaryAd.onActivityCreate(activity);
        }
        if(secondaryAd != null) {
            secondaryAd.onActivityCreate(activity);
        }
        if(tertiaryAd != null) {
            tertiaryAd.onActivityCreate(activity);
        }
        if(adNetworkA != null) {
            adNetworkA.onActivityCreate(activity);
        }
        if(adNetworkB != null) {
            adNetworkB.onActivityCreate(activity);
        }
        if(adNetworkC != null) {
            adNetworkC.onActivityCreate(activity);
        }
        if(adNetworkD != null) {
            adNetworkD.onActivityCreate(activity);
        }
        if(adNetworkE != null) {
            adNetworkE.onActivityCreate(activity);
        }
        if(adNetworkF != null) {
            adNetworkF.onActivityCreate(activity);
        }
        if(adNetworkG != null) {
            adNetworkG.onActivityCreate(activity);
        }
    }

    static void checkAdNetworksPresent() {
        if(primaryAd != null) {
            AdNetworkBeta network = primaryAd;
        }

        if(secondaryAd != null) {
            NoAdNativeProvider network = secondaryAd;
        }

        if(tertiaryAd != null) {
            NoAdFeedProvider network = tertiaryAd;
        }

        if(adNetworkA != null) {
            AdNetworkEpsilon network = adNetworkA;
        }

        if(adNetworkB != null) {
            NoAdBannerProvider network = adNetworkB;
        }

        if(adNetworkC != null) {
            AdNetworkAlpha network = adNetworkC;
        }

        if(adNetworkD != null) {
            AdNetworkZeta network = adNetworkD;
        }

        if(adNetworkE != null) {
            NoAdPanelProvider network = adNetworkE;
        }

        if(adNetworkF != null) {
            NullAdBanner network = adNetworkF;
        }

        if(adNetworkG != null) {
            NoAdInlineProvider network = adNetworkG;
        }

    }

    /**
     * Same order and null checks as dispatchCreate(), calling onActivityResume() instead.
     */
    static void dispatchResume(Activity activity) {
        if(primaryAd != null) {
            primaryAd.onActivityResume(activity);
        }

        if(secondaryAd != null) {
            secondaryAd.onActivityResume(activity);
        }

        if(tertiaryAd != null) {
            tertiaryAd.onActivityResume(activity);
        }

        if(adNetworkA != null) {
            adNetworkA.onActivityResume(activity);
        }

        if(adNetworkB != null) {
            adNetworkB.onActivityResume(activity);
        }

        if(adNetworkC != null) {
            adNetworkC.onActivityResume(activity);
        }

        if(adNetworkD != null) {
            adNetworkD.onActivityResume(activity);
        }

        if(adNetworkE != null) {
            adNetworkE.onActivityResume(activity);
        }

        if(adNetworkF != null) {
            adNetworkF.onActivityResume(activity);
        }

        if(adNetworkG != null) {
            adNetworkG.onActivityResume(activity);
        }

    }

    /**
     * Same order and null checks as dispatchCreate(), calling onActivityPause() instead.
     */
    static void dispatchPause(Activity activity) {
        if(primaryAd != null) {
            primaryAd.onActivityPause(activity);
        }

        if(secondaryAd != null) {
            secondaryAd.onActivityPause(activity);
        }

        if(tertiaryAd != null) {
            tertiaryAd.onActivityPause(activity);
        }

        if(adNetworkA != null) {
            adNetworkA.onActivityPause(activity);
        }

        if(adNetworkB != null) {
            adNetworkB.onActivityPause(activity);
        }

        if(adNetworkC != null) {
            adNetworkC.onActivityPause(activity);
        }

        if(adNetworkD != null) {
            adNetworkD.onActivityPause(activity);
        }

        if(adNetworkE != null) {
            adNetworkE.onActivityPause(activity);
        }

        if(adNetworkF != null) {
            adNetworkF.onActivityPause(activity);
        }

        if(adNetworkG != null) {
            adNetworkG.onActivityPause(activity);
        }

    }

    @Override
    public final void resetFallbackIndex() {
        fallbackIndex = 0;
    }

    @Override
    public final void showNextFallbackAd(View rootView) {
        // A null root does nothing, not even advancing the index.
        if(rootView != null) {
            AdBanner nextAdNetwork = null;

            // The stored index moves forward before the search, so repeated calls keep advancing
            // even when nothing is found; e.g. from 0 the search starts at 1.
            int index = fallbackIndex + 1;
            fallbackIndex = index;

            AdBanner finalAdNetwork;
            // Scans upward until the index passes maxFallbackIndex, then ends with whatever
            // nextAdNetwork holds. With leadBoltEnabled false the branch below is never taken, so
            // the loop counts past 7 and ends with null.
            while(true) {
                if(index > maxFallbackIndex) {
                    finalAdNetwork = nextAdNetwork;
                    break;
                }

                if(leadBoltEnabled && index == -1) {
                    // Created lazily on first selection and kept in the static field, so later
                    // dispatch calls reach it too.
                    if(adNetworkB == null) {
                        adNetworkB = new NoAdBannerProvider();
                    }

                    nextAdNetwork = adNetworkB;
                    finalAdNetwork = nextAdNetwork;
                    break;
                }

                ++index;
            }

            if(finalAdNetwork != null) {
                // Links the chosen banner back to this manager as its FallbackListener.
                finalAdNetwork.adListener = this;
                finalAdNetwork.active = true;
            }

            if(finalAdNetwork != null) {
                // The banner's view is looked up by its layout id inside rootView, so that layout
                // must already be part of the hierarchy; if it is not found, setupView() is not
                // called.
                View adNetworkView = ViewFinder.findChildView(rootView, finalAdNetwork.getLayoutId());
                if(adNetworkView != null) {
                    finalAdNetwork.setupView(adNetworkView);
                }
            }

        }
    }
}
