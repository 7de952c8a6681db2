// Stand-in for the Baidu map SDK's OverlayOptions: a plain replacement written from this app's calls.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
