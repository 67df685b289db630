// Stand-in for Google Mobile Ads' AdMob adapter, an ad service that no registry here serves.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {}
