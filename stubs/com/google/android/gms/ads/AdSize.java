// Stand-in for AdMob's AdSize: only the BANNER size the app asks for.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
