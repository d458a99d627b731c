// Stand-in for the old AdMob SDK, which no registry here serves: it holds no ad and asks no server.
package com.google.ads;

public class AdRequest {
}
