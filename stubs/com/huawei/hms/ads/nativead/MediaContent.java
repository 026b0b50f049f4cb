// Stand-in for a native ad's media: the blank ad has no picture or video.
package com.huawei.hms.ads.nativead;

public class MediaContent {
}
