// Stand-in for the Baidu search SDK's GeoCodeResult: a plain replacement written from this app's
// calls (the app only names it; the stand-in does no forward geocoding).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
